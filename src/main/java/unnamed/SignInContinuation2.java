/*
 * Resume state for a suspended access-token fetch: invokeSuspend stores the delivered result and
 * re-enters fetchAccessToken with this continuation, whose label records where to resume.
 */
package unnamed;

import com.tordavex.core.vpn.signin.MullvadSignIn;

public final class SignInContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final MullvadSignIn signIn;

    public SignInContinuation2(MullvadSignIn signIn, Continuation2 continuation) {
        super(continuation);
        this.signIn = signIn;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.signIn.fetchAccessToken(null, this);
    }
}
