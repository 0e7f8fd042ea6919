/*
 * Holds the resume state for one suspend call on SuspendOwner, namely the label and the last
 * result.
 */
package unnamed;

public final class LabelledContinuation extends Continuation2 {
   public final SuspendOwner owner;
   public int label;
   public Object result;

   public LabelledContinuation(SuspendOwner suspendOwner, Continuation2 continuation2) {
      super(continuation2);
      this.owner = suspendOwner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the sign bit of label before re-entering continueFrom, flagging this call as a
      // resume.
      this.label |= Integer.MIN_VALUE;
      return this.owner.continueFrom(this);
   }
}
