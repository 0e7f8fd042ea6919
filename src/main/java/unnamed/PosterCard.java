/*
 * The poster card of the Movies and Series grids (ItemRowContent's card branch): a focusable 2:3
 * surface (SurfaceRow, Direction.Lift: it grows and is ringed in white while focused) coloured by
 * the artwork's seed (the artwork itself is not loaded: no image composable is in the build), the
 * title at its foot, a bar of the watch progress when there is some, and a round mark in the
 * positive colour at its top end when the title is watched. It is written lowered, like its caller
 * (default bits: 8 modifier, 16 progress, 32 subtitle, 64 badge, 512 onFocusChanged).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PosterCard {
    private PosterCard() {
    }

    /** The card's size: a 2:3 poster. */
    static final float WIDTH = 132.0F;
    static final float HEIGHT = 198.0F;

    /** Dark tones a seed picks from, so neighbouring titles differ. */
    private static final long[] TONES = {
            ColorKt.Color(0xFF3A2A4FL), ColorKt.Color(0xFF1F3A4FL), ColorKt.Color(0xFF4F2A2AL), ColorKt.Color(0xFF27452EL),
            ColorKt.Color(0xFF4A3F22L), ColorKt.Color(0xFF22404AL), ColorKt.Color(0xFF3F2F3FL), ColorKt.Color(0xFF2F3347L)};

    /** The tone of a seed (the artwork's seed, else the title); the same seed always gives the same tone. */
    static long tone(String seed) {
        return TONES[Math.floorMod(seed == null ? 0 : seed.hashCode(), TONES.length)];
    }

    public static void render(String title, String seed, Function0 onClick, Modifier modifier, float progress, String subtitle,
                              String badge, String imageUrl, boolean watched, Function1 onFocusChanged, Composer composer,
                              int changed, int defaults) {
        composer.startReplaceGroup(-1371450271);
        Modifier used = (defaults & 8) != 0 || modifier == null ? Modifier.Companion : modifier;
        float usedProgress = (defaults & 16) != 0 ? 0.0F : progress;
        String usedSubtitle = (defaults & 32) != 0 ? null : subtitle;
        String usedBadge = (defaults & 64) != 0 ? null : badge;
        Function1 focusListener = (defaults & 512) != 0 ? null : onFocusChanged;
        Function4 content = ComposeOutlines.rememberComposableLambda(-1371450270,
                (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                    drawContent((Composer) c, title, usedSubtitle, usedBadge, usedProgress, watched);
                    return Unit.INSTANCE;
                }, composer);
        SurfaceRow.Surface(onClick, ComposeBridges.size(used, WIDTH, HEIGHT), Direction.Lift, SurfaceColor.surface,
                tone(seed != null ? seed : title), false, null, focusListener, content, composer, 0, focusListener == null ? 192 : 64);
        composer.endReplaceGroup();
    }

    private static void drawContent(Composer composer, String title, String subtitle, String badge, float progress, boolean watched) {
        Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false), fill);
        // The title (and the subtitle or badge under it) at the card's foot.
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(Arrangement.INSTANCE.getBottom(),
                Alignment.Companion.getStart(), composer, 0), ComposeBridges.paddingAll(fill, 8.0F));
        TextLabel.Text(title, TextStyles.label, null, ColorTheme.primaryText, 3, null, composer, 0, 36);
        if (subtitle != null || badge != null) {
            TextLabel.Text(subtitle != null ? subtitle : badge, TextStyles.footnote, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        }
        if (progress > 0.0F) {
            Modifier track = ComposeBridges.background(ComposeBridges.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    ComposeBridges.padding(Modifier.Companion, 0.0F, 6.0F, 0.0F, 0.0F, 13), 1.0F), 3.0F), ColorTheme.outline, SurfaceColor.pill);
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false), track);
            ComposeOutlines.Box(ComposeBridges.background(ComposeBridges.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    Modifier.Companion, Math.min(progress, 1.0F)), 3.0F), ColorTheme.accent, SurfaceColor.pill), composer, 0);
            composer.endNode();
        }
        composer.endNode();
        if (watched) {
            Modifier mark = ComposeBridges.background(ComposeBridges.size(ComposeBridges.padding(
                    androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getTopEnd()),
                    0.0F, 8.0F, 8.0F, 0.0F, 0), 10.0F), ColorTheme.positive, SurfaceColor.CIRCLE);
            ComposeOutlines.Box(mark, composer, 0);
        }
        composer.endNode();
    }
}
