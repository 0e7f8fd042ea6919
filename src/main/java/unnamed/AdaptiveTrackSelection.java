/*
 * Picks which of a group's tracks to stream, based on measured bandwidth. interpolateBitrate
 * scales the TimeoutManager estimate and maps it through the quality points, and selectIndex picks
 * the first allowed track whose bitrate fits. f applies that pick with buffer-based hysteresis. g
 * decides how many queued chunks to keep, cutting at the first far-ahead chunk that is worse than
 * the current pick. lastUpdateTimeMs and lastChunk, shared by g, d and i, throttle how often g
 * re-evaluates.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class AdaptiveTrackSelection extends yr {
    public eh2 lastChunk;
    public final TimeoutManager bandwidth;
    public int currentIndex;
    public final float bandwidthFraction;
    public final float bufferedFractionForIncrease;
    public final long maxDurationForDecreaseUs;
    public final short maxHeight;
    public final short maxWidth;
    public final long minDurationForIncreaseUs;
    public final long minDurationToRetainUs;
    public final HandlerFactory clock;
    public float playbackSpeed;
    public final oq2 qualityPoints;
    public int reason;
    public long lastUpdateTimeMs;

    /**
     * Fixed settings: a move to a lower index needs up to 10 s buffered, a move to a higher index
     * is refused from 25 s buffered, and g discards only chunks starting at least 25 s ahead and
     * no larger than 1279 by 719. The value -9223372036854775807L marks an unset time throughout
     * this class.
     */
    public AdaptiveTrackSelection(f27 group, int[] tracks, TimeoutManager timeoutManager, oq2 points) {
        super(0, group, tracks);
        this.bandwidth = timeoutManager;
        this.minDurationForIncreaseUs = 10000000L;
        this.maxDurationForDecreaseUs = 25000000L;
        this.minDurationToRetainUs = 25000000L;
        this.maxWidth = (short) 1279;
        this.maxHeight = (short) 719;
        this.bandwidthFraction = 0.7f;
        this.bufferedFractionForIncrease = 0.75f;
        this.qualityPoints = oq2.n(points);
        this.clock = HandlerFactory.DEFAULT;
        this.playbackSpeed = 1.0f;
        this.reason = 0;
        this.lastUpdateTimeMs = -9223372036854775807L;
    }

    /**
     * Sums all the samples, then gives each non-null listener a BitrateSample holding that total
     * and the listener's own entry. samples therefore needs at least as many entries as listeners.
     * For samples {2, 3}, listener 0 gets (5, 2) and listener 1 gets (5, 3).
     */
    public static void updateSamples(ArrayList listeners, long[] samples) {
        long total = 0;
        for (long sample : samples) {
            total += sample;
        }
        for (int i = 0; i < listeners.size(); i++) {
            ChunkCallback chunkCallback = (ChunkListener) listeners.get(i);
            if (chunkCallback != null) {
                chunkCallback.onBitrateSample(new BitrateSample(total, samples[i]));
            }
        }
    }

    /**
     * Returns the span of the last chunk only, end minus start: start 4,000,000 and end 6,000,000
     * give 2,000,000. An empty list or an unset time yields the unset marker.
     */
    public static long totalDurationUs(List list) {
        if (!list.isEmpty()) {
            eh2 mediaChunk = (eh2) AppUtils2.lastElement(list);
            long startUs = mediaChunk.g;
            if (startUs != -9223372036854775807L) {
                long endUs = mediaChunk.h;
                if (endUs != -9223372036854775807L) {
                    return endUs - startUs;
                }
            }
        }
        return -9223372036854775807L;
    }

    // Returns how many queued chunks to keep.
    @Override
    public final int g(long playbackPositionUs, List list) {
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long lastUpdate = this.lastUpdateTimeMs;
        // Within 1000 ms of the previous evaluation, and with no new tail chunk, every queued
        // chunk is kept without recomputing.
        if (lastUpdate != -9223372036854775807L && elapsedRealtime - lastUpdate < 1000
                && (list.isEmpty() || ((eh2) AppUtils2.lastElement(list)).equals(this.lastChunk))) {
            return list.size();
        }
        this.lastUpdateTimeMs = elapsedRealtime;
        this.lastChunk = list.isEmpty() ? null : (eh2) AppUtils2.lastElement(list);
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        eh2 tail = (eh2) list.get(size - 1);
        // Nothing is discarded unless the tail chunk starts at least 25 s ahead, measured after
        // LogTags.scaleDuration with the playback speed.
        if (LogTags.scaleDuration(this.playbackSpeed, tail.g - playbackPositionUs) >= this.minDurationToRetainUs) {
            totalDurationUs(list);
            MediaSample selected = this.d[selectIndex(elapsedRealtime, interpolateBitrate())];
            for (int i = 0; i < size; i++) {
                eh2 mediaChunk = (eh2) list.get(i);
                MediaSample format = mediaChunk.d;
                long startUs = mediaChunk.g;
                // Cuts at the first chunk that is 25 s or more ahead, has a lower bitrate than the
                // current pick, has a known size within 1279 by 719, and is shorter than the pick.
                // If chunk 3 of 5 qualifies, 3 is returned and chunks 0 to 2 are kept.
                if (LogTags.scaleDuration(this.playbackSpeed, startUs - playbackPositionUs) >= this.minDurationToRetainUs && format.bitrate < selected.bitrate) {
                    int height = format.height;
                    if (height != -1 && height <= this.maxHeight) {
                        int width = format.width;
                        if (width != -1 && width <= this.maxWidth && height < selected.height) {
                            return i;
                        }
                    }
                }
            }
        }
        return size;
    }

    // Forgets the last seen chunk.
    @Override
    public final void i() {
        this.lastChunk = null;
    }

    // Returns the selected track index.
    @Override
    public final int n() {
        return this.currentIndex;
    }

    // Returns the selection data, which this selection does not have.
    @Override
    public final Object p() {
        return null;
    }

    // Returns the selection reason.
    @Override
    public final int m() {
        return this.reason;
    }

    /**
     * Scans the first b entries of d, skipping any for which r(nowMs, i) is true; a nowMs of
     * Long.MIN_VALUE turns that skip off. It returns the first remaining track whose bitrate fits:
     * with bitrates 3000, 1500 and 800 and a limit of 1000, it returns 2. If none fits, it returns
     * the last eligible index, or 0 when no track is eligible.
     */
    public final int selectIndex(long nowMs, long bitrate) {
        int lowest = 0;
        for (int i = 0; i < this.b; i++) {
            if (nowMs == Long.MIN_VALUE || !r(nowMs, i)) {
                if (this.d[i].bitrate <= bitrate) {
                    return i;
                }
                lowest = i;
            }
        }
        return lowest;
    }

    // Resets the update time and the last seen chunk.
    @Override
    public final void d() {
        this.lastUpdateTimeMs = -9223372036854775807L;
        this.lastChunk = null;
    }

    // Sets the playback speed.
    @Override
    public final void o(float speed) {
        this.playbackSpeed = speed;
    }

    public final long interpolateBitrate() {
        // The estimate is multiplied by 0.7, truncated, then divided by the speed: 10,000,000
        // becomes 7,000,000, and at speed 2 becomes 3,500,000. Without quality points, this value
        // is returned unchanged.
        long bitrateEstimate = (long) ((long) (this.bandwidth.getBitrateEstimate() * this.bandwidthFraction) / this.playbackSpeed);
        oq2 points = this.qualityPoints;
        if (points.isEmpty()) {
            return bitrateEstimate;
        }
        int i = 1;
        // Finds the first point, starting at index 1, whose bandwidth reaches the estimate,
        // stopping at the last point. It then interpolates the bitrate linearly between that point
        // and the one before it. With points (1,000,000 to 800,000) and (4,000,000 to 3,000,000),
        // an estimate of 2,500,000 gives fraction 0.5 and returns 1,900,000.
        while (i < points.size() - 1 && ((BitrateSample) points.get(i)).bandwidth < bitrateEstimate) {
            i++;
        }
        BitrateSample lower = (BitrateSample) points.get(i - 1);
        BitrateSample upper = (BitrateSample) points.get(i);
        long lowerBandwidth = lower.bandwidth;
        float fraction = (float) (bitrateEstimate - lowerBandwidth) / (upper.bandwidth - lowerBandwidth);
        long lowerBitrate = lower.bitrate;
        return lowerBitrate + (long) (fraction * (upper.bitrate - lowerBitrate));
    }

    // Updates the selected track and reason.
    @Override
    public final void f(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List list, ChunkIterator[] chunkIterators) {
        long chunkDurationUs;
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int index = this.currentIndex;
        // The chunk duration comes from the current track's iterator if it has a next chunk,
        // otherwise from the first iterator that does, otherwise from the last queued chunk.
        if (index < chunkIterators.length && chunkIterators[index].next()) {
            ChunkIterator chunkIterator = chunkIterators[this.currentIndex];
            chunkDurationUs = chunkIterator.getEndTimeUs() - chunkIterator.getStartTimeUs();
        } else {
            int length = chunkIterators.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    chunkDurationUs = totalDurationUs(list);
                    break;
                }
                ChunkIterator chunkIterator = chunkIterators[i];
                if (chunkIterator.next()) {
                    chunkDurationUs = chunkIterator.getEndTimeUs() - chunkIterator.getStartTimeUs();
                    break;
                }
                i++;
            }
        }
        long bitrateEstimate = interpolateBitrate();
        int newReason = this.reason;
        // On the first call the pick is applied directly, with no hysteresis, and the reason
        // becomes 1.
        if (newReason == 0) {
            this.reason = 1;
            this.currentIndex = selectIndex(elapsedRealtime, bitrateEstimate);
            return;
        }
        int previousIndex = this.currentIndex;
        int formatIndex = -1;
        // The track of the last queued chunk is found by identity. When it is found, it becomes
        // the previous index and that chunk's e value becomes the reason.
        if (!list.isEmpty()) {
            MediaSample format = ((eh2) AppUtils2.lastElement(list)).d;
            for (int i = 0; i < this.b; i++) {
                if (this.d[i] == format) {
                    formatIndex = i;
                    break;
                }
            }
        }
        if (formatIndex != -1) {
            int chunkReason = ((eh2) AppUtils2.lastElement(list)).e;
            previousIndex = formatIndex;
            newReason = chunkReason;
        }
        int newIndex = selectIndex(elapsedRealtime, bitrateEstimate);
        // Hysteresis applies only when the pick differs from the previous index and r(now,
        // previousIndex) is false; otherwise the new pick stands.
        if (newIndex != previousIndex && !r(elapsedRealtime, previousIndex)) {
            long minDurationUs = this.minDurationForIncreaseUs;
            // The threshold is the available duration minus one chunk, times 0.75, capped at 10 s:
            // 12 s available with 2 s chunks gives 7.5 s.
            if (availableDurationUs != -9223372036854775807L) {
                if (chunkDurationUs != -9223372036854775807L) {
                    availableDurationUs -= chunkDurationUs;
                }
                minDurationUs = Math.min((long) (availableDurationUs * this.bufferedFractionForIncrease), minDurationUs);
            }
            // A move to a lower index is held back while too little is buffered; a move to a
            // higher index is refused once 25 s or more is buffered.
            if (newIndex < previousIndex && bufferedDurationUs < minDurationUs) {
                newIndex = previousIndex;
            }
            if (newIndex > previousIndex && bufferedDurationUs >= this.maxDurationForDecreaseUs) {
                newIndex = previousIndex;
            }
        }
        // Any change of index that survives the checks above sets reason 3.
        if (newIndex != previousIndex) {
            newReason = 3;
        }
        this.reason = newReason;
        this.currentIndex = newIndex;
    }
}
