/*
 * Resume point for owner.syncSourceIfListed: invokeSuspend stores the resumed result in value,
 * sets the sign bit of flags to mark a resumption, and re-enters with null arguments and this
 * continuation. The other fields hold state kept across suspensions.
 */
package unnamed;

public final class ResolverContinuation extends Continuation2 {
   public Object value;
   public int flags;
   public boolean enabled;
   public String name;
   public String type;
   public final ServerWatchSync2 owner;

   public ResolverContinuation(ServerWatchSync2 owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.syncSourceIfListed(null, null, false, this);
   }
}
