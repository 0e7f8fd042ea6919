/*
 * Suspension frame for CacheOwner.process that keeps a lock handle and a locked flag across
 * suspension. resumeFrame stores the result, sets label's top bit and re-enters process with this
 * frame.
 */
package unnamed;

@SuppressWarnings("all")
public final class ContinuationStateD extends SuspendFrame {
  public ContinuationStateD(CacheOwner owner, SuspendFrame completion) {
    super(completion);
    this.owner = owner;
  }

  public final CacheOwner owner;
  public boolean locked;
  public int label;
  public Object result;
  public LockHandle lock;

  @Override
  public final Object resumeFrame(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.process(null, this);
  }
}
