/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

/**
 * Every member is static and the constructor below is private, so the class is never instantiated;
 * callers pass the label pieces and the property values in the order they are to be printed.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** A data class's text start with an Int property: the three pieces, the value, then the next label. */
    public static StringBuilder startToString(int value, Object a1, Object a2, Object a3, Object a4) {
        // append(int) prints the value in decimal after the three label pieces, so
        // startToString(7, "Item(", "id", "=", ", name=") gives a builder holding "Item(id=7,
        // name=", which a later step continues.
        return new StringBuilder().append(a1).append(a2).append(a3).append(value).append(a4);
    }

    /**
     * Appends two more pieces to the caller's builder and returns its text. The builder itself
     * keeps everything appended, so a caller that reuses it starts from the whole string, not from
     * where it began.
     */
    public static String appendAndBuild(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    /**
     * Same finishing step as appendAndBuild. A null piece is printed as "null" by
     * StringBuilder.append(Object) rather than failing.
     */
    public static String appendString(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String appendTail(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String appendWithSuffix(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    /**
     * String.valueOf turns a null first piece into the text "null". Handing null straight to the
     * StringBuilder(String) constructor would throw a NullPointerException instead.
     */
    public static String concat(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    public static String concat3(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    public static String concatPair(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    /**
     * Java picks this overload over the Object one only when the first argument's static type is
     * StringBuilder; that builder is then extended in place.
     */
    public static String concatTail(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String finish(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String finishBuilder(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String finishWithField(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    /**
     * The same as appendAndBuild with a third piece, used where the finished text ends with a
     * value and then the closing label, for example ", count=" + 3 + ")".
     */
    public static String finishWithInt(StringBuilder a0, Object a1, Object a2, Object a3) {
        return a0.append(a1).append(a2).append(a3).toString();
    }

    public static String formatWithString(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    public static String singleString(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    public static String wrapField(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    /**
     * Returns the builder still open, so a caller can go on with an append step (appendAll and
     * similar) and then one of the two-piece finishes above.
     */
    public static StringBuilder beginBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder beginWithFields(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder beginWithIntField(Object a0, Object a1, Object a2, Object a3, Object a4) {
        // The first argument is written fourth, after the three label pieces. beginWithIntField(3,
        // "Page(", "index", "=", ", size=") gives "Page(index=3, size=". A boxed Integer prints
        // the same as the int would.
        return new StringBuilder(String.valueOf(a1)).append(a2).append(a3).append(a0).append(a4);
    }

    public static StringBuilder builderOf(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder builderWithInt(Object a0, Object a1, Object a2, Object a3, Object a4) {
        // The same order as beginWithIntField: a1, a2 and a3 first, then a0, then a4.
        return new StringBuilder(String.valueOf(a1)).append(a2).append(a3).append(a0).append(a4);
    }

    public static StringBuilder concat5(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder concatFields(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder joinToBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder newBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder startBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static int combineLong(int acc, int m, Object v) {
        // One hash step: the value's hash is added first and the sum is then multiplied. With m =
        // 31, starting from 0 with a Long 5 (hash 5) gives 155; a next step with hash 2 gives (155
        // + 2) * 31 = 4867. The int arithmetic wraps silently on overflow, and a null v throws a
        // NullPointerException from hashCode.
        return (acc + v.hashCode()) * m;
    }

    public static int d(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    /**
     * The same add-then-multiply step as combineLong; chained calls must pass the previous result
     * as acc so that each property is counted once.
     */
    public static int hashCombineLong(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashLong(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixLong(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixLongHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static void appendAll(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        // Returns nothing: the four pieces go into the caller's builder, which the caller still
        // holds and later finishes with toString.
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendFields(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    /**
     * The three-piece form of appendAll, for a value that sits between one label and the next.
     */
    public static void appendLong(StringBuilder a0, Object a1, Object a2, Object a3) {
        a0.append(a1).append(a2).append(a3);
    }

    public static void appendParts(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendRest(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendValues(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder q(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static void C(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendLongPart(StringBuilder a0, Object a1, Object a2, Object a3) {
        a0.append(a1).append(a2).append(a3);
    }

    public static void appendStringPart(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    /** CatchUp.toString: a1 + a2 + a3 + a0 + a4 (the int comes first at the call site). */
    public static String concatParts(int a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder().append(a1).append(a2).append(a3).append(a0).append(a4).toString();
    }

    public static String concatTail(Object a0, Object a1, Object a2) {
        // Starts from an empty builder, so a null first piece prints as "null" exactly as in the
        // String.valueOf forms. With a StringBuilder argument, Java picks the StringBuilder
        // overload instead.
        return new StringBuilder().append(a0).append(a1).append(a2).toString();
    }

    public static String join(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    public static StringBuilder begin(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder joinBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static String concat(Object a0, Object a1, Object a2, Object a3, Object a4) {
        // Plain string concatenation. Each null piece becomes "null", and the result is the same
        // as the builder forms that take five pieces.
        return String.valueOf(a0) + a1 + a2 + a3 + a4;
    }

    public static void endNode(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) {
        // Passes the composer and the three flags on to ComposeOutlines.endGroups unchanged and in
        // the same order; endScope and endNodes do the same.
        ComposeOutlines.endGroups(composer, first, second, third);
    }

    public static void endScope(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) {
        ComposeOutlines.endGroups(composer, first, second, third);
    }

    public static void endNodes(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) {
        ComposeOutlines.endGroups(composer, first, second, third);
    }

    public static void applyCompositeKey(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer applyComposer) {
        // Hands the hash, both composers and the setter on to ComposeBridges.updaterSetKeyHash in
        // their original order.
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static StringBuilder builder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    /** The two parts joined by the separator ("18:00" + "  " + "Evening report"). */
    public static String joinParts(String first, String separator, String second) {
        // The + operator prints a null part as "null" instead of throwing.
        return first + separator + second;
    }

    /** map.getOrPut(key) { ArrayList() }. */
    public static Object getOrPut(java.util.Map map, Object key) {
        // A key mapped to null counts as absent and gets a fresh list in place of the null. The
        // list is stored before it is returned, so the next call with that key returns the same
        // list, and anything added to it is already in the map.
        Object value = map.get(key);
        if (value == null) {
            value = new java.util.ArrayList();
            map.put(key, value);
        }
        return value;
    }
}
