/*
 * Continuation frame for BinaryTableEncoder.scrollToIndex. On resume it stores the value, sets the
 * top bit of label and calls scrollToIndex with null, 0, 0, null and this frame, returning that
 * call's result. Its other fields start at zero or null.
 */
package unnamed;

public final class SuspendingState extends Continuation2 {
    public int index;
    public byte mode;
    public int offset;
    public float start;
    public float end;
    public float step;
    public Object result;
    public int label;
    public m73 proto;
    public BooleanHolder scroll;
    public kh5 viewport;
    public ih5 window;

    public SuspendingState(vs0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BinaryTableEncoder.scrollToIndex(null, 0, 0, null, this);
    }
}
