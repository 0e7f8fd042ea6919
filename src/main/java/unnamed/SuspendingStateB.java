/*
 * Suspension frame for PlaylistSyncManager.sync. resumeFrame stores the result, sets the top bit
 * of state, then re-enters sync with a null first argument and this frame.
 */
package unnamed;

@SuppressWarnings("all")
public final class SuspendingStateB extends SuspendFrame {
  public SuspendingStateB(PlaylistSyncManager owner, SuspendFrame completion) {
    super(completion);
    this.owner = owner;
  }

  public final PlaylistSyncManager owner;
  public int state;
  public Object value;

  @Override
  public final Object resumeFrame(Object result) {
    this.value = result;
    this.state |= Integer.MIN_VALUE;
    return this.owner.sync(null, this);
  }
}
