/*
 * Produces a packed offset for a sample by adding the rounded timer reading to the sample's packed
 * x and y, then adding the clock-aligned time base.
 */
package unnamed;

public final class TimestampSampler implements TimestampSource {
    public final Alignment clock;
    public final Timer timer;
    /**
     * Last timer reading that was not the unspecified marker; it starts at 0, so an unspecified
     * first reading gives 0.
     */
    public long lastValue;

    public TimestampSampler(Alignment clock, Timer timer) {
        this.clock = clock;
        this.timer = timer;
        this.lastValue = 0;
    }

    @Override
    public final long applyOffset(Sample sample, long offsetAdjustment, Allocator allocator, long timeBase) {
        long startTime = timer.value();
        
        // Both packed float halves NaN means unspecified: reuse the last known value
        if ((startTime & 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L) {
            startTime = lastValue;
        }
        
        lastValue = startTime;

        long adjustedBase = clock.align(timeBase, 0L, allocator);
        
        // x fills the high 32 bits and y the low 32; masking y stops a negative y from filling the
        // high half with sign bits.
        long samplePacked = ((long)sample.x << 32) | (sample.y & 0xFFFFFFFFL);
        long finalOffset = DecoderUtils.roundPackedFloats(startTime);
        
        long resultOffset = PackedOffsets.add(samplePacked, finalOffset);
        
        return PackedOffsets.add(resultOffset, adjustedBase);
    }
}
