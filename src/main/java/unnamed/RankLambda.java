/*
 * R8 comparator class over the sources' positions (MovieStreamRepository's positionById: a source id
 * to its place in the user's order): an offer of an earlier source is the greater (CategoryFilter picks
 * the greatest), and a source without a position comes after every one that has one.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class RankLambda implements Comparator<Object> {
    public final Map ranks;
    public final byte kind;

    public RankLambda(Map ranks, byte kind) {
        this.ranks = ranks;
        this.kind = kind;
    }

    private int position(Object item) {
        String key = ((CategoryItem) item).key;
        Object rank = ranks.get(key);
        int colon = key.indexOf(':');
        if (rank == null && colon >= 0) {
            rank = ranks.get(key.substring(0, colon));
        }
        return rank instanceof Number ? ((Number) rank).intValue() : Integer.MAX_VALUE;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(position(b), position(a));
    }
}
