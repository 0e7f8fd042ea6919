/*
 * Resumption frame for NavigationHelpers.navigate: it stores the incoming result, sets the top bit
 * of label, and calls navigate again with itself.
 */
package unnamed;

public final class SuspendStateMachine2 extends Continuation2 {

   public Object result;
   public int label;

   public SuspendStateMachine2(ContinuationHandle completion) {
      super(completion);
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return NavigationHelpers.navigate(null, this);
   }
}
