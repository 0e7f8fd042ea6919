/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a is the composer's "nothing remembered yet" sentinel (Composer.Empty).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class bn0 {
    private bn0() {
    }

    public static final Object a = Composer.Companion.getEmpty();
}
