/*
 * Holds the locals of ContentRepository.load while it is suspended. resumeWith stores the result
 * in input, sets the top bit of bits, and calls load again with null arguments and this frame.
 */
package unnamed;

import java.util.List;

public final class ContentRepositoryContinuation extends ContinuationFrame {
  public String name;
  public List items;
  public SessionInfo session;
  public Object input;
  public int bits;
  public final ContentRepository owner;

  public ContentRepositoryContinuation(ContentRepository repository, ContinuationFrame continuation) {
    super(continuation);
    owner = repository;
  }

  @Override
  public final Object resumeWith(Object result) {
    input = result;
    bits |= 0x80000000;
    return owner.load(this, null, null);
  }
}
