/*
 * R8-merged comparator lambdas: kind 17 is RankedSuggestions' base order of its ranked entries,
 * the higher score first.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorLambda implements Comparator {
    private final byte kind;

    public ComparatorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 17) {
            return Double.compare(((RankedEntry) b).suggestion.score, ((RankedEntry) a).suggestion.score);
        }
        throw new IllegalArgumentException("comparator kind " + kind);
    }
}
