/*
 * Adapts a Runnable to a DelayedTask2 due at nanoTime; run delegates to it, and toString appends
 * the task to the parent's text.
 */
package unnamed;

public final class DelayedTask extends DelayedTask2 {
    public final Runnable task;

    public DelayedTask(long nanoTime, Runnable task) {
        super(nanoTime);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
