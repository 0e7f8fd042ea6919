/*
 * Resumption frame for the collector's collect: it stores the resumed result, sets the top bit of
 * label, and calls collect again with null and itself.
 */
package unnamed;

public final class OwnerStateMachine extends Continuation2 {

   public Object result;
   public int label;
   public final CollectorWrapper collector;

   public OwnerStateMachine(CollectorWrapper collector, ContinuationHandle completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.collector.collect(null, this);
   }
}
