/*
 * Resume point for DelegatingFlow2.collect: it stores the resumed result and calls collect again
 * with itself.
 */
package unnamed;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResultContinuation3 extends Continuation2 {
    public Object result;
    public int state;
    public final DelegatingFlow2 source;

    public ResultContinuation3(final DelegatingFlow2 source, final Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit marks this call as a resumption for collect to detect.
        this.state |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
