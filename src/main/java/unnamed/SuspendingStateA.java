/*
 * Suspension frame for DensityDelegate.resolve. resumeFrame stores the incoming result, sets the
 * top bit of state, then calls resolve again with this frame.
 */
package unnamed;

@SuppressWarnings("all")
public final class SuspendingStateA extends SuspendFrame {
  public SuspendingStateA(DensityDelegate owner, SuspendFrame completion) {
    super(completion);
    this.owner = owner;
  }

  public final DensityDelegate owner;
  public int state;
  public Object value;

  @Override
  public final Object resumeFrame(Object result) {
    this.value = result;
    this.state |= Integer.MIN_VALUE;
    return this.owner.resolve(this);
  }
}
