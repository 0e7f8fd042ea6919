/*
 * Continuation frame for HttpFetcher.awaitImageTask. Resuming saves the value, sets the top bit of
 * labelBits and calls awaitImageTask again with itself.
 */
package unnamed;

public final class ResumableWait extends Continuation2 {
    public Object result;
    public final HttpFetcher owner;
    public int labelBits;

    public ResumableWait(HttpFetcher fetcher, Continuation2 continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return this.owner.awaitImageTask(null, this);
    }
}
