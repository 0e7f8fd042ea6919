/*
 * The series hero's loading mark, in the corner its caller aligns it to: while visible, a small
 * indeterminate progress ring in the accent colour (the settings screens' spinner); nothing otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StatusIndicator {
    private StatusIndicator() {
    }

    public static void render(int changed, Composer composer, Modifier modifier, boolean visible) {
        if (visible) {
            composer.startReplaceGroup(-1468204511);
            SettingsScreens.ProgressIndicators.spinner(ComposeBridges.size(modifier, 20.0F), 2.0F, ColorTheme.accent, composer, 0, 0);
        } else {
            composer.startReplaceGroup(-1468204512);
        }
        composer.endReplaceGroup();
    }
}
