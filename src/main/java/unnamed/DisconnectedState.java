/*
 * Disconnected authentication state that carries a signedOut flag; two instances are equal exactly
 * when their flags match, and hashCode and toString use only that flag.
 */
package unnamed;

public final class DisconnectedState implements AuthState {

  public final boolean signedOut;

  public DisconnectedState(boolean signedOut) {
    this.signedOut = signedOut;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof DisconnectedState) {
        DisconnectedState that = (DisconnectedState) other;
        if (this.signedOut == that.signedOut) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.signedOut);
  }

  @Override
  public String toString() {
    return "Disconnected(signedOut=" + this.signedOut + ")";
  }

}
