/*
 * The icons the settings buttons name through ButtonIcons: CHEVRON, the chevron a row shows when it
 * opens something further (SettingsIcons.chevron, as qk7.q).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ButtonIcons {
    private ButtonIcons() {
    }

    public static final ImageVector CHEVRON = SettingsIcons.chevron;
}
