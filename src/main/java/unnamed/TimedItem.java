/*
 * Base for named queue tasks: the name also serves as toString, cancelable is fixed at
 * construction, and timestamp starts at -1 until it is set. Subclasses supply computeDuration, and
 * owner links the task to a TaskRunnerQueue.
 */
package unnamed;

public abstract class TimedItem {
    public final boolean cancelable;
    public TaskRunnerQueue owner;
    public long timestamp;
    public final String name;

    public TimedItem(String str, boolean z) {
        str.getClass();
        this.name = str;
        this.cancelable = z;
        this.timestamp = -1L;
    }

    public abstract long computeDuration();

    @Override
    public final String toString() {
        return this.name;
    }
}
