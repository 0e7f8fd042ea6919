/*
 * Comparator that defers first to a ChainedComparator delegate and applies a secondary rank only
 * on a tie. Kind 0 ranks MediaResults against a preferred result and a media type; other kinds
 * rank elements by the Integer a map gives for a looked-up key. Lower ranks sort first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ComparatorChain implements Comparator {
    public final Comparator delegate;
    public final Object key;
    public final Object extra;
    public final byte kind;

    public ComparatorChain(Comparator comparator, Object key, Object extra, byte b) {
        this.kind = b;
        this.delegate = comparator;
        this.key = key;
        this.extra = extra;
    }

    public final int compare(Object newRes, Object oldRes) {
        switch (this.kind) {
            case 0:
                Comparator comparator = this.delegate;
                MediaResult preferred = (MediaResult) this.key;
                String str = (String) this.extra;
                // The delegate must be a ChainedComparator, or this cast throws
                // ClassCastException.
                int result = ((Comparator) comparator).compare(newRes, oldRes);
                if (result != 0) {
                    return result;
                }
                // rank: the preferred result, then a matching media type, then no media type, then the rest
                MediaResult first = (MediaResult) newRes;
                // With type "video", the preferred result ranks 0, a result of type "video" ranks
                // 1, one with no type ranks 2 and one of type "audio" ranks 3.
                Integer firstRank = first == preferred ? 0 : (first.mediaType != null && first.mediaType.equals(str)) ? 1 : first.mediaType == null ? 2 : 3;
                MediaResult second = (MediaResult) oldRes;
                Integer secondRank = second == preferred ? 0 : (second.mediaType != null && second.mediaType.equals(str)) ? 1 : second.mediaType == null ? 2 : 3;
                return firstRank.compareTo(secondRank);
            default:
                Comparator comparator2 = this.delegate;
                Map map = (Map) this.key;
                Function1 lookup = (Function1) this.extra;
                int result2 = ((Comparator) comparator2).compare(newRes, oldRes);
                if (result2 != 0) {
                    return result2;
                }
                // Each element is turned into a key that indexes the position map.
                Object firstKey = lookup.invoke(newRes);
                Integer num = Integer.MAX_VALUE;
                Integer num2 = (Integer) map.get(firstKey);
                if (num2 == null) {
                    // A key missing from the map gets Integer.MAX_VALUE, so it sorts after every
                    // listed key. With {a: 0, b: 1}, a comes before b, b before an unlisted key,
                    // and two unlisted keys tie.
                    num2 = num;
                }
                Object secondKey = lookup.invoke(oldRes);
                Integer num3 = (Integer) map.get(secondKey);
                if (num3 != null) {
                    num = num3;
                }
                return num2.compareTo(num);
        }
    }
}
