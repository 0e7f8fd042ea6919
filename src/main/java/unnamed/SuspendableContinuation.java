/*
 * Holds the decode source and label while BitmapDecoder.decode is suspended. On resume it saves
 * the result, sets label's high bit and calls decode again with itself.
 */
package unnamed;

public final class SuspendableContinuation extends ContinuationStep {
    public DecodeSource source;
    public Object result;
    public int label;
    public final BitmapDecoder decoder;

    public SuspendableContinuation(BitmapDecoder arg1, ContinuationStep arg2) {
        super(arg2);
        this.decoder = arg1;
    }

    @Override
    public final Object invokeSuspend(Object arg2) {
        this.result = arg2;
        this.label |= 0x80000000;
        return this.decoder.decode(this);
    }
}
