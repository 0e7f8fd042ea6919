/*
 * Resume state for RemoteSource.fetch. invokeSuspend records the result, sets the top bit of
 * label, and calls fetch again with a null first argument and this object.
 */
package unnamed;

public final class SuspendingTask2 extends Continuation2 {

    public int label;
    public String channel;
    public ConnectionState cursor;
    public String tag;
    public Object result;
    public final RemoteSource owner;

    public SuspendingTask2(RemoteSource remoteSource, Continuation2 continuation) {
        super(continuation);
        this.owner = remoteSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
