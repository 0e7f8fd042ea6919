/*
 * Carries flags, stage, target and input across calls to ApiClient.getPartnerBranding; t stores
 * the result, sets the top bit of flags and re-enters that method.
 */
package unnamed;

public final class SuspendCallState extends xs0 {
   public int flags;
   public ApiClient stage;
   public HttpResponseImpl target;
   public Object input;
   public final ApiClient owner;

   public SuspendCallState(ApiClient owner, xs0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object t(Object result) {
      this.input = result;
      this.flags |= -2147483648;
      return this.owner.getPartnerBranding(null, null, null, this);
   }
}
