/*
 * Pool contract whose close delegates to clear, so try-with-resources clears the pool on exit.
 */
package unnamed;

public interface ObjectPool extends AutoCloseable {
  Object create();

  void recycle(Object obj);

  void clear();

  @Override
  default void close() {
    clear();
  }
}
