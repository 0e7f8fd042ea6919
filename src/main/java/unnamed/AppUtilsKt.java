/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: each updater call stores a value on the node being emitted (Updater.set on
 * ComposeUiNode), and the one-argument call between the key hash and the modifier reconciles the
 * node (Updater.reconcile).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class AppUtilsKt {
    private AppUtilsKt() {
    }

    public static void updateIfChanged(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void setComposerValue(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void setSlot(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void update(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void setNodeProperty(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void invalidateComposition(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void checkNode(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void applyKeyHash(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void commitKeyHash(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void commitNode(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void applyPending(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }
}
