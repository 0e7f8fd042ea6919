/*
 * An icon as the player overlay's buttons hand it on (ButtonStyles.PLAYING_ICON/PAUSED_ICON,
 * SettingsScreens.showTextButton): its vector.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconAsset {
    public final ImageVector vector;

    public IconAsset(ImageVector vector) {
        this.vector = vector;
    }
}
