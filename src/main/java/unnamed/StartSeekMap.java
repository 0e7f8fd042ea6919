/*
 * Seek map of unknown duration that reports itself seekable and maps any requested time to one
 * seek point at offset 0.
 */
package unnamed;

public final class StartSeekMap implements Listener2 {
    @Override
    public final long getDurationUs() {
        // Duration is unknown.
        return -9223372036854775807L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoint seekPoint = new SeekPoint(timeUs, 0L);
        return new SeekPoints(seekPoint, seekPoint);
    }
}
