/*
 * R8-outlined helpers the lowered code still calls under this holder's name. rotateAfter(key,
 * keys): the keys that follow key in keys, then the ones before it, without key itself, so its
 * first element is the next key, wrapping round at the end (DispatchAction's kind 1 moves the
 * selection to it); a key not in keys gives all keys in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BinaryTableEncoder {
    private BinaryTableEncoder() {
    }

    public static List rotateAfter(String key, List keys) {
        int index = keys.indexOf(key);
        List rotated = new ArrayList(keys.subList(index + 1, keys.size()));
        if (index > 0) {
            rotated.addAll(keys.subList(0, index));
        }
        return rotated;
    }

    /** The title a guide switch shows for a chosen category: its name. */
    public static String getChannelTitle(CategoryItem2 item) {
        return item.name;
    }

    /**
     * A channel's card (Function2Lambda's kind 0): its logo tile (the logo text on the channel's brand
     * colour, 56 square) beside its number and name and what is on now, on the surface colour in a
     * rounded box padded 12, ringed in the accent colour while selected. The card only shows the
     * channel: whoever places it owns its focus and clicks.
     */
    @SuppressWarnings("unchecked")
    public static void ChannelCard(com.tordavex.core.presentation.model.ChannelSummary channel, boolean selected,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1160489553);
        int dirty = changed | (composer.changedInstance(channel) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            androidx.compose.ui.Modifier card = ComposeBridges.background(modifier, ColorTheme.surface, SurfaceColor.surface);
            if (selected) {
                card = ComposeBridges.border(card, 2.0F, ColorTheme.accent, SurfaceColor.surface);
            }
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignments.centerVertically, composer, 54),
                    ComposeBridges.paddingAll(card, 12.0F));
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignments.center, false),
                    ComposeBridges.background(ComposeBridges.size(androidx.compose.ui.Modifier.Companion, 56.0F), channel.brandColor, SurfaceColor.accent));
            TextLabel.text(channel.logoText, TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
            composer.endNode();
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignments.start, composer, 0),
                    androidx.compose.ui.Modifier.Companion);
            TextLabel.text(channel.number + "  " + channel.name, TextStyles.subtitle, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
            com.tordavex.core.presentation.model.Programme now = channel.now;
            if (now != null) {
                composer.startReplaceGroup(-1160489552);
                TextLabel.text(now.title, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
            } else {
                composer.startReplaceGroup(-1160489551);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new Function2Lambda(channel, selected, modifier, changed, (byte) 0));
        }
    }

    /**
     * A filled button with no label (Function2Lambda's kind 1): a pill on the accent colour that runs
     * the action when chosen; disabled, it sits on the surface colour and does nothing. Its size is
     * the modifier's.
     */
    @SuppressWarnings("unchecked")
    public static void composeFillButton(int changed, Action action, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier modifier, boolean enabled) {
        composer.startRestartGroup(1419003406);
        int dirty = changed | (composer.changedInstance(action) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            if ((dirty & 0xe) == 4 || (dirty & 0x380) == 256 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    if (enabled) {
                        action.run();
                    }
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function4 content = ComposeOutlines.rememberComposableLambda(1419003407,
                    (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> kotlin.Unit.INSTANCE, composer);
            SurfaceRow.Surface((kotlin.jvm.functions.Function0) remembered, modifier, Direction.Fill, SurfaceColor.pill,
                    enabled ? ColorTheme.accent : ColorTheme.surface, false, null, null, content, composer, 0, 224);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new Function2Lambda(changed, action, modifier, enabled));
        }
    }
}
