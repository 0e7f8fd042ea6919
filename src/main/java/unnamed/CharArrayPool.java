/*
 * Pool whose create returns a fresh 2048-char array each time, while recycle only null-checks the
 * object and keeps nothing.
 */
package unnamed;

public final class CharArrayPool implements ObjectPool {

  @Override
  public final Object create() {
    return new char[2048];
  }

  @Override
  public final void recycle(Object obj) {
    obj.getClass();
  }

  @Override
  public final void clear() {
    // Only allocates the buffer; no cleanup needed.
  }
}
