/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: y0(text, delimiters, limit, defaults) is split on chars (StringsKt.split, not
 * ignoring case), n0(text) isBlank.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class hp6 {
    private hp6() {
    }

    public static List y0(String text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static boolean n0(String text) {
        return StringsKt.isBlank(text);
    }
}
