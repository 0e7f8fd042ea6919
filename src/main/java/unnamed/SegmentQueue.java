/*
 * Collects QueueSegment entries built from the source's current model and adapters. addSegment
 * does nothing while the source has no model, so indexes given before a model exists are dropped.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentQueue {
    public final SegmentSource source;
    public final int capacity;
    public final ArrayList segments;

    public SegmentQueue(SegmentSource source, int capacity) {
        this.source = source;
        this.capacity = capacity;
        this.segments = new ArrayList();
    }

    public final void addSegment(int i) {
        SegmentSource segmentSource = source;
        SegmentModel model = segmentSource.model;
        if (model == null) {
            return;
        }
        this.segments.add(
                new QueueSegment(model, i, segmentSource.adapters, null));
    }
}
