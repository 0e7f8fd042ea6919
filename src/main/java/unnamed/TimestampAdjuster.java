/*
 * Maps incoming timestamps onto one timeline by adding an offset fixed from the first sample seen.
 * firstSampleTimestampUs selects the mode: Long.MAX_VALUE means no adjustment (offset 0),
 * 9223372036854775806L means the base comes from the starting position given to
 * waitUntilInitialized on the calling thread, and any other value is used as the base itself.
 * -9223372036854775807L marks an unset time throughout, and such input passes through unchanged.
 * The unwrap methods extend 2^33-periodic values using lastPts before adjusting, and all methods
 * synchronize on this so that waiters wake when the offset is set.
 */
package unnamed;

import java.math.RoundingMode;

public final class TimestampAdjuster {
    public final ThreadLocal threadLocalValue;
    public long firstSampleTimestampUs;
    public long timestampOffsetUs;
    public long lastPts;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.threadLocalValue = new ThreadLocal();
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        // Long.MAX_VALUE gives a fixed offset of 0, so the adjuster counts as initialized from the
        // start; any other value leaves the offset unset until the first adjustTimestamp call.
        this.timestampOffsetUs = firstSampleTimestampUs != Long.MAX_VALUE ? -9223372036854775807L : 0L;
        this.lastPts = -9223372036854775807L;
    }

    public final synchronized long adjustTimestamp(long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            // The first call fixes the offset. For example, with a base of 1000 and a first timeUs
            // of 5000, the offset is -4000: 5000 maps to 1000 and a later 6000 maps to 2000.
            if (!this.isInitialized()) {
                long baseTimestampUs = this.firstSampleTimestampUs;
                if (baseTimestampUs == 9223372036854775806L) {
                    // Only waitUntilInitialized with canInitialize true sets this value on the
                    // current thread, so that call must come first in this mode.
                    Object startingPosition = this.threadLocalValue.get();
                    baseTimestampUs = (Long) startingPosition;
                }

                this.timestampOffsetUs = baseTimestampUs - timeUs;
                // Wakes threads blocked in waitUntilInitialized now that the offset is set.
                this.notifyAll();
            }

            this.lastPts = timeUs;
            return timeUs + this.timestampOffsetUs;
        }
    }

    public final synchronized long unwrapTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            if (this.lastPts != -9223372036854775807L) {
                // lastPts is scaled by 90000/1000000 so that it is in the same units as the
                // incoming wrapped value.
                long lastScaled = LogTags.scaleTimestamp(this.lastPts, 90000L, 1000000L, RoundingMode.DOWN);
                // Adding 2^32 before dividing by 2^33 rounds to the nearest period. The value is
                // then placed in that period or the one before, whichever lands closer to
                // lastScaled: with lastScaled = 2^33 + 100 and timestamp = 50, the candidates are
                // 50 and 2^33 + 50, and 2^33 + 50 wins.
                long wrapCount = (lastScaled + 4294967296L) / 8589934592L;
                long previousCandidate = (wrapCount - 1L) * 8589934592L + timestamp;
                timestamp = wrapCount * 8589934592L + timestamp;
                if (Math.abs(previousCandidate - lastScaled) < Math.abs(timestamp - lastScaled)) {
                    timestamp = previousCandidate;
                }
            }

            return this.adjustTimestamp(LogTags.scaleTimestamp(timestamp, 1000000L, 90000L, RoundingMode.DOWN));
        }
    }

    public final synchronized long unwrapPts(long pts) {
        if (pts == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            if (this.lastPts != -9223372036854775807L) {
                long lastScaled = LogTags.scaleTimestamp(this.lastPts, 90000L, 1000000L, RoundingMode.DOWN);
                // Unlike unwrapTimestamp, this only moves forward: it keeps the value in
                // lastScaled's period if it is not behind lastScaled, otherwise it moves to the
                // next period. With lastScaled = 2^33 - 10 and pts = 5, the result is 2^33 + 5.
                long wrapCount = lastScaled / 8589934592L;
                long currentCandidate = wrapCount * 8589934592L + pts;
                pts = (wrapCount + 1L) * 8589934592L + pts;
                if (currentCandidate >= lastScaled) {
                    pts = currentCandidate;
                }
            }

            return this.adjustTimestamp(LogTags.scaleTimestamp(pts, 1000000L, 90000L, RoundingMode.DOWN));
        }
    }

    public final synchronized long getFirstSampleTimestamp() {
        long firstSample = this.firstSampleTimestampUs;
        // Both special modes report the unset marker because they have no fixed first sample to
        // report.
        return firstSample == Long.MAX_VALUE || firstSample == 9223372036854775806L ? -9223372036854775807L : firstSample;
    }

    public final synchronized boolean isInitialized() {
        return this.timestampOffsetUs != -9223372036854775807L;
    }

    /**
     * Clears the offset and lastPts so the next adjustTimestamp call sets them again, as after
     * construction.
     */
    public final synchronized void reset(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        this.timestampOffsetUs = firstSampleTimestampUs == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastPts = -9223372036854775807L;
    }

    public final synchronized void waitUntilInitialized(boolean canInitialize, long startingPositionUs) throws InterruptedException {
        // Only valid in the starting-position mode; checkState fails otherwise.
        StateChecks.checkState(this.firstSampleTimestampUs == 9223372036854775806L);
        if (!this.isInitialized()) {
            if (canInitialize) {
                // Records this thread's starting position; the thread's next adjustTimestamp call
                // reads it as the base.
                this.threadLocalValue.set(startingPositionUs);
            } else {
                while (!this.isInitialized()) {
                    // wait() releases the monitor, so another thread's adjustTimestamp can set the
                    // offset and call notifyAll.
                    this.wait();
                }
            }
        }

    }
}
