/*
 * Wraps the task NamedThreadFactory2 (type 0, the "verso-background" threads) starts, as kind 3 of an
 * R8 lambda class whose other cases are not in the tree. The tree shows nothing done around the
 * task, so run() only runs it.
 */
package unnamed;

public final class NamedRunnable implements Runnable {
    public final Runnable task;
    public final byte kind;

    public NamedRunnable(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
