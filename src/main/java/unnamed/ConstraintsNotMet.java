/*
 * ConstraintState that carries an int reason, with equality, hashing and toString all based on
 * that one value.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        ConstraintsNotMet other = (ConstraintsNotMet) obj;
        // Any two instances with the same reason are equal, whatever their identity.
        return this.reason == other.reason;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so reason 7 hashes to 7.
        return Integer.hashCode(this.reason);
    }

    public final String toString() {
        return Strings.wrapInt(this.reason, "ConstraintsNotMet(reason=", ")");
    }
}
