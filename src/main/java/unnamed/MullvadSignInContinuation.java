/*
 * Holds a suspended signIn call's state. resumeWith stores the result in input, sets the top bit
 * of bits, and calls the owner's signIn again with a null argument and this frame.
 */
package unnamed;

import com.tordavex.core.vpn.SignInState$Mullvad;

public final class MullvadSignInContinuation extends ContinuationFrame {
  public final com.tordavex.core.vpn.signin.MullvadSignIn owner;
  public int bits;
  /**
   * Keeps the sign-in state across suspensions.
   */
  public SignInState$Mullvad state;

  public MullvadSignInContinuation(com.tordavex.core.vpn.signin.MullvadSignIn mullvadSignIn, ContinuationFrame continuation) {
    super(continuation);
    this.owner = mullvadSignIn;
  }

  public Object input;

  @Override
  public final Object resumeWith(Object result) {
    this.input = result;
    this.bits |= 0x80000000;
    return this.owner.signIn(null, this);
  }
}
