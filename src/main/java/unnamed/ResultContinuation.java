/*
 * Continuation for CallFactoryNetworkClient.call: t stores the result, sets the top bit of label,
 * then calls call again with three nulls and itself.
 */
package unnamed;

public final class ResultContinuation extends xs0 {
    public n02 callback;
    public Object state;
    public Object result;
    public int label;

    @Override
    public final Object t(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CallFactoryNetworkClient.call(null, null, null, this);
    }

    public ResultContinuation(final vs0 continuation) {
        super(continuation);
    }
}
