/*
 * The settings lists' action item: one line naming something the user can do ("Add a source",
 * "Sign out"), the sibling of SettingsComponents.SectionHeader, whose restart lambda
 * (DispatchHandler kind 1) reruns it with (changed, defaults, composer, modifier, label). It draws
 * the label in the body style and the accent colour, padded like a section header. It is written
 * lowered, like its callers (default bit 1: modifier).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ActionComponents {
    private ActionComponents() {
    }

    public static void ActionItem(int changed, int defaults, Composer composer, Modifier modifier, String label) {
        label.getClass();
        composer.startRestartGroup(-1049316311);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(label) ? 4 : 2;
        }
        if ((defaults & 1) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            Modifier used = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
            Modifier padded = ComposeBridges.padding(used, 2.0F, 12.0F, 0.0F, 4.0F, 0);
            TextLabel.Text(label, TextStyles.body, padded, ColorTheme.accent, 1, null, composer, dirty & 0xe, 32);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                ActionItem(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, c, modifier, label);
                return Unit.INSTANCE;
            });
        }
    }
}
