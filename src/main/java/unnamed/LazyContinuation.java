/*
 * Resumption record for SourceRepository.getSources. resume saves the result, sets the sign bit of
 * labelState, then calls getSources with this object. The lastValue field is left for getSources
 * to fill and read.
 */
package unnamed;

public final class LazyContinuation extends Continuation2 {
    public final SourceRepository owner;
    public int labelState;
    public Object result;
    public SourceRepository lastValue;

    public LazyContinuation(SourceRepository subscribedSourceList, Continuation2 continuation) {
        super(continuation);
        this.owner = subscribedSourceList;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.getSources(this);
    }
}
