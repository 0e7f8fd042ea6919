/*
 * SettingsComponents2's name for the icon drawing ComposeResources.icon does: render(icon,
 * modifier, size, tint, composer, changed, defaults) with the same default bits (2 modifier, 4
 * size 24, 8 the content colour).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class AppIcon {
    private AppIcon() {
    }

    public static void render(ImageVector icon, Modifier modifier, float size, Color tint, Composer composer, int changed, int defaults) {
        ComposeResources.icon(icon, modifier, size, tint, composer, changed, defaults);
    }
}
