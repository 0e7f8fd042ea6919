/*
 * The detail screens' controls. Button: a focusable rounded surface (SurfaceRow, filled while
 * focused) in its style's colour, holding the label centred; default bits 4 modifier, 16 primary,
 * 32 minimum width. A primary button's label is set strong. ProgressBar: a track of the given height
 * (default 4) filled from the start to the fraction (clamped to 0..1); default bits 4 fill colour
 * (accent), 8 track colour (outline), 16 height.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Both composables wrap their drawing in a replace group with a fixed key, and they must end in
 * the reverse order they opened. Button remembers a label lambda and hands it to
 * SurfaceRow.Surface, which supplies the box scope and the focus flag on each pass. ProgressBar
 * opens a box node whose background is the rounded track, then draws a child box sized to the
 * fraction of its width.
 */
public final class Controls {
    private Controls() {
    }

    public static void Button(String label, Function0 onClick, Modifier modifier, ButtonStyle style, boolean primary, float minWidth,
                              Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-2131036311);
        // Default bit 4 or a null modifier both fall back to Modifier.Companion.
        Modifier base = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        // A minimum width of zero or less skips the width constraint, the same as default bit 32.
        Modifier sized = (defaults & 32) != 0 || minWidth <= 0.0F ? base : ComposeBridges.width(base, minWidth);
        // Default bit 16 sets strong to false even when primary is true.
        boolean strong = (defaults & 16) == 0 && primary;
        Function4 content = ComposeOutlines.rememberComposableLambda(-2131036310,
                (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                    Composer rc = (Composer) c;
                    // The label is centred in the surface's box, with 20 padding on the sides and
                    // 10 above and below.
                    Modifier centred = ComposeBridges.paddingSymmetric(((BoxScope) scope).align(Modifier.Companion, Alignment.Companion.getCenter()),
                            20.0F, 10.0F, 0);
                    TextLabel.Text(label, strong ? TextStyles.bodyStrong : TextStyles.body, centred,
                            (Boolean) focused ? ColorTheme.focusedText : style.contentColor, 1, null, rc, 0, 32);
                    return Unit.INSTANCE;
                }, composer);
        SurfaceRow.Surface(onClick, sized, Direction.Fill, ComposeBridges.roundedCornerShape(8.0F), style.containerColor, false, null, null,
                content, composer, 0, 192);
        composer.endReplaceGroup();
    }

    public static void ProgressBar(float fraction, Modifier modifier, long color, long trackColor, float height, Composer composer,
                                   int changed, int defaults) {
        composer.startReplaceGroup(-2131036309);
        long fill = (defaults & 4) != 0 ? ColorTheme.accent : color;
        long track = (defaults & 8) != 0 ? ColorTheme.outline : trackColor;
        // A height of zero or less falls back to 4, the same as default bit 16.
        float barHeight = (defaults & 16) != 0 || height <= 0.0F ? 4.0F : height;
        // Half the height as the corner radius rounds the ends fully: height 4 gives radius 2.
        Modifier bar = ComposeBridges.background(ComposeBridges.height(modifier, barHeight), track, ComposeBridges.roundedCornerShape(barHeight / 2));
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenterStart(), false), bar);
        // For example, 1.3 becomes 1 and -0.2 becomes 0, so fillMaxWidth always gets a fraction
        // within 0..1.
        float part = Math.max(0.0F, Math.min(1.0F, fraction));
        ComposeOutlines.Box(ComposeBridges.background(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, part), 1.0F), fill,
                ComposeBridges.roundedCornerShape(barHeight / 2)), composer, 0);
        // This closes the node DesignNodes.open started, and it must come before the group ends.
        composer.endNode();
        composer.endReplaceGroup();
    }
}
