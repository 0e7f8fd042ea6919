/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: set stores a value on the node being emitted; markUpdated reconciles it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void markUpdated(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }
}
