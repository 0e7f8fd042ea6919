package unnamed;

public final class BoundContinuation extends Continuation2 {
   public Object value;
   public int flags;
   public final ThrottledFlow owner;

   public BoundContinuation(ThrottledFlow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
