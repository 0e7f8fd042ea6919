/*
 * One id's calls as CallRateTracker publishes them: how many came in the last ten minutes after it was
 * last seen, the time of its last call and when it was last seen (each null when there is none).
 */
package unnamed;

import java.util.Objects;

public final class RateSnapshot {
    public final int count;
    public final Long lastCallAt;
    public final Long lastSeenAt;

    public RateSnapshot(int count, Long lastCallAt, Long lastSeenAt) {
        this.count = count;
        this.lastCallAt = lastCallAt;
        this.lastSeenAt = lastSeenAt;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RateSnapshot && ((RateSnapshot) other).count == count
                && Objects.equals(((RateSnapshot) other).lastCallAt, lastCallAt) && Objects.equals(((RateSnapshot) other).lastSeenAt, lastSeenAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, lastCallAt, lastSeenAt);
    }
}
