/*
 * Wraps a Period and delegates identity, attributes, refresh and the source, current and target
 * lookups to it. It also carries a segment, a start offset within that segment and a list of
 * Segment items that shift moves together. shift changes the listed segments in place and returns
 * a new wrapper with the updated start offset, so the old and new instances share the same list.
 * getPackedId combines the wrapped period's generation and id into one long.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ShiftablePeriod implements Period {
    public final Segment segment;
    /**
     * The start offset within segment. A shift succeeds only if the new value lies between 0 and
     * segment.length() - 1.
     */
    public final int relativeStartTimeMs;
    public final boolean reversed;
    public final float transitionedInPeriodFraction;
    public final Period period;
    public final float transitionedToNextPeriodFraction;
    /**
     * When true, shift moves nothing and returns null.
     */
    public final boolean receivedAdGroupPlayPositionState;
    public final CoroutineScope2 textTracks;
    public final Density videoTracks;
    public final long audioTracks;
    public final int initialTracksRemaining;
    /**
     * The Segment items that shift moves. Its first and last entries drive the bounds test, and
     * the same list object is passed on to the shifted copy.
     */
    public final List periods;
    /**
     * Limits that shift's bounds test compares with the first and last segments.
     */
    public final int minMediaTimeOffsetMs;
    public final int maxMediaTimeOffsetMs;
    public final int adCount;
    public final Timeline timeline;
    public final int adPlaybackSessionTimeMs;
    public final int adPlaybackSessionTimeDriftMs;

    public ShiftablePeriod(Segment segment, int localTime, boolean reversed, float transitionedInPeriodFraction, Period period,
            float transitionedToNextPeriodFraction, boolean receivedAdGroupPlayPositionState,
            CoroutineScope2 textTracks, Density videoTracks, long audioTracks, int initialTracksRemaining,
            List periods, int minMediaTimeOffsetMs, int maxMediaTimeOffsetMs, int adCount,
            Timeline timeline, int adPlaybackSessionTimeMs, int adPlaybackSessionTimeDriftMs) {
        this.segment = segment;
        this.relativeStartTimeMs = localTime;
        this.reversed = reversed;
        this.transitionedInPeriodFraction = transitionedInPeriodFraction;
        this.period = period;
        this.transitionedToNextPeriodFraction = transitionedToNextPeriodFraction;
        this.receivedAdGroupPlayPositionState = receivedAdGroupPlayPositionState;
        this.textTracks = textTracks;
        this.videoTracks = videoTracks;
        this.audioTracks = audioTracks;
        this.initialTracksRemaining = initialTracksRemaining;
        this.periods = periods;
        this.minMediaTimeOffsetMs = minMediaTimeOffsetMs;
        this.maxMediaTimeOffsetMs = maxMediaTimeOffsetMs;
        this.adCount = adCount;
        this.timeline = timeline;
        this.adPlaybackSessionTimeMs = adPlaybackSessionTimeMs;
        this.adPlaybackSessionTimeDriftMs = adPlaybackSessionTimeDriftMs;
    }

    @Override
    public final int getId() {
        return this.period.getId();
    }

    @Override
    public final int getGeneration() {
        return this.period.getGeneration();
    }

    @Override
    public final Map getAttributes() {
        return this.period.getAttributes();
    }

    @Override
    public final void refresh() {
        this.period.refresh();
    }

    @Override
    public final SuspendFunction2 getSource() {
        return this.period.getSource();
    }

    @Override
    public final ActionCallback3 getCurrent() {
        return this.period.getCurrent();
    }

    @Override
    public final ActionCallback3 getTarget() {
        return this.period.getTarget();
    }

    /* Moves all periods by the given offset when the result stays within the min/max offsets
     * and returns the shifted copy; otherwise returns null. */
    public final ShiftablePeriod shift(int offset, boolean onlyIfAble) {
        if (!this.receivedAdGroupPlayPositionState) {
            List list = this.periods;
            if (!list.isEmpty()) {
                Segment localS = this.segment;
                if (localS != null) {
                    int len = localS.length();
                    // The start moves opposite to the segments: start 500 with offset 200 gives
                    // 300, and the result must lie in [0, len).
                    int possibleNewOffset = this.relativeStartTimeMs - offset;
                    if (possibleNewOffset >= 0 && possibleNewOffset < len) {
                        Segment first = (Segment)ListUtils.first(list);
                        Segment last = (Segment)ListUtils.last(list);
                        // A removed first or last segment blocks the shift.
                        if (!first.removed && !last.removed) {
                            int firstOffset = first.offset;
                            int lastOffset = last.offset;
                            int minMediaTimeOffsetMs = this.minMediaTimeOffsetMs;
                            int maxMediaTimeOffsetMs = this.maxMediaTimeOffsetMs;
                            boolean trunkAhead;
                            // For a negative offset, each end's overhang is its offset plus its
                            // length minus its limit, and the shift is rejected when the smaller
                            // overhang is at most the offset's magnitude. Example: first at 100
                            // with length 50 and min 120 gives 30, so -20 can pass but -30 is
                            // rejected.
                            if (offset < 0) {
                                int trunkBehind = firstOffset + first.length() - minMediaTimeOffsetMs;
                                int lastSpan = lastOffset + last.length() - maxMediaTimeOffsetMs;
                                trunkAhead = Math.min(trunkBehind, lastSpan) <= -offset;
                            } else {
                                // For a non-negative offset, the room is the distance from each
                                // end's offset up to its limit. For example, min 120 with first at
                                // 100 leaves 20, so an offset of 20 or more is rejected. An offset
                                // of 0 is rejected whenever either limit is at or below its
                                // segment's offset.
                                int trunkBehind = minMediaTimeOffsetMs - firstOffset;
                                int lastSpan = maxMediaTimeOffsetMs - lastOffset;
                                trunkAhead = Math.min(trunkBehind, lastSpan) <= offset;
                            }

                            if (trunkAhead) {
                                return null;
                            } else {
                                int size = list.size();

                                // Removed items are skipped. Every other item moves its offset and
                                // the even entries of its offsets array, or the odd entries when
                                // the item is reversed.
                                for(int i = 0; i < size; i++) {
                                    Segment item = (Segment)list.get(i);
                                    boolean itemReversed = item.reversed;
                                    int[] offsets = item.offsets;
                                    if (!item.removed) {
                                        item.offset += offset;
                                        int length = offsets.length;

                                        for(int offsetsIndex = 0; offsetsIndex < length; offsetsIndex++) {
                                            int parity = offsetsIndex & 1;
                                            if (itemReversed && parity != 0 || !itemReversed && parity == 0) {
                                                offsets[offsetsIndex] += offset;
                                            }
                                        }

                                        // With onlyIfAble set, each child index of a moved item is
                                        // reported to that item's listener together with the item
                                        // id.
                                        if (onlyIfAble) {
                                            int childCount = item.children.size();

                                            for(int childIndex = 0; childIndex < childCount; childIndex++) {
                                                item.listener.onChanged(childIndex, item.id);
                                            }
                                        }
                                    }
                                }

                                // A positive offset marks the copy as reversed, and this method
                                // never clears an existing reversed flag. The offset itself is
                                // passed as the copy's transitionedInPeriodFraction.
                                boolean reversed = this.reversed || offset > 0;
                                return new ShiftablePeriod(this.segment, possibleNewOffset, reversed, offset, this.period,
                                        this.transitionedToNextPeriodFraction, this.receivedAdGroupPlayPositionState,
                                        this.textTracks, this.videoTracks, this.audioTracks,
                                        this.initialTracksRemaining, list, this.minMediaTimeOffsetMs,
                                        this.maxMediaTimeOffsetMs, this.adCount, timeline,
                                        this.adPlaybackSessionTimeMs, this.adPlaybackSessionTimeDriftMs);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * The generation goes in the high 32 bits and the id in the low 32. The mask stops a negative
     * id from sign-extending over the generation: generation 1 with id -1 gives 0x1FFFFFFFF.
     */
    public final long getPackedId() {
        return (long)this.period.getGeneration() << 32 | ((long)this.period.getId() & 4294967295L);
    }
}
