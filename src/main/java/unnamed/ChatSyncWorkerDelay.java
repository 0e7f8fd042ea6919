/*
 * Continuation frame that resumes owner.scheduleAfter, storing the delivered value and flagging
 * the resume in the top bit of resultBits.
 */
package unnamed;

public final class ChatSyncWorkerDelay extends Continuation2 {
   public final JsonStringWriter owner;
   public Object value;
   public long delayed;
   public int resultBits;

   public ChatSyncWorkerDelay(JsonStringWriter owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.resultBits |= Integer.MIN_VALUE;
      return this.owner.scheduleAfter(0L, 0L, this);
   }
}
