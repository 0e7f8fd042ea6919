/*
 * Creates one static BitmapMemoryCache and one static PathMemoryCache at class load, each
 * constructed with 1000.
 */
package unnamed;

public abstract class ImageCaches {
    public static final BitmapMemoryCache bitmapCache = new BitmapMemoryCache(1000);
    public static final PathMemoryCache pathCache = new PathMemoryCache(1000);
}
