/*
 * A profile's avatar: its icon (IconLibrary) in a round tile of the given size, the tile in the
 * profile's colour (its swatch, ComposeUtilsKt.swatch: the plain colour the colour's name says, as the
 * avatar sheet shows it) and the icon's outline in the dark ground's colour over it, so it reads on
 * the app's dark screens. Default bits: 8 modifier, 16 the flag (the kids variant, as the first
 * commit's profile page passes it; it draws no other avatar here: the kids mark is the caption its
 * profile rows draw).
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
        // The icon sits inside the tile, a sixth of its size in from the edge.
        Modifier tile = ComposeBridges.paddingAll(ComposeBridges.size(ComposeBridges.background(used, ComposeUtilsKt.swatch(colour),
                RoundedCornerShapeKt.getCircleShape()), size), size / 6.0F);
        ComposeResources.icon((ImageVector) IconLibrary.ICONS.get(avatar), tile, size, ComposeBridges.boxedColor(ColorTheme.deepSurface), composer, 0, 0);
    }
}
