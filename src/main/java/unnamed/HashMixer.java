/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

public final class HashMixer {
    /** The demo guide's channel key: the prefix and the channel's id ("sample:101"). */
    public static String sampleKey(String prefix, int id) {
        return prefix + id;
    }

    private HashMixer() {
    }

    /** A string resource inside its own replaceable group (a caller's `stringResource(res)` with the group key it was given). */
    public static String stringOrFallback(androidx.compose.runtime.Composer composer, int key, int resId, androidx.compose.runtime.Composer composer2, boolean unused) {
        composer.startReplaceGroup(key);
        String text = ComposeOutlines.stringResource(resId, composer2);
        composer.endReplaceGroup();
        return text;
    }

    public static String appendLongAndFinish(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static int b(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static StringBuilder beginBuilder(Object a0, Object a1, Object a2, Object a3) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3);
    }

    public static int combineHash(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static String concat(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static String finish(StringBuilder a0, Object a1, Object a2, Object a3) {
        return a0.append(a1).append(a2).append(a3).toString();
    }

    public static String finishFields(StringBuilder a0, Object a1, Object a2, Object a3) {
        return a0.append(a1).append(a2).append(a3).toString();
    }

    public static String finishWithString(StringBuilder a0, Object a1, Object a2, Object a3) {
        return a0.append(a1).append(a2).append(a3).toString();
    }

    public static String formatIntField(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a1)).append(a0).append(a2).toString();
    }

    public static int hashInt(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int mix(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixDouble(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixInt(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixObject(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static StringBuilder startBuilder(Object a0, Object a1, Object a2, Object a3) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3);
    }

    public static StringBuilder startWithLong(Object a0, Object a1, Object a2, Object a3) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3);
    }

    public static String surround(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a1)).append(a0).append(a2).toString();
    }

    public static StringBuilder s(Object a0, Object a1, Object a2, Object a3) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3);
    }

    public static String l(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static StringBuilder start(Object a0) {
        return new StringBuilder(String.valueOf(a0));
    }

    public static StringBuilder startBuilder(Object a0) {
        return new StringBuilder(String.valueOf(a0));
    }

    /** Appends one `?` per element of values, comma separated, then the end text (an IN list). */
    public static String appendPlaceholders(java.util.Collection values, StringBuilder a1, Object a2) {
        androidx.room.util.StringUtil.appendPlaceholders(a1, values.size());
        return a1.append(a2).toString();
    }

    public static String join(java.util.Collection values, StringBuilder a1, Object a2) {
        return appendPlaceholders(values, a1, a2);
    }

    public static String buildInClause(java.util.Collection values, StringBuilder a1, Object a2) {
        return appendPlaceholders(values, a1, a2);
    }

    public static StringBuilder newBuilder(Object a0, Object a1, Object a2, Object a3) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3);
    }

    public static int hashObject(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combine(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    /** DisplayMode.toString: the text up to the last label, a0 + a1 + a2 + a3 + a4 in printed order. */
    public static String startBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    /** ZapDelta.toString: a1 + a0 + a2 (the value comes first at the call site). */
    public static String format(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a1)).append(a0).append(a2).toString();
    }

    public static int addInt(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static String appendTail(StringBuilder a0, Object a1, Object a2, Object a3) {
        return a0.append(a1).append(a2).append(a3).toString();
    }

    public static String wrap(Object a0, Object a1, Object a2) {
        return String.valueOf(a1) + a0 + a2;
    }

    public static String finish(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String resolveString(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer lookupComposer, boolean isNode) {
        return ComposeOutlines.groupedStringResource(composer, key, id, lookupComposer, isNode);
    }

    public static String getStringWithKey(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer lookupComposer, boolean isNode) {
        return ComposeOutlines.groupedStringResource(composer, key, id, lookupComposer, isNode);
    }

    public static String rememberStringRes(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer lookupComposer, boolean isNode) {
        return ComposeOutlines.groupedStringResource(composer, key, id, lookupComposer, isNode);
    }

    /** String concatenation outline: prefix + value (a long). */
    public static String concatLong(long value, String prefix) {
        return prefix + value;
    }

    /** String concatenation outline: prefix + value (an int). */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /** String concatenation outline: sign + magnitude + suffix ("+250 ms"). */
    public static String formatWithSign(int magnitude, String sign, String suffix) {
        return sign + magnitude + suffix;
    }

    public static String formatInt(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a1)).append(a0).append(a2).toString();
    }

    /** Data-class hash step for an Int property: (acc + v) * m. */
    public static int combineInt(int v, int acc, int m) {
        return (acc + v) * m;
    }

    /** first + separator + second (an outlined string template). */
    public static String join(Object first, Object separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    /** prefix, value, suffix (PlayerSettingsKt's audio sync summary: "+40 ms"); formatWithSign's concatenation. */
    public static String concat(int value, String prefix, String suffix) {
        return formatWithSign(value, prefix, suffix);
    }

    /**
     * TextUnit.times on a packed TextUnit (the film overlay's title: the caption's size times 0.6):
     * the unit type kept (typeBits, the size's bits 32-39), the float below multiplied.
     */
    public static long blend(float factor, long packedSize, long typeBits) {
        return typeBits | (Float.floatToRawIntBits(Float.intBitsToFloat((int) packedSize) * factor) & 0xFFFFFFFFL);
    }

    /** blend under the paywall's name (its trial line: the default style's size times 0.9). */
    public static long mixAlpha(float factor, long packedSize, long typeBits) {
        return blend(factor, packedSize, typeBits);
    }

    /** blend under the name ChannelCardContent calls it by (TextUnit.times: its name line's size times 0.6). */
    public static long withAlpha(float factor, long packedSize, long typeBits) {
        return blend(factor, packedSize, typeBits);
    }
}
