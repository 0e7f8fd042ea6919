/*
 * Keeps state for a suspended call to the vault repository's fetchTransfers. On resume it stores
 * the result in input, sets the highest bit of bits, and calls fetchTransfers again with three
 * null arguments and this object. The three string fields are carried on the object but not read
 * here.
 */
package unnamed;

public final class RepositoryContinuation extends Continuation2 {
    public int bits;
    public Object input;
    public String first;
    public String second;
    public String third;
    public final VaultRepository repository;

    public RepositoryContinuation(VaultRepository vaultRepository, Continuation2 continuation) {
        super(continuation);
        this.repository = vaultRepository;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object objResult) {
        this.input = objResult;
        this.bits |= Integer.MIN_VALUE;
        return this.repository.fetchTransfers(null, null, null, this);
    }
}
