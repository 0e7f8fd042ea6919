/*
 * Exposes the default timeout from TimeDefaults as a constant, read once when the class is
 * initialized.
 */
package unnamed;

public abstract class TimeoutDefaults {
    public static final long timeoutMs;

    static {
        int i = TimeDefaults.reserved;
        timeoutMs = TimeDefaults.defaultTimeoutMs;
    }
}
