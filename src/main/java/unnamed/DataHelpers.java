/*
 * Outlined steps of the generated toString of the app's data classes: a finishing step appends
 * the last value and the closing text and returns the whole text; and of their hashCode: an int
 * field's step (ProgrammeHit).
 */
package unnamed;

public final class DataHelpers {
    private DataHelpers() {
    }

    /** TrackChoice.toString: appends a0 (the int) then a1 to the builder a2. */
    public static String finishWithInt(Object a0, Object a1, StringBuilder a2) {
        return a2.append(a0).append(a1).toString();
    }

    /** An int field's hash step: (acc + v) * m (HashMixer.mixInt). */
    public static int mixInt(int v, int acc, int m) {
        return HashMixer.mixInt(v, acc, m);
    }

    /** A String field's hash step: (acc + v.hashCode()) * m (WorkspaceRowItem). */
    public static int hashString(int acc, int m, String v) {
        return (acc + v.hashCode()) * m;
    }

    /** A boolean field's hash step: (acc + Boolean.hashCode(v)) * m (WorkspaceRowItem). */
    public static int hashBoolean(int acc, int m, boolean v) {
        return (acc + Boolean.hashCode(v)) * m;
    }

    /** A list field's hash step: (acc + v.hashCode()) * m (WorkspaceRowItem). */
    public static int hashList(int acc, int m, java.util.List v) {
        return (acc + v.hashCode()) * m;
    }

    /** A one-int data class's toString: prefix, the value, suffix (RejectedResult). */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
