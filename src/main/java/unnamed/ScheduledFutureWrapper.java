/*
 * Joins a DelegateFuture, which holds the result, listeners and cancellation state, with a
 * ScheduledFuture, which supplies delay and ordering, to form one ScheduledFuture. get, isDone,
 * isCancelled and addListener go to the delegate alone; getDelay and compareTo go to the scheduled
 * one.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledFutureWrapper extends ComposeUtils2 implements ScheduledFuture, ListenableValue, Future {
   public final DelegateFuture delegate;
   public final ScheduledFuture scheduledDelegate;

   public ScheduledFutureWrapper(DelegateFuture delegate, ScheduledFuture scheduledDelegate) {
      super((byte)21);
      this.delegate = delegate;
      this.scheduledDelegate = scheduledDelegate;
   }

   /**
    * Returns the delegate object itself, not its result.
    */
   @Override
   public Object getValue() {
      return this.delegate;
   }

   @Override
   public void addListener(Runnable runnable, Executor executor) {
      this.delegate.addListener(runnable, executor);
   }

   /**
    * Cancels the delegate first and cancels the scheduled task only if that succeeded, so a
    * delegate that has already finished leaves the schedule alone. The returned flag is the
    * delegate's.
    */
   @Override
   public boolean cancel(boolean mayInterrupt) {
      boolean cancelled = this.cancelDelegate(mayInterrupt);
      if (cancelled) {
         this.scheduledDelegate.cancel(mayInterrupt);
      }

      return cancelled;
   }

   /**
    * Ordering follows the scheduled task's delay, as Delayed comparison requires.
    */
   @Override
   public int compareTo(Object other) {
      Delayed delayed = (Delayed)other;
      return this.scheduledDelegate.compareTo(delayed);
   }

   public final boolean cancelDelegate(boolean mayInterrupt) {
      return this.delegate.cancel(mayInterrupt);
   }

   @Override
   public Object get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public long getDelay(TimeUnit unit) {
      return this.scheduledDelegate.getDelay(unit);
   }

   @Override
   public boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }
}
