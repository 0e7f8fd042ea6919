/*
 * Value pairing the sync phase that failed with an optional error target. Phases compare by
 * identity and errors by null-tolerant equality. The hash is phase * 31 plus the error's hash, or
 * 0 for no error. toString labels the value PhaseFailed.
 */
package unnamed;

public final class PhaseFailure {
    public final SyncErrorKind phase;

    public final NavigationTarget error;

    public PhaseFailure(SyncErrorKind phase, NavigationTarget error) {
        this.phase = phase;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhaseFailure)) {
            return false;
        }
        PhaseFailure phaseFailure = (PhaseFailure) other;
        if (this.phase != phaseFailure.phase) {
            return false;
        }
        return EqualityHelpers.areEqual(this.error, phaseFailure.error);
    }

    @Override
    public final int hashCode() {
        // hashCode is called on phase directly, so phase must be non-null.
        int iHashCode = this.phase.hashCode() * 31;
        NavigationTarget navigationTarget = this.error;
        return iHashCode + (navigationTarget == null ? 0 : navigationTarget.hashCode());
    }

    @Override
    public final String toString() {
        return "PhaseFailed(phase=" + this.phase + ", error=" + this.error + ")";
    }
}
