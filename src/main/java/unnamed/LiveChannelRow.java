/*
 * A Live TV channel row (what ChannelListItem hands each channel to; the tree names it ChannelRow, an
 * invented name the guide grid's row model also carries, and holds its body nowhere). Written
 * lowered, like its caller: a full-width focusable surface row (SurfaceRow, filled light while
 * focused, ringed in the accent colour when the channel is the current one) holding the channel's
 * number, its name, the programme on air with how far it has run at nowMs, and an accent dot when
 * the channel is a favourite. Choosing the row runs onClick, a long press onLongClick (the row's
 * menu action), taking focus onFocused.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LiveChannelRow {
    private LiveChannelRow() {
    }

    public static void render(ChannelSummary channel, long nowMs, boolean current, Modifier modifier, Function0 onFocused,
                              Function0 onClick, Function0 onLongClick, Composer composer, int changed) {
        composer.startReplaceGroup(-1702214331);
        Function1<Object, Unit> onFocusChanged = focused -> {
            if ((Boolean) focused) {
                onFocused.invoke();
            }
            return Unit.INSTANCE;
        };
        Function4<Object, Object, Object, Object, Object> content = (scope, focused, c, bits) -> {
            drawContent(channel, nowMs, (Boolean) focused, (Composer) c);
            return Unit.INSTANCE;
        };
        Modifier row = ModifierFactory.height(ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F).then(modifier);
        SurfaceRow.render(onClick, row, Direction.Fill, SurfaceColor.palette, TimeDefaults.fallback, current, onLongClick, onFocusChanged,
                (Function4) ComposeOutlines.rememberComposableLambda(-1702214330, content, composer), composer, 0, 0);
        composer.endReplaceGroup();
    }

    private static void drawContent(ChannelSummary channel, long nowMs, boolean focused, Composer composer) {
        long text = focused ? ColorTheme.focused : ColorTheme.primaryText;
        long subtext = focused ? ColorTheme.focusedSubtext : ColorTheme.secondaryText;
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getCenterVertically(),
                composer, 0), ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 12.0F, 0.0F, 0));
        if (channel.number > 0) {
            composer.startReplaceGroup(-1702214329);
            TextLabel.Text(String.valueOf(channel.number), TextStyles.label, ComposeBridges.width(Modifier.Companion, 40.0F), subtext, 1, null,
                    composer, 0, 32);
        } else {
            composer.startReplaceGroup(-1702214328);
        }
        composer.endReplaceGroup();
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(2.0F), Alignment.Companion.getStart(), composer, 0),
                ComposeBridges.layoutWeight(1.0F, true));
        TextLabel.Text(channel.name, TextStyles.label, null, text, 1, null, composer, 0, 4 | 32);
        Programme now = channel.now;
        if (now != null) {
            composer.startReplaceGroup(-1702214327);
            TextLabel.Text(now.title, TextStyles.CAPTION, null, subtext, 1, null, composer, 0, 4 | 32);
            float seen = Math.max(0.0F, Math.min(1.0F, now.progressAt(nowMs)));
            BoxKt.Box(ComposeBridges.background(SizeKt.fillMaxWidth(ComposeBridges.height(Modifier.Companion, 2.0F), seen),
                    ColorTheme.accent, ComposeBridges.roundedCornerShape(1.0F)), composer, 0);
        } else {
            composer.startReplaceGroup(-1702214326);
        }
        composer.endReplaceGroup();
        composer.endNode();
        if (channel.favourite) {
            composer.startReplaceGroup(-1702214325);
            BoxKt.Box(ComposeBridges.background(ModifierFactory.requiredSize(Modifier.Companion, 8.0F), ColorTheme.accent,
                    ComposeBridges.roundedCornerShape(4.0F)), composer, 0);
        } else {
            composer.startReplaceGroup(-1702214324);
        }
        composer.endReplaceGroup();
        composer.endNode();
    }
}
