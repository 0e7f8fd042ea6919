/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

public final class HashHelper {
    private HashHelper() {
    }

    public static int addBooleanHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int addHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static String appendAndClose(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String appendAndFinish(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static void appendBooleans(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static String appendFields(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        return a0.append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static String appendInt(Object a0, Object a1, StringBuilder a2) {
        return a2.append(a0).append(a1).toString();
    }

    public static String appendIntAndFinish(Object a0, Object a1, StringBuilder a2) {
        return a2.append(a0).append(a1).toString();
    }

    public static StringBuilder appendIntPair(Object a0, Object a1, Object a2, Object a3, StringBuilder a4) {
        return a4.append(a0).append(a2).append(a1).append(a3);
    }

    public static String appendPairsAndFinish(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        return a0.append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static int b(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int c(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combine(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineDouble(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineHashList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineValueHash(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static String concat(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static String concatFields(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static String concatTail(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        return a0.append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static int d(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static String finishBuilder(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        return a0.append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static String finishWithInt(Object a0, Object a1, StringBuilder a2) {
        return a2.append(a0).append(a1).toString();
    }

    public static int mixFlag(int acc, int m, boolean v) {
        return (acc + Boolean.hashCode(v)) * m;
    }

    public static int hashBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashCombineList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashCombineString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashField(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashWith(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static String joinFields(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static int mix(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixDouble(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixInt(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixListHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixStringHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int e(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashAppend(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int addBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineMap(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static void v(Object a0, Object a1, Object a2) {
        java.util.Objects.requireNonNull(a0);
        java.util.Objects.requireNonNull(a1);
        java.util.Objects.requireNonNull(a2);
    }

    public static void checkNotNull(Object a0, Object a1, Object a2) {
        v(a0, a1, a2);
    }

    public static void w(Object a0, Object a1, Object a2, Object a3) {
        v(a0, a1, a2);
        java.util.Objects.requireNonNull(a3);
    }

    public static void requireAll(Object a0, Object a1, Object a2, Object a3) {
        w(a0, a1, a2, a3);
    }

    public static String concat(Object a0, Object a1) {
        return new StringBuilder(String.valueOf(a0)).append(a1).toString();
    }

    public static String concat2(Object a0, Object a1) {
        return new StringBuilder(String.valueOf(a0)).append(a1).toString();
    }

    public static String key(Object a0, Object a1) {
        return new StringBuilder(String.valueOf(a0)).append(a1).toString();
    }

    public static String j(Object a0, Object a1, StringBuilder a2) {
        return a2.append(a0).append(a1).toString();
    }

    public static String finishString(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static int hashWithBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static String finish(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static int hashInt(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixObject(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    /** FeedSetupPart.toString: appends a0, a2, a1, a3 (the two ints come first at the call site). */
    public static void appendFields(int a0, int a1, Object a2, Object a3, StringBuilder sb) {
        sb.append(a0).append(a2).append(a1).append(a3);
    }

    /** ManagedGuide.toString: appends a0, a2, a1, a3 (the two counts come first at the call site). */
    public static void appendInts(int a0, int a1, Object a2, Object a3, StringBuilder sb) {
        sb.append(a0).append(a2).append(a1).append(a3);
    }

    public static String finish(int a0, Object a1, StringBuilder sb) {
        return sb.append(a0).append(a1).toString();
    }

    public static String appendTail(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String appendLast(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static kotlin.NoWhenBranchMatchedException invalidStateException(androidx.compose.runtime.Composer composer, int key, boolean isNode) {
        return ComposeOutlines.groupedNoWhenBranch(composer, key, isNode);
    }

    public static String finishToString(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        return a0.append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static String buildString(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static String concat5(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static int combineObject(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    /** Outlined string concatenation: the base URL followed by a path. */
    public static String joinUrl(String a0, String a1) {
        return a0 + a1;
    }

    /** A map field's hash step: (acc + v.hashCode()) * m (MatchWorkspaceUiState's counts). */
    public static int hashMap(java.util.Map v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    /** Outlined string concatenation of five pieces (a profile's scoped key: name, "/", kind, "/", key). */
    public static String join(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }
}
