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

    /**
     * One channel's check (the Dest$CheckChannel screen, CheckChannelRoute; ScheduledRequest restarts it): its number and
     * name, then its guide options as cards (the suggestion first, then the other candidates, each once; the now/next card,
     * NowNextCard kind 1, "Using now" on the matched channel's own guide), choosing one handing it to onChoose; a channel with
     * none says nothing fits. Under them: look for more listings (while looking, its running text), no guide, and Help.
     * searching: listings are being looked for.
     */
    @SuppressWarnings("unchecked")
    public static void ListingSearchContent(WorkspaceRowItem row, long now, boolean searching, androidx.compose.ui.Modifier modifier,
            ActionCallback onChoose, Action onSearch, Action onNoGuide, Action onHelp, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1160489550);
        int dirty = changed | (composer.changedInstance(row) ? 4 : 2) | (composer.changed(now) ? 32 : 16) | (composer.changed(searching) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(true, dirty & 1)) {
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignments.start, composer, 0),
                    ComposeBridges.paddingSymmetric(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, 48.0F, 16.0F, 0));
            TextLabel.text(row.number != null ? row.number + "  " + row.name : row.name, TextStyles.title, null, ColorTheme.primaryText, 1, null,
                    composer, 0, 36);
            java.util.List<GuideOptionItem> options = new java.util.ArrayList<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            java.util.List<Object> all = new java.util.ArrayList<>();
            if (row.suggestion != null) {
                all.add(row.suggestion);
            }
            all.addAll(row.alternatives);
            for (Object value : all) {
                GuideOptionItem option = (GuideOptionItem) value;
                if (option.channelId != null && seen.add(option.guideId + "|" + option.channelId)) {
                    options.add(option);
                }
            }
            for (GuideOptionItem option : options) {
                composer.startMovableGroup(-1160489549, option.guideId + "|" + option.channelId);
                boolean usingNow = row.section == EventType.MATCHED && option.equals(row.suggestion);
                kotlin.jvm.functions.Function0<kotlin.Unit> choose = () -> {
                    onChoose.invoke(option);
                    return kotlin.Unit.INSTANCE;
                };
                kotlin.jvm.functions.Function4 card = ComposeOutlines.rememberComposableLambda(-1160489548,
                        new NowNextCard(usingNow, option, row.detailsLoaded, now), composer);
                SurfaceRow.Surface(choose, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                        Direction.Fill, SurfaceColor.surface, ColorTheme.surface, false, null, null, card, composer, 0, 224);
                composer.endMovableGroup();
            }
            if (options.isEmpty()) {
                composer.startReplaceGroup(-1160489547);
                TextLabel.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.tordavex.direct.R.string.sg_count_no_match_note, composer, 0),
                        TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
            } else {
                composer.startReplaceGroup(-1160489546);
            }
            composer.endReplaceGroup();
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignments.centerVertically, composer, 54),
                    androidx.compose.ui.Modifier.Companion);
            int searchText = searching ? com.tordavex.direct.R.string.sg_more_looking : com.tordavex.direct.R.string.sg_get_more;
            int[] labels = {searchText, com.tordavex.direct.R.string.sg_cg_none, com.tordavex.direct.R.string.sg_help};
            Action[] actions = {onSearch, onNoGuide, onHelp};
            for (int i = 0; i < 3; i++) {
                Action action = actions[i];
                kotlin.jvm.functions.Function0<kotlin.Unit> click = () -> {
                    action.run();
                    return kotlin.Unit.INSTANCE;
                };
                Buttons.button(androidx.compose.ui.res.StringResources_androidKt.stringResource(labels[i], composer, 0), click, null, null, false, 0.0F,
                        composer, 0, 4 | 8 | 16 | 32);
            }
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ScheduledRequest(row, now, searching, modifier, onChoose, onSearch, onNoGuide, onHelp,
                    changed));
        }
    }

    /**
     * Whether a value is a simple one that is kept as it is (DatabaseRowMapper mode 10): null, a
     * boolean, number, character or text, or an array of them.
     */
    public static boolean isSimpleValue(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof Character
                || value instanceof CharSequence) {
            return true;
        }
        if (value instanceof Object[]) {
            for (Object element : (Object[]) value) {
                if (!isSimpleValue(element)) {
                    return false;
                }
            }
            return true;
        }
        return value.getClass().isArray();
    }
}
