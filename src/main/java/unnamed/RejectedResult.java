/*
 * An Outcome that carries only an integer status; two results are equal when their statuses match,
 * and the hash and text form also come from the status.
 */
package unnamed;

public final class RejectedResult implements PushOutcome {
    public final int status;

    public RejectedResult(int status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RejectedResult) && this.status == ((RejectedResult) obj).status;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.status);
    }

    @Override
    public final String toString() {
        return DataHelpers.wrap(this.status, "Rejected(status=", ")");
    }
}
