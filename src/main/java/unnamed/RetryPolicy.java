/*
 * Immutable pair of a retry count and a deadline in milliseconds; the constructor takes the
 * deadline first.
 */
package unnamed;

public final class RetryPolicy {
    public final int retryCount;
    public final long deadlineMillis;

    public RetryPolicy(long deadlineMillis, int retryCount) {
        this.retryCount = retryCount;
        this.deadlineMillis = deadlineMillis;
    }
}
