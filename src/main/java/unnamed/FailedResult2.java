/*
 * Result variant that carries a FailureReason; two instances are equal when they hold the same
 * reason object, compared by reference, and the hash code comes from that reason.
 */
package unnamed;

public final class FailedResult2 implements SourceFormState {
    public final FailureReason reason;

    public FailedResult2(FailureReason reason) {
        super();
        this.reason = reason;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FailedResult2) {
                FailedResult2 it = (FailedResult2) other;
                if (this.reason == it.reason) {
                    return true;
                }
            }

            return false;
        }
        return true;

    }

    @Override
    public int hashCode() {
        // A null reason makes hashCode throw NullPointerException.
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
