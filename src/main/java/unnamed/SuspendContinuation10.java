/*
 * Continuation that records a resumed result and re-enters its delegate's resume, passing itself,
 * so the delegate can read result and state.
 */
package unnamed;

public final class SuspendContinuation10 extends Continuation2 {
   public final ClockSource delegate;
   public Object result;
   public int state;

   public SuspendContinuation10(ClockSource delegate, Continuation2 completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of state is set here; the lower bits the delegate stored are kept.
      this.state |= Integer.MIN_VALUE;
      return this.delegate.resume(null, null, this);
   }
}
