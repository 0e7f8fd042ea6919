/*
 * R8 comparator class: kotlin's compareBy(selector) over one selector (CategoryFilter wraps the
 * blocked-source selector in it: offers of sources that are not blocked first).
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class WrapLambda implements Comparator<Object> {
    public final Function1 selector;
    public final byte kind;

    public WrapLambda(Function1 selector, byte kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
