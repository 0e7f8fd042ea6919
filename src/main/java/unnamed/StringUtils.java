/*
 * R8-outlined static helpers for strings. Each member stands for one Kotlin standard-library call
 * the compiled code made, and delegates to it.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** CharSequence.isBlank(): empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** String.removePrefix(prefix): the text without a leading prefix, else the text itself. */
    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** CharSequence.split(vararg delimiters) (ignoreCase false, no limit; the trailing ints are the outline's $default arguments). */
    public static java.util.List<String> split(CharSequence text, char[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** String.take(n): the first n characters. */
    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** CharSequence.trim(): without leading and trailing whitespace. */
    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** CharSequence.trim(): without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** CharSequence.contains(other, ignoreCase). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** String.substringAfterLast(delimiter, missingDelimiterValue). */
    public static String substringAfterLast(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** String.substringAfter(delimiter, missingDelimiterValue). */
    public static String substringAfter(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** String.substringBefore(delimiter): the text before the first delimiter, else the whole text. */
    public static String substringBefore(char delimiter, String text) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** String.substringBefore(delimiter): the text before the first delimiter, else the whole text. */
    public static String truncateAt(char delimiter, String text) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /**
     * `s.padStart(length, '0')`: zero-padded to length (HybridLogicalClock's text form, whose
     * hlcRegex allows only digits in the padded fields).
     */
    public static String padStart(String s, int length) {
        return StringsKt.padStart(s, length, '0');
    }

    /** CharSequence.isEmpty(): no characters (inline in Kotlin, so written out here). */
    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    /** CharSequence?.isNullOrEmpty() over a value that may be no text at all (null or "" is empty). */
    public static boolean isEmptyOrNull(Object text) {
        return text == null || text.toString().isEmpty();
    }

    /** CharSequence.indexOf(string, startIndex, ignoreCase) (the trailing int is the outline's $default mask). */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** CharSequence.split(vararg delimiters: String) (ignoreCase false, no limit). */
    public static java.util.List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** CharSequence.contains(char) (ignoreCase false). */
    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** String.removeSuffix(suffix): the text without a trailing suffix, else the text itself. */
    public static String removeSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** CharSequence.last(): the last character (throws on empty text). */
    public static char last(CharSequence text) {
        return StringsKt.last(text);
    }

    /** The name SettingsScreens calls contains(text, other, ignoreCase) by. */
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    /** String.substringBefore(delimiter): the whole text when the delimiter is missing. */
    public static String substringBeforeChar(char delimiter, String text) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    /** drop(n): the text without its first n characters. */
    public static String dropPrefix(String text, int n) {
        return kotlin.text.StringsKt.drop(text, n);
    }

    /** String.trimEnd(vararg chars) with one char: the text without that char at its end. */
    public static String trimEnd(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    /** CharSequence.indexOf(char, startIndex) (ignoreCase false; the trailing int is the outline's $default mask). */
    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    /** String.take(n): at most the first n characters (the profile editor's name, 20). */
    public static String truncate(String text, int n) {
        return text.length() <= n ? text : text.substring(0, n);
    }

    /** String?.isNullOrEmpty() (the profile editor's name check). */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** CharSequence.split(vararg delimiters) by its $default outline (ignoreCase false, no limit). */
    public static java.util.List<String> split$default(CharSequence text, char[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** String.substringAfterLast(delimiter, missingDelimiterValue): the merger's last word of a name. */
    public static String normalizeSpaces(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** CharSequence.contains(char). */
    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** split$default under the name MatchKeyBuilder calls it by: at most limit parts. */
    public static java.util.List<String> splitParts(String text, char[] delimiters, int limit, int mask) {
        return split$default(text, delimiters, limit, mask);
    }

    /**
     * CharSequence.split(delimiters, ignoreCase = false, limit) with the $default mask (2 ignoreCase,
     * 4 limit: their defaults). ChannelGrouper's call gives no delimiter (the decompiled array is
     * empty): a match key's words are space-separated, so no delimiter splits at spaces.
     */
    public static java.util.List splitWords(String text, char[] delimiters, int limit, int mask) {
        char[] chars = delimiters.length == 0 ? new char[]{' '} : delimiters;
        return StringsKt.split(text, chars, false, (mask & 4) != 0 ? 0 : limit);
    }
}
