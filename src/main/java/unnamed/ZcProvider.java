/*
 * Singleton resolver that wraps a new ZcSource in a LazyHolder and returns the holder's value,
 * cast to ZcSource.
 */
package unnamed;

public final class ZcProvider implements Resolver {
  public static final ZcProvider INSTANCE = new ZcProvider();
  public final LazyHolder lazyValue;

  public ZcProvider() {
    lazyValue = new LazyHolder(new ZcSource());
  }

  @Override
  public final Object get() {
    return (ZcSource) lazyValue.value;
  }
}
