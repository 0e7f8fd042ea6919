/*
 * Returns the spans of a styled text that fall inside a character range, optionally filtered by a
 * predicate on each span's item, and tests whether two ranges overlap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TextRanges {
    public static final StyledText EMPTY = new StyledText("");

    /**
     * Returns null for an empty range or a text with no spans. When the range starts at 0 and
     * reaches the end, offsets stay as they are; otherwise each overlapping span is rebuilt with
     * bounds measured from start.
     */
    public static final List sliceSpans(StyledText styledText, int start, int stop, q2 predicate) {
        if (start == stop) {
            return null;
        }
        List spans = styledText.spans;
        if (spans == null) {
            return null;
        }
        if (start == 0 && stop >= styledText.text.length()) {
            if (predicate == null) {
                // With no filter and the whole text requested, the text's own span list is
                // returned, not a new list.
                return spans;
            }
            ArrayList result = new ArrayList<>(spans.size());
            int n = spans.size();
            for (int i = 0; i < n; i++) {
                Object entry = spans.get(i);
                if ((Boolean) predicate.b(((Range2) entry).item)) {
                    result.add(entry);
                }
            }
            return result;
        }
        ArrayList result2 = new ArrayList<>(spans.size());
        int n2 = spans.size();
        for (int j = 0; j < n2; j++) {
            Range2 range = (Range2) spans.get(j);
            if (!(predicate == null || ((Boolean) predicate.b(range.item)).booleanValue())) {
                continue;
            }
            int spanStart = range.start;
            int spanEnd = range.end;
            if (!rangesOverlap(start, stop, spanStart, spanEnd)) {
                continue;
            }
            String tag = range.tag;
            oh span = (oh) range.item;
            // Each bound goes through ColumnIndex.l with the slice bounds, and then start is
            // subtracted so offsets count from the slice's beginning.
            int lo = ColumnIndex.l(range.start, start, stop) - start;
            result2.add(new Range2(span, lo, ColumnIndex.l(spanEnd, start, stop) - start, tag));
        }
        return result2;
    }

    // True when the ranges intersect, or when either one is empty and both begin at the same offset.
    public static final boolean rangesOverlap(int aStart, int aEnd, int bStart, int bEnd) {
        // Example: (2,5) and (5,8) only touch and give false, because 5 < 5 fails and neither
        // range is empty; (3,3) and (3,7) give true through the empty-range rule.
        return (aStart < bEnd & bStart < aEnd) | ((aStart == aEnd) | (bStart == bEnd)) & (aStart == bStart);
    }
}
