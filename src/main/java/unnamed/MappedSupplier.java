/*
 * Async transform that, depending on kind, either runs a task on an executor or hands back a
 * future that is already pending.
 */
package unnamed;

public final class MappedSupplier implements AsyncTransform {
   public final byte kind;
   public final Object target;

   public MappedSupplier(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final FutureResult apply(Object value) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0: {
            AdapterSet adapterSet = (AdapterSet)target;
            TaskInput input = (TaskInput)value;
            MappedTask task = new MappedTask(adapterSet, input);
            TaskExecutor executor = ((ExecutorProvider)adapterSet.executorHolder).executor();
            RunnableFutureTask future = new RunnableFutureTask(task);
            // The future is returned right after submission, before the task has necessarily run.
            executor.execute(future);
            return future;
         }
         default: {
            PendingHolder holder = (PendingHolder)target;
            Void ignored = (Void)value;
            // The input value is not used; the future is whatever holder.pending holds at the
            // moment of the call.
            return Dispatchers.propagate((FutureResult)holder.pending.get());
         }
      }
   }
}
