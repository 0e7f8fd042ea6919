/*
 * Value holding a single int delta. Equality and hashing depend only on that int, and the text
 * form is built by HashMixer.format from the delta with the prefix Zap(delta= and the suffix ).
 */
package unnamed;

public final class ZapDelta implements ZapValue {
    public final int delta;

    public ZapDelta(int i) {
        this.delta = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZapDelta)) {
            return false;
        }
        ZapDelta other = (ZapDelta) obj;
        return this.delta == other.delta;
    }

    public final int hashCode() {
        return Integer.hashCode(this.delta);
    }

    public final String toString() {
        return HashMixer.format(this.delta, "Zap(delta=", ")");
    }
}
