/*
 * Returns the same shared FloatRange, from 1.0 to 1500.0, for every index and never looks at the
 * index it is given.
 */
package unnamed;

public final class DefaultSegmentProvider implements SegmentProvider {
    public static final DefaultSegmentProvider INSTANCE = new DefaultSegmentProvider();
    public static final FloatRange defaultRange = new FloatRange(1.0f, 1500.0f);

    @Override
    public final Segment get(int i) {
        return defaultRange;
    }
}
