/*
 * The orders the sports merge sorts by: 18, 19 and 20 guide hits by their start (the merger reads a
 * hit's start as endMs and its end as startMs), then source and key; 21 the merged events by start,
 * then title.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorKey implements Comparator<Object> {
    private final byte kind;

    public ComparatorKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 21) {
            ChapterData x = (ChapterData) a;
            ChapterData y = (ChapterData) b;
            int byStart = Long.compare(x.startTime, y.startTime);
            if (byStart != 0) return byStart;
            return String.valueOf(x.title).compareTo(String.valueOf(y.title));
        }
        GuideHit x = (GuideHit) a;
        GuideHit y = (GuideHit) b;
        int byStart = Long.compare(x.endMs, y.endMs);
        if (byStart != 0) return byStart;
        int bySource = x.sourceId.compareTo(y.sourceId);
        return bySource != 0 ? bySource : x.remoteKey.compareTo(y.remoteKey);
    }
}
