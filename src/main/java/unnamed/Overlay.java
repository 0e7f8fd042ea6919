/*
 * The guide's logo and artwork boxes. channelLogo draws a channel's logo box of the given size
 * (LayoutBox, default 40 x 24 dp): the monogram text centred on the brand colour, in the text colour
 * given (white by default); remoteImage draws a remote picture's box in the given shape, in the
 * placeholder colour while there is no picture (no image loader is in the build: the logo and
 * artwork URLs are not fetched). Both are written lowered like their callers: composer, change
 * mask, default mask (channelLogo: 4 modifier, 8 text colour, 16 url, 32 fallback colour, 64 size;
 * remoteImage: 2 modifier, 4 shape, 8 crossfade, 16 description, 32 dim, 64 error colour, 128 scale).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

public final class Overlay {
    private Overlay() {
    }

    public static void channelLogo(String text, long brandColor, Modifier modifier, long textColor, String logoUrl, Color fallbackColor,
                                   LayoutBox size, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1107431027);
        Modifier base = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        LayoutBox box = (defaults & 64) != 0 || size == null ? new LayoutBox(DpSizes.of(GuideUi.ICON_SIZE, 24.0F)) : size;
        long ink = (defaults & 8) != 0 || textColor == 0L ? ColorTheme.primaryText : textColor;
        long fill = brandColor != 0L ? brandColor : fallbackColor != null ? ComposeBridges.unboxColor(fallbackColor) : ColorTheme.surface;
        Modifier logo = ComposeBridges.background(ClipKt.clip(ComposeBridges.size(base, box.width(), box.height()), AppShapes.SMALL), fill,
                RectangleShapeKt.getRectangleShape());
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), logo);
        CoreViewUtils.text(text == null ? "" : text, TypeStyles.CAPTION, null, ink, 1, null, composer, 0, 36);
        composer.endNode();
        composer.endReplaceGroup();
    }

    public static void remoteImage(String url, Modifier modifier, Shape shape, boolean crossfade, String description, boolean dim,
                                   Color errorColor, ContentScale scale, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1107431028);
        Modifier base = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        Shape used = (defaults & 4) != 0 || shape == null ? RectangleShapeKt.getRectangleShape() : shape;
        long fill = url == null && errorColor != null ? ComposeBridges.unboxColor(errorColor) : ImageDefaults.DEFAULT.placeholderColor;
        BoxKt.Box(ComposeBridges.background(ClipKt.clip(base, used), dim ? ColorKt.Color(0x99000000L) : fill, RectangleShapeKt.getRectangleShape()),
                composer, 0);
        composer.endReplaceGroup();
    }
}
