/*
 * Base Runnable carrying a mutable delay in milliseconds and an enabled flag, leaving run to
 * subclasses.
 */
package unnamed;

public abstract class DelayedRunnable implements Runnable {
    public long delayMillis;
    public boolean enabled;

    public DelayedRunnable(boolean enabled, long delayMillis) {
        this.delayMillis = delayMillis;
        this.enabled = enabled;
    }
}
