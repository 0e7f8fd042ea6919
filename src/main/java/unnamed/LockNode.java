/*
 * Linked queue node with a volatile owner thread and next link. The no-argument constructor
 * registers the current thread through LockQueue.updater; the int constructor, used by EMPTY,
 * skips that step.
 */
package unnamed;

public final class LockNode {

  /** Sentinel node, created without registering a thread. */
  public static final LockNode EMPTY = new LockNode(0);

  public volatile Thread owner;

  public volatile LockNode next;

  public LockNode() {
    LockQueue.updater.setLinkThread(this, Thread.currentThread());
  }

  public LockNode(int unused) {}
}
