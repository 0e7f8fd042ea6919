/*
 * Holds the resumption state for a suspended signIn call on signInService and re-enters that
 * method with itself when resumed.
 */
package unnamed;

import com.tordavex.core.vpn.signin.MullvadSignIn;

public final class SignInContinuation extends Continuation2 {
    public int label;
    public SignInStep step;
    public String username;
    public Object result;
    public final MullvadSignIn signInService;

    public SignInContinuation(MullvadSignIn mullvadSignIn, Continuation2 continuation2) {
        super(continuation2);
        this.signInService = mullvadSignIn;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Only result and the sign bit of label change here; step and username keep their existing
        // values, and signIn receives null for its first two arguments.
        return this.signInService.signIn(null, null, this);
    }
}
