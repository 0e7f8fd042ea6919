/*
 * Exposes the default Policy and Scheduler under shared constant names.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Policy DEFAULT_POLICY = Policy.DEFAULT;
    public static final Scheduler DEFAULT_SCHEDULER = Scheduler.DEFAULT;
}
