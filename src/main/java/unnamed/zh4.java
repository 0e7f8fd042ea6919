/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: u(hash, composer, setter, composer) is the composite-key-hash step of a node emission;
 * q and C are the outlined text steps of a data class's toString; h(composer) remembers a new
 * FocusRequester in the composer's current slot; l(a, b, c) joins three strings; D(code) is the
 * ordinal of an enum R8 unboxed to an int (ordinal + 1, 0 standing for null, which throws).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;

public final class zh4 {
    private zh4() {
    }

    public static void u(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    /** Starts a data class's printed text: the first five pieces, in order. */
    public static StringBuilder q(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    /** Appends the next four pieces of a data class's printed text. */
    public static void C(StringBuilder sb, Object a1, Object a2, Object a3, Object a4) {
        sb.append(a1).append(a2).append(a3).append(a4);
    }

    /** Makes a FocusRequester and stores it in the slot the caller just read (remember { FocusRequester() }). */
    public static FocusRequester h(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** The three strings joined (a + b + c). */
    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    public static int D(int code) {
        if (code == 0) {
            throw new NullPointerException();
        }
        return code - 1;
    }
}
