/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: each call materializes the modifier of the node about to be opened
 * (ComposedModifierKt.materializeModifier). wrapWithSharedFlow is the flow helper DependencyProvider calls
 * here.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class UiHelpers {
    private UiHelpers() {
    }

    /** A flow without repeated values (kotlinx's distinctUntilChanged; DependencyProvider case 1's combined profile flow). */
    public static SharedFlowHandle wrapWithSharedFlow(kotlinx.coroutines.flow.Flow flow) {
        return new SharedFlowHandle(flow);
    }

    public static Modifier rememberSubcompositionKeyed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier F(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Kotlin's Throwable.addSuppressed: adds [other] to [t]'s suppressed errors unless it is [t] itself. */
    public static void addSuppressedSafely(Throwable t, Throwable other) {
        if (t != other) {
            t.addSuppressed(other);
        }
    }
}
