/*
 * Continuation frame that records the resumed value, sets the sign bit of stateFlags to mark
 * resumption, and re-enters getAuthorizer on the held session with itself as the continuation.
 */
package unnamed;

public final class DelegatingContinuation2 extends Continuation2 {
    public final MediaServerSession delegate;
    public Object value;
    public int stateFlags;

    public DelegatingContinuation2(MediaServerSession mediaServerSession, CoroutineContinuation continuation) {
        super(continuation);
        this.delegate = mediaServerSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.delegate.getAuthorizer(this);
    }
}
