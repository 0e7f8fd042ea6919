/*
 * Describes a failed fetch as a reason plus an optional retry delay and HTTP status, with value
 * equality, hashing and text output over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RetryFailure implements FetchResult {
    public final FailureReason reason;
    public final Long retryAfterSeconds;
    public final Integer httpStatus;

    // Bits 2 and 4 of the mask leave the optional values at null
    public RetryFailure(FailureReason reason, Long retryAfterSeconds, Integer httpStatus, int defaults) {
        // With defaults 6 both optional values are null; with defaults 0 both given values are
        // kept.
        Long l = (defaults & 2) != 0 ? null : retryAfterSeconds;
        Integer num = (defaults & 4) != 0 ? null : httpStatus;
        this.reason = reason;
        this.retryAfterSeconds = l;
        this.httpStatus = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RetryFailure) {
            RetryFailure retryFailure = (RetryFailure) obj;

            // Reasons are compared by reference and the two optional values through
            // ObjectUtils.areEqual.
            if (this.reason == retryFailure.reason && Intrinsics.areEqual(this.retryAfterSeconds, retryFailure.retryAfterSeconds) && Intrinsics.areEqual(this.httpStatus, retryFailure.httpStatus)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int reasonHash = this.reason.hashCode() * 31;
        Long l = this.retryAfterSeconds;
        Integer num = this.httpStatus;

        // A null optional adds 0; with reason hash h, no delay and status 503 the result is 961 ×
        // h + 503.
        int combinedHash = (reasonHash + (l == null ? 0 : l.hashCode())) * 31;
        if (num != null) {
            return num.hashCode() + combinedHash;
        }

        return combinedHash;
    }

    @Override
    public final String toString() {
        return "Failed(reason=" + this.reason + ", retryAfterSeconds=" + this.retryAfterSeconds + ", httpStatus=" + this.httpStatus + ")";
    }
}
