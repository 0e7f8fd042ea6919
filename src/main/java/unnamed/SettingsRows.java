/*
 * A settings option's line (SettingsRowContent restarts it; held nowhere in the tree, the other
 * SettingsRows members ScreenContent names are in that bag, out): the option's name, in the primary
 * text colour when it can be chosen and muted when not, then its tag as a status chip, highlighted
 * while the option is the selected one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

public final class SettingsRows {
    private SettingsRows() {
    }

    public static void show(String name, String tag, boolean enabled, boolean selected, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(1094510601);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(name) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(tag) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(selected) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            TextLabel.Text(name, TextStyles.body, null, enabled ? ColorTheme.primaryText : ColorTheme.muted, 1, null, composer, 0, 36);
            if (tag != null && !tag.isEmpty()) {
                composer.startReplaceGroup(1094510602);
                DecoderUtils.StatusChip(tag, null, selected, false, composer, 0, 10);
            } else {
                composer.startReplaceGroup(1094510603);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new SettingsRowContent(name, tag, enabled, selected, changed, defaults));
        }
    }
}
