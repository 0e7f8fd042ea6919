/*
 * The app's status chip: a short label (a stream tag such as "HD" or "5.1", a badge count, a
 * "refreshing" note) drawn on one line in a small rounded box whose colours follow its state. A
 * plain chip is a dark surface with secondary text; a highlighted chip is filled with the accent
 * colour; a focused chip turns light with dark text, as focused rows do. The callers name it
 * StatusChip.chip / StatusChip.show and DecoderUtils.StatusChip; uhdBadge is the same chip showing
 * "4K", the label ChannelCardContent gives the UHD tag. It is written lowered, like its callers: it
 * takes the composer and the caller's change and default masks (default bits: 2 modifier, 4
 * highlighted, 8 focused), skips itself when nothing it draws has changed, and registers itself
 * to be rerun alone.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

public final class StatusChip {
    private StatusChip() {
    }

    /** Corner radius, horizontal and vertical padding of the chip, in dp. */
    private static final float RADIUS = 4.0F;
    private static final float PAD_H = 6.0F;
    private static final float PAD_V = 2.0F;

    public static void chip(String label, Modifier modifier, boolean highlighted, boolean focused,
                            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1779325201);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(label) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(highlighted) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(focused) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 0x492, dirty & 1)) {
            Modifier used = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
            boolean isHighlighted = (defaults & 4) == 0 && highlighted;
            boolean isFocused = (defaults & 8) == 0 && focused;
            long fill = isFocused ? ColorTheme.primaryText : isHighlighted ? ColorTheme.accent : ColorTheme.surface;
            long ink = isFocused ? ColorTheme.focusedText : isHighlighted ? ColorTheme.primaryText : ColorTheme.secondaryText;
            Modifier box = ComposeBridges.paddingSymmetric(
                    ComposeBridges.background(used, fill, ComposeBridges.roundedCornerShape(RADIUS)), PAD_H, PAD_V, 0);
            MeasurePolicy policy = ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            DesignNodes.open(composer, policy, box);
            TextLabel.Text(label, TextStyles.tag, null, ink, 1, null, composer, dirty & 0xe, 36);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                chip(label, modifier, highlighted, focused, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    public static void show(String label, Modifier modifier, boolean highlighted, boolean focused,
                            Composer composer, int changed, int defaults) {
        chip(label, modifier, highlighted, focused, composer, changed, defaults);
    }

    /** The UHD tag's chip (its own change mask is not needed: the chip compares its arguments). */
    public static void uhdBadge(int changed, Composer composer, Modifier modifier, boolean focused) {
        chip("4K", modifier, false, focused, composer, 0, modifier == null ? 6 : 4);
    }
}
