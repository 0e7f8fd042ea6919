/*
 * Running the task calls owner.release with this same instance, so the queue gets back the object
 * it scheduled.
 */
package unnamed;

/** Task that hands itself back to its owner when run. */
public final class ReleaseTask2 extends Task {

    public final TaskQueue owner;

    public ReleaseTask2(TaskQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.release(this);
    }
}
