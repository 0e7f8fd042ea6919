/*
 * Failure result carrying a FailureKind, equal to another FailedResult exactly when the reasons
 * are equal.
 */
package unnamed;

public final class FailedResult implements Result {
    public final FailureKind reason;

    public FailedResult(FailureKind reason) {
        this.reason = reason;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof FailedResult) {
            FailedResult other = (FailedResult) obj;
            if (this.reason.equals(other.reason)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Delegates to the reason, so hashing stays consistent with equals.
        return reason.hashCode();
    }

    public String toString() {
        return "Failed(reason=" + reason + ")";
    }
}
