/*
 * Holds step state for xi6 between calls: t records the result in resultB, sets the top bit of
 * flags, calls machine.b(null, this) and always returns COROUTINE_SUSPENDED.
 */
package unnamed;

public final class SuspendFlowState extends xs0 {
   public Object resultA;
   public Object resultB;
   public int flags;
   public ft1 stepState;
   public yi6 stepper;
   public ew2 flow;
   public Object pending;
   public final xi6 machine;

   public SuspendFlowState(xi6 machine, vs0 completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object t(Object result) {
      this.resultB = result;
      this.flags |= -2147483648;
      this.machine.b(null, this);
      return nv0.COROUTINE_SUSPENDED;
   }
}
