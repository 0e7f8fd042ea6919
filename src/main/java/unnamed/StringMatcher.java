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

    /** CharArray.concatToString(startIndex, endIndex). */
    public static String concatToString(char[] chars, int startIndex, int endIndex) {
        return StringsKt.concatToString(chars, startIndex, endIndex);
    }

    /** String.toLongOrNull(radix): null when the text is not a number in that radix. */
    public static Long toLongOrNull(String text, int radix) {
        return StringsKt.toLongOrNull(text, radix);
    }

    /** String.toIntOrNull(radix): null when the text is not a number in that radix. */
    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /** CharSequence.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(CharSequence text, CharSequence prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** String.equals(other, ignoreCase). */
    public static boolean matchesIgnoreCase(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** String.encodeToByteArray(): the text's UTF-8 bytes. */
    public static byte[] toUtf8Bytes(String text) {
        return StringsKt.encodeToByteArray(text);
    }

    /** String.replace(oldValue, newValue, ignoreCase): every occurrence replaced. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** String.toIntOrNull(). */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
