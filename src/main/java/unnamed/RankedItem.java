/*
 * One entry of a ranking as MaxValueProvider reads it: the ranked item, which has its score and a
 * second measure (its metrics' value); MaxValueProvider picks the highest of either.
 */
package unnamed;

public final class RankedItem {
    public final Item item;

    public RankedItem(Item item) {
        this.item = item;
    }

    /** A measure of an item other than its score. */
    public interface Metric {
        float value();
    }

    /** The ranked item: its score and its metrics. */
    public static final class Item {
        private final float score;
        public final Metric metrics;

        public Item(float score, Metric metrics) {
            this.score = score;
            this.metrics = metrics;
        }

        public float score() {
            return score;
        }
    }
}
