/*
 * Runs submitted tasks one at a time on a delegate executor, in submission order. Each task is
 * wrapped so that, when it ends, it polls the queue and hands the next task to the delegate;
 * active is non-null while a wrapped task is handed off and not yet finished. The lock guards both
 * tasks and active.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
    public static final String TAG = LoggerFactory.createLogger("SerialExecutorImpl");
    public Runnable active;
    public final Executor delegate;
    public final Object lock;
    public final ArrayDeque tasks;

    public SerialExecutor2(Executor executor) {
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Must be called while holding lock. An empty queue leaves active null, so the next execute
     * call restarts the chain.
     */
    public final void scheduleNext() {
        Runnable runnable = (Runnable) this.tasks.poll();
        this.active = runnable;
        if (runnable == null) {
            return;
        }
        try {
            this.delegate.execute(runnable);
        } catch (Throwable th) {
            LoggerFactory.get().error(TAG, "Delegate executor failed to execute", th);
            this.active = null;
            throw th;
        }
    }

    @Override
    public final void execute(final Runnable command) {
        synchronized (this.lock) {
            // Each task starts the next queued one when it finishes.
            this.tasks.add(new Runnable() {
                @Override
                public final void run() {
                    // The finally block starts the next task even when the command throws.
                    try {
                        command.run();
                    } finally {
                        synchronized (SerialExecutor2.this.lock) {
                            SerialExecutor2.this.scheduleNext();
                        }
                    }
                }
            });
            // A task is started directly only when none is running; otherwise it waits for the
            // running wrapper to pick it up.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
