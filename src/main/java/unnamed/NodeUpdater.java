/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: set stores a value on the node being emitted (Updater.set on ComposeUiNode);
 * the one-argument calls between the key hash and the modifier reconcile the node.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void applyKeyHash(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void reconcile(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void refresh(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }
}
