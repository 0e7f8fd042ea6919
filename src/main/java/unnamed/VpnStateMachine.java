/*
 * Resumption frame for VpnSignInSync.matchesAccount: it stores the resumed result, sets the top
 * bit of label, and calls matchesAccount again with null and itself. It keeps a VpnData slot.
 */
package unnamed;

import com.tordavex.core.data.cloud.VpnData;

public final class VpnStateMachine extends Continuation2 {

   public VpnData vpnData;
   public Object result;
   public int label;
   public final VpnSignInSync owner;

   public VpnStateMachine(VpnSignInSync owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return this.owner.matchesAccount(null, this);
   }
}
