/*
 * Chooses the logger kind once, at class load: if android.os.Build can be loaded, newLogger
 * returns an AndroidLogger; otherwise it returns NoOpLoggerFactory's logger.
 */
package unnamed;

public abstract class PlatformLogFactory {
    public static final boolean isAndroid = getIsAndroid();

    public static final Logger3 newLogger(String tag) {
        return !isAndroid ? NoOpLoggerFactory.getLogger(tag) : new AndroidLogger(tag);
    }

    private static boolean getIsAndroid() {
        try {
            Class.forName("android.os.Build");
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }
}
