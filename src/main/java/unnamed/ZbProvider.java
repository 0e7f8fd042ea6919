/*
 * Singleton resolver that wraps a new ZbSource in a LazyHolder and returns the holder's value,
 * cast to ZbSource.
 */
package unnamed;

public final class ZbProvider implements Resolver {

  public static final ZbProvider INSTANCE = new ZbProvider();
  public final LazyHolder lazyValue;

  public ZbProvider() {
    ZbSource zb = new ZbSource();
    lazyValue = new LazyHolder(zb);
  }

  @Override
  public final Object get() {
    return (ZbSource) lazyValue.value;
  }
}
