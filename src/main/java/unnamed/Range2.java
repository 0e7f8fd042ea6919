/*
 * Immutable tagged span over an item, with start and end positions. A reversed range is reported
 * through RangeChecks.fail, and equality compares item, start, end and tag.
 */
package unnamed;

public final class Range2 {
    public final Object item;
    public final String tag;
    public final int start;
    public final int end;

    public Range2(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // Equal bounds are allowed, so start 3 with end 3 gives an empty range, while start 5 with
        // end 2 is reported.
        if (start <= end) {
            return;
        }
        RangeChecks.fail("Reversed range is not supported");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Range2)) {
            return false;
        }
        Range2 range = (Range2) other;
        return ObjectUtils.areEqual(this.item, range.item) && this.start == range.start && this.end == range.end && ObjectUtils.areEqual(this.tag, range.tag);
    }

    @Override
    public final int hashCode() {
        Object item = this.item;
        // A null item adds 0 to the hash in place of its hashCode.
        return this.tag.hashCode() + HashMixer.combine(this.end, HashMixer.combine(this.start, (item == null ? 0 : item.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }

    /**
     * This three-argument form takes start and end before item and sets the tag to an empty
     * string.
     */
    public Range2(int start, int end, Object item) {
        this(item, start, end, "");
    }
}
