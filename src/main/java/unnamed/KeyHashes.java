/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: set is the composite-key-hash step; currentKeyHash reads the
 * composer's composite key hash.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class KeyHashes {
    private KeyHashes() {
    }

    public static void set(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static long currentKeyHash(Composer composer) {
        return composer.getCompositeKeyHashCode();
    }
}
