/*
 * Kotlin collection helpers as GuideSectionUi calls them: take (the first n elements) and joinToString
 * (its R8 form: the list, the separator, prefix, postfix and a transform, and a mask of the defaulted
 * ones: 62 leaves only the separator given).
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static String joinWithSeparator(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                           Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, (defaults & 4) != 0 || prefix == null ? "" : prefix,
                (defaults & 8) != 0 || postfix == null ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
