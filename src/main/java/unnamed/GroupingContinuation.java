/*
 * Keeps the saved refresher and state of a suspended refreshTokens call. invokeSuspend stores the
 * resumed result, sets label's sign bit, and re-enters refreshTokens with this object as its
 * continuation.
 */
package unnamed;

public final class GroupingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TokenRefresher frame;
    public TokenRefresher savedRefresher;
    public RefreshState savedState;

    public GroupingContinuation(TokenRefresher frame, ContinuationImpl context) {
        super(context);
        this.frame = frame;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return frame.refreshTokens(null, null, this);
    }
}
