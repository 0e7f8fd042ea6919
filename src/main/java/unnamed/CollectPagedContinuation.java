/*
 * Keeps the locals of ContentRepository.collectPaged while it is suspended: candidates, group,
 * key, mapping and page cursors. resumeWith stores the result in value, sets the top bit of bits,
 * and calls collectPaged again with null and zero arguments and this frame.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectPagedContinuation extends ContinuationFrame {
  public short flags;
  public int bits;
  public ArrayList candidates;
  public GroupKey group;
  public UnaryFunction key;
  public SuspendFunction2 mapping;
  public PageCursor first;
  public PageCursor pending;
  public Object value;
  public final ContentRepository owner;

  public CollectPagedContinuation(ContentRepository repository, ContinuationFrame continuation) {
    super(continuation);
    owner = repository;
  }

  @Override
  public final Object resumeWith(Object result) {
    value = result;
    bits |= 0x80000000;
    return owner.collectPaged(null, null, 0, null, null, this);
  }
}
