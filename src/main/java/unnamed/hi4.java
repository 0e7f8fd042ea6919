/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: o(setter, composer, value) stores a value on the node being emitted (Updater.set),
 * k(composer) reconciles it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class hi4 {
    private hi4() {
    }

    public static void o(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void k(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }
}
