/*
 * R8 lambda class over the ids of blocked sources (MovieStreamRepository's blockedIds, CategoryFilter's
 * last argument). Kind 0 is the comparator that puts an offer of a source that is not blocked above
 * one that is (CategoryFilter picks the greatest offer); kind 1 the selector: whether the offer's
 * source is blocked (ids are "source:item", the source before the first ':').
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MembershipLambda implements Comparator<Object>, Function1 {
    public final Set blocked;
    public final byte kind;

    public MembershipLambda(Set blocked, byte kind) {
        this.blocked = blocked;
        this.kind = kind;
    }

    boolean isBlocked(Object item) {
        String key = ((CategoryItem) item).key;
        int colon = key.indexOf(':');
        return blocked.contains(key) || colon >= 0 && blocked.contains(key.substring(0, colon));
    }

    @Override
    public int compare(Object a, Object b) {
        return Boolean.compare(!isBlocked(a), !isBlocked(b));
    }

    @Override
    public Object invoke(Object item) {
        return isBlocked(item);
    }
}
