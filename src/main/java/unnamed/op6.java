/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: V(text, radix) is kotlin's String.toIntOrNull(radix).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class op6 {
    private op6() {
    }

    public static Integer V(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
