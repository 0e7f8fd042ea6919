/*
 * R8 comparator class of CategoryFilter.filterAndSort: the offer chosen as the best equivalent one
 * comes first; the others follow by the wrapped rule (offers of sources that are not blocked first),
 * then those in the chosen offer's language (a missing language read as the fallback one) before the
 * rest; sortedWith keeps the given order among equals.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceComparator implements Comparator<Object> {
    public final Comparator<Object> wrapped;
    public final CategoryItem first;
    public final String fallbackVariant;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public PreferenceComparator(Comparator wrapped, CategoryItem first, String fallbackVariant, byte kind) {
        this.wrapped = wrapped;
        this.first = first;
        this.fallbackVariant = fallbackVariant;
        this.kind = kind;
    }

    private boolean inPreferredLanguage(Object item) {
        if (first == null) {
            return false;
        }
        String wanted = first.variant != null ? first.variant : fallbackVariant;
        String variant = ((CategoryItem) item).variant;
        return Intrinsics.areEqual(variant != null ? variant : fallbackVariant, wanted);
    }

    @Override
    public int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == first) {
            return -1;
        }
        if (b == first) {
            return 1;
        }
        int result = wrapped.compare(a, b);
        return result != 0 ? result : Boolean.compare(!inPreferredLanguage(a), !inPreferredLanguage(b));
    }
}
