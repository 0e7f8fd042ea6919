/*
 * A profile's avatar: its icon (IconLibrary) in a round tile of the given size. Default bits: 8
 * modifier, 16 the flag (unused here). The eight profile colours' swatches are not in the tree, so
 * the tile takes the keypad's surface colour whatever the colour.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ThemePreviewProgress2 {
    private ThemePreviewProgress2() {
    }

    public static void show(SyncOption avatar, SyncMode colour, float size, Modifier modifier, boolean flag, Composer composer,
                            int changed, int defaults) {
        Modifier used = (defaults & 8) != 0 || modifier == null ? Modifier.Companion : modifier;
        Modifier tile = ComposeBridges.background(used, androidx.compose.ui.graphics.ColorKt.Color(352321535), RoundedCornerShapeKt.getCircleShape());
        ComposeResources.icon((ImageVector) IconLibrary.ICONS.get(avatar), tile, size, null, composer, 0, 8);
    }
}
