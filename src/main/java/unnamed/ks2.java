/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a(message) is a failed require (InlineClassHelper.throwIllegalArgumentException).
 */
package unnamed;

public final class ks2 {
    private ks2() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
