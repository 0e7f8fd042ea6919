/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: u(hash, composer, setter, composer) is the composite-key-hash step of a node emission.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class zh4 {
    private zh4() {
    }

    public static void u(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }
}
