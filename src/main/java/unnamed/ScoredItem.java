/*
 * A candidate with the score it was given; SortingComparator kind 6 orders them by score, lowest
 * first.
 */
package unnamed;

public final class ScoredItem {
    public final Float score;

    public ScoredItem(Float score) {
        this.score = score;
    }
}
