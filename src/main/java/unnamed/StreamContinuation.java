package unnamed;

public final class StreamContinuation extends Continuation2 {
    public int state;
    public Object value;

    public final ThrottledFlow owner;

    public StreamContinuation(ThrottledFlow throttledFlow, ContinuationHandle continuation) {
        super(continuation);

        this.owner = throttledFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;

        return this.owner.collect(null, this);
    }
}
