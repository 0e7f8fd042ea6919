/*
 * Wraps the Throwable that closed something and compares instances by that cause. Two instances
 * are equal when their causes are equal or both null, and a null cause hashes to 0.
 */
package unnamed;

public final class ClosedCause extends CloseState {
    public final Throwable cause;

    public ClosedCause(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClosedCause) {
            Throwable other = ((ClosedCause) obj).cause;
            if (Intrinsics.areEqual(this.cause, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
