/*
 * Keeps state for a suspended call to the downloader's runDownload. When resumed, invokeSuspend
 * stores the result in input, sets the highest bit of bits and calls runDownload again with this
 * object. hashValue is carried on the object but not touched here.
 */
package unnamed;

public final class FlowContinuation extends Continuation2 {
    public Object input;
    public int bits;
    public long hashValue;
    public final RangeDownloader flow;

    public FlowContinuation(RangeDownloader downloader, Continuation2 continuation) {
        super(continuation);
        this.flow = downloader;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object objResult) {
        this.input = objResult;
        this.bits |= Integer.MIN_VALUE;
        return this.flow.runDownload(this);
    }
}
