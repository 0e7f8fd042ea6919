/*
 * Continuation that keeps the resumed value and re-enters RangeDownloader.verifyResume with
 * itself, so that method can continue from its stored state.
 */
package unnamed;

public final class SuspendContinuation2 extends xs0 {
    public Object result;
    
    public int state;
    
    public long label;

    public final RangeDownloader owner;

    public SuspendContinuation2(RangeDownloader downloader, xs0 continuation) {
        super(continuation);
        this.owner = downloader;
    }

    @Override
    public final Object t(Object input) throws ProtocolException {
        this.result = input;
        // Sets the top bit of state before re-entry; the other bits of state are kept.
        this.state |= Integer.MIN_VALUE;
        // The first argument is passed as null; verifyResume reads the stored result through this
        // continuation.
        return this.owner.verifyResume(null, this);
    }
}
