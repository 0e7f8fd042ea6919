/*
 * A lock input wrapping a PIN string. Two Pins are equal exactly when their digit strings are
 * equal, and toString includes the digits themselves.
 */
package unnamed;

public final class Pin implements LockInput {
  public final String digits;

  public Pin(String str) {
    this.digits = str;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof Pin)) {
        return false;
      }
      return digits.equals(((Pin) obj).digits);
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return digits.hashCode();
  }

  @Override
  public final String toString() {
    return TextConcat.concat("Pin(digits=", digits, ")");
  }
}
