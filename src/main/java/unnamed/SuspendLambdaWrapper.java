/*
 * Suspend lambda that calls source.get() once when run, in four variants chosen by kind. invoke
 * uses create to build a fresh copy bound to the given completion and runs it at once. Kinds 0 to
 * 2 discard the value and yield Unit, while any other kind returns what source.get() produced.
 */
package unnamed;

public final class SuspendLambdaWrapper extends SuspendLambdaBase implements SuspendFunction2 {
   public final byte kind;
   public final Action source;

   public SuspendLambdaWrapper(Action source, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope2 coroutineScope = (CoroutineScope2)scope;
      Continuation continuation = (Continuation)completion;
      switch(kind) {
         case 0:
            ((SuspendLambdaWrapper)this.create(continuation, coroutineScope)).invokeSuspend(unit);
            return unit;
         case 1:
            ((SuspendLambdaWrapper)this.create(continuation, coroutineScope)).invokeSuspend(unit);
            return unit;
         case 2:
            ((SuspendLambdaWrapper)this.create(continuation, coroutineScope)).invokeSuspend(unit);
            return unit;
         default:
            // Only this branch passes on the result of invokeSuspend.
            return ((SuspendLambdaWrapper)this.create(continuation, coroutineScope)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      byte kind = this.kind;
      Action source = this.source;
      switch(kind) {
         case 0:
            return new SuspendLambdaWrapper(source, continuation, (byte)0);
         case 1:
            return new SuspendLambdaWrapper(source, continuation, (byte)1);
         case 2:
            return new SuspendLambdaWrapper(source, continuation, (byte)2);
         default:
            // Every kind above 2 becomes 3 in the copy, which keeps the behaviour of returning the
            // value.
            return new SuspendLambdaWrapper(source, continuation, (byte)3);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Action source = this.source;
      switch(kind) {
         case 0:
            // Rethrows if the resume carried a failure, so source is not called after an earlier
            // error.
            ResultKt.throwOnFailure(result);
            source.get();
            return unit;
         case 1:
            ResultKt.throwOnFailure(result);
            source.get();
            return unit;
         case 2:
            ResultKt.throwOnFailure(result);
            source.get();
            return unit;
         default:
            ResultKt.throwOnFailure(result);
            // The value from source.get() goes straight back to the caller of invokeSuspend.
            return source.get();
      }
   }
}
