/*
 * Wraps a ProgressRange with a fixed current value of 0.0 and zero steps; b is a shared instance
 * built once over a new ProgressRange. Equality depends only on range.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo b;
    public final ProgressRange range;

    public ProgressBarRangeInfo(ProgressRange range) {
        this.range = range;
        if (Float.isNaN(0.0F)) {
            IllegalStateReporter.report("current must not be NaN");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressBarRangeInfo)) return false;
        ProgressBarRangeInfo info = (ProgressBarRangeInfo) other;
        return this.range.equals(info.range);
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0F) is 0, so the result is range.hashCode() * 31; for a range hash of 2
        // that gives 62.
        int currentHash = Float.hashCode(0.0F) * 31;
        return (this.range.hashCode() + currentHash) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }

    static {
        b = new ProgressBarRangeInfo(new ProgressRange());
    }
}
