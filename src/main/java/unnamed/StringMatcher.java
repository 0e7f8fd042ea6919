/*
 * R8-outlined static helpers for strings. Each member stands for one Kotlin standard-library call
 * the compiled code made, and delegates to it.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringMatcher {
    private StringMatcher() {
    }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
