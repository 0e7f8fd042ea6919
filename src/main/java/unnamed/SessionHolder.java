/*
 * One pending delayed task of the media3 engine's current session. schedule posts a block through
 * the scheduler (the adapter posts it on the main handler after the delay) and remembers the task
 * as current and what it was scheduled for as listener; when it fires, both are cleared and the
 * callback receives the listener. Scheduling again, or the adapter's reset, calls the pending task
 * off first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionHolder {
    /** (delay in ms, block) -> the posted task. */
    public final Function2 scheduler;
    public final Function1 callback;
    public Object current;
    public Object listener;

    public SessionHolder(Function2 scheduler, Function1 callback) {
        this.scheduler = scheduler;
        this.callback = callback;
    }

    public final void schedule(long delayMs, Object target) {
        cancel();
        this.listener = target;
        Function0 block = () -> {
            Object fired = this.listener;
            this.current = null;
            this.listener = null;
            this.callback.invoke(fired);
            return Unit.INSTANCE;
        };
        this.current = this.scheduler.invoke(delayMs, block);
    }

    /** Calls off the pending task, if any; true when there was one. */
    public final boolean cancel() {
        CancelableTask task = (CancelableTask) this.current;
        if (task != null) {
            task.cancel();
        }
        this.current = null;
        this.listener = null;
        return task != null;
    }
}
