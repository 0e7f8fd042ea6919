/*
 * Value object wrapping one sign string. Two instances are equal, and hash alike, exactly when
 * their sign strings are equal.
 */
package unnamed;

/**
 * plain data carrier holding a single field.
 */
public final class Suspect implements SignatureVerdict {
    public final String sign;

    public Suspect(String sign) {
        this.sign = sign;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Suspect)) {
            return false;
        }
        Suspect that = (Suspect) other;
        return this.sign.equals(that.sign);
    }

    @Override
    public final int hashCode() {
        return sign.hashCode();
    }

    /**
     * Renders as Suspect(sign=...) with the raw sign text.
     */
    @Override
    public final String toString() {
        return ExceptionUtils.concat("Suspect(sign=", sign, ")");
    }
}
