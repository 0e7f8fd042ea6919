/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: the composite-key-hash step (Updater.set of the hash, once per new
 * hash), the closing of nested groups, rememberComposableLambda and the grouped string lookup.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static void setCompoundKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static void updateHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeBridges.updaterSetKeyHash(hash, composer, setter, applyComposer);
    }

    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        ComposeOutlines.endGroups(composer, first, second, third);
    }

    public static void finishSection(Composer composer, boolean first, boolean second, boolean third) {
        ComposeOutlines.endGroups(composer, first, second, third);
    }

    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    public static String groupedStringResource(Composer composer, int key, int id, Composer lookupComposer, boolean isNode) {
        return ComposeOutlines.groupedStringResource(composer, key, id, lookupComposer, isNode);
    }

    /** Kotlin's == on two references (Intrinsics.areEqual), as PinScreen compares profile keys. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** A remembered BringIntoViewRequester, stored in the composer's current slot (the caller found it empty). */
    public static androidx.compose.foundation.relocation.BringIntoViewRequester createRequester(Composer composer) {
        androidx.compose.foundation.relocation.BringIntoViewRequester requester =
                androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /**
     * The gap between two settings sections (ByteOperationAdapter's opcode 0): 24 high across the
     * width; defaults bit 1 the empty modifier.
     */
    public static void showSection(int changed, int defaults, Composer composer, androidx.compose.ui.Modifier modifier) {
        composer.startRestartGroup(1006024810);
        int dirty = (defaults & 1) != 0 ? changed | 6 : (composer.changed(modifier) ? 4 : 2) | changed;
        androidx.compose.ui.Modifier used = modifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                used = androidx.compose.ui.Modifier.Companion;
            }
            ComposeOutlines.Box(ComposeBridges.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(used, 1.0F), 24.0F),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ByteOperationAdapter(used, changed, defaults, (byte) 0));
        }
    }

    /**
     * The match workspace's remembered focus handle: a FocusTarget over a new FocusRequester, stored
     * in the slot its caller has just read (the caller reads the slot; this fills it when empty).
     */
    public static FocusTarget createFocusTarget(Composer composer) {
        FocusTarget target = new FocusTarget(new androidx.compose.ui.focus.FocusRequester());
        composer.updateRememberedValue(target);
        return target;
    }

    /** activity-compose's BackHandler(enabled, onBack) for Kotlin callers (it is a composable: Kotlin source cannot pass the composer). */
    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, 0, 0);
    }
}
