package unnamed;

/**
 * Every default returns zero, or a PackedValue wrapping 0L, so an implementer overrides only the
 * offset or fetch methods it needs.
 */
public interface StreamSource2 {
    default long postOffset(long consumed, int source, long available) { return 0L; }

    default Object fetchSegment(long consumed, long available, SuspendCallback callback) { return new PackedValue(0L); }

    default Object fetchFrame(long available, SuspendCallback callback) { return new PackedValue(0L); }

    default long nextOffset(long available, int source) { return 0L; }
}
