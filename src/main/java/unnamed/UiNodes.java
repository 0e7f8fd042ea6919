/*
 * Draws a Panel (ComposableAction2 kind 0 restarts it; held nowhere in the tree): its icon sized to
 * size and tinted with the surrounding content colour, as SettingsScreens.showTextButton draws its
 * icon, without a label.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class UiNodes {
    private UiNodes() {
    }

    public static void renderPanel(Panel panel, Modifier modifier, float size, Composer composer, int changed) {
        composer.startReplaceGroup(-1547239817);
        SettingsScreens.showTextButton(panel.icon, modifier, size, null, composer, changed & 0x3f1, modifier == null ? 10 : 8);
        composer.endReplaceGroup();
    }
}
