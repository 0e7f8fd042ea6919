/*
 * The working arrays of one RankedSuggestions.rank call, sized to the index's names: the summed
 * token weights per name (all zero between calls), the names hit, and the bounded heap.
 * scoresHigher(a, b): name a's weight is above b's (ties: the later name counts higher, so the
 * earlier name stays).
 */
package unnamed;

public final class ScoreBuffers {
    public final Object scores;
    public final Object hits;
    public final Object heap;

    public ScoreBuffers(RankedSuggestions owner) {
        int size = owner.candidates.size();
        this.scores = new double[size];
        this.hits = new int[size];
        this.heap = new int[Math.max(size, 1)];
    }

    public boolean scoresHigher(int a, int b) {
        double[] s = (double[]) scores;
        return s[a] > s[b] || (s[a] == s[b] && a > b);
    }
}
