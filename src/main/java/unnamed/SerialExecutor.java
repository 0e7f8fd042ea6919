/*
 * Runs submitted tasks one after another on the delegate executor. Each task is queued wrapped in
 * a RunnableBridge, and scheduleNext hands at most one task to the delegate at a time, polling it
 * under the lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
  public final Executor delegate;

  public final ArrayDeque tasks;
  public final Object lock;
  public Runnable active;

  public SerialExecutor(Executor executor) {
    executor.getClass();
    this.delegate = executor;
    this.tasks = new ArrayDeque();
    this.lock = new Object();
  }

  public final void scheduleNext() {
    synchronized (this.lock) {
      Runnable runnable = (Runnable) this.tasks.poll();
      this.active = runnable;
      if (runnable != null) {
        this.delegate.execute(runnable);
      }
    }
  }

  @Override
  public final void execute(Runnable runnable) {
    runnable.getClass();
    synchronized (this.lock) {
      this.tasks.offer(new RunnableBridge(runnable, this, (byte) 8));
      if (this.active == null) {
        // Only an idle executor starts a task here; later tasks wait in the queue until
        // scheduleNext is called again.
        this.scheduleNext();
      }
    }
  }
}
