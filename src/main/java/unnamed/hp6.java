/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: y0(text, delimiters, limit, defaults) is split on chars (StringsKt.split, not
 * ignoring case), n0(text) isBlank, F0(delimiter, text) the text before the first delimiter (the
 * whole text without one: StringsKt.substringBefore).
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class hp6 {
    private hp6() {
    }

    /** I0(text, n): take(n), the first n characters (StreamImportTask: a release date's year). */
    public static String I0(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static List y0(String text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static String F0(char delimiter, String text) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static boolean n0(String text) {
        return StringsKt.isBlank(text);
    }
}
