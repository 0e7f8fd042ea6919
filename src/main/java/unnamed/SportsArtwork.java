/*
 * The two artwork pieces the sports card draws (SportsCardKt), where the tree's own, ArtworkDefaults.roundedImage
 * and titleText, stand in an excluded file (its shapes and brushes have no values in the tree): an image
 * filling its box with rounded corners, loaded through the app's image loader (AppUtilsKt.artworkImage), the
 * callback told whether it loaded; and a channel's logo tile of the given size: the name, centred on the tile's
 * colour, with the logo over it once loaded.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SportsArtwork {
    private SportsArtwork() {
    }

    /** Default bits: 2 modifier, 4 onLoaded. */
    public static void roundedImage(String url, Modifier modifier, Function1 onLoaded, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-455157036);
        AppUtilsKt.artworkImage(url, (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier, ComposeBridges.roundedCornerShape(8.0F),
                false, url, true, (defaults & 4) != 0 ? null : onLoaded, (Function3) (scope, c, i) -> Unit.INSTANCE, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** Default bits: 4 modifier, 8 text colour, 16 logo, 32 logo colour, 64 size. */
    public static void titleText(String text, long backgroundColor, Modifier modifier, long textColor, String logoUrl, Color logoColor,
            ImageTint size, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-455157037);
        Modifier tile = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        if ((defaults & 64) == 0 && size != null) {
            tile = ComposeBridges.size(tile, size.width(), size.height());
        }
        String logo = (defaults & 16) != 0 ? null : logoUrl;
        long color = (defaults & 8) != 0 || textColor == 0L ? ColorTheme.primaryText : textColor;
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false),
                ComposeBridges.background(tile, backgroundColor, ComposeBridges.roundedCornerShape(4.0F)));
        TextLabel.Text(text, TextStyles.footnote, BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenter()), color, 1, null,
                composer, 0, 32);
        if (logo != null) {
            composer.startReplaceGroup(-455157038);
            AppUtilsKt.artworkImage(logo, ModifierFactory.fillMaxSize, ComposeBridges.roundedCornerShape(4.0F), false, logo, false, null,
                    (Function3) (scope, c, i) -> Unit.INSTANCE, composer, 0, 0);
        } else {
            composer.startReplaceGroup(-455157039);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
