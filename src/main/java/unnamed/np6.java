/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: H(text) is kotlin's String.toDoubleOrNull().
 */
package unnamed;

import kotlin.text.StringsKt;

public final class np6 {
    private np6() {
    }

    public static Double H(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
