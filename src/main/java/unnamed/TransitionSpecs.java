/*
 * The composable ComposeLambda2 restarts, render(state, action): while the state says it is shown,
 * the state's label as the app's button (Buttons.button), which runs the action; when hidden it
 * draws nothing. Written lowered, like its callers.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class TransitionSpecs {
    private TransitionSpecs() {
    }

    public static void render(ComposeState state, Producer action, Composer composer, int changed) {
        composer.startRestartGroup(1093615231);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(state) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(action) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            if (state.visible.getValue()) {
                composer.startReplaceGroup(1093615232);
                Buttons.button(state.label, action, null, null, false, 0.0F, composer, 0, 60);
            } else {
                composer.startReplaceGroup(1093615233);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda2(state, action, changed));
        }
    }
}
