/*
 * The match workspace's check list (TokenSplitter.render, restarted by SuspendAction kind 1): the
 * channels waiting for the user (the state's rows) one under another, each row drawn by
 * ProgrammeListComposer in its check-list mode. OK on a row approves its suggestion (the workspace
 * gets EntryHandled) and focus moves to the next row; the row stays, marked approved, and OK on it
 * again opens the channel's choices, as hold OK (ItemAction) does on any row. A header gives the
 * count still to check and a Help button; the footer the keys. Lowered by hand like its sibling,
 * ChannelGuideScreens.GuideContent, whose pieces it shares (Cache, the focus handle, the list).
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import com.tordavex.direct.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class CheckChannelsScreen {
    private CheckChannelsScreen() {
    }

    /**
     * focusKey is the row to focus first (null: the first row). onEvent takes the workspace's
     * actions, onOpen a row's key (its choices), onHelp opens the help.
     */
    public static void render(MatchWorkspaceUiState state, UnaryFunction onEvent, String focusKey, UnaryFunction onOpen, ZeroArgFunction onHelp,
                              Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1268439014);
        if (composer.shouldExecute(true, changed & 1)) {
            Object empty = Composer.Companion.getEmpty();
            ActionCallback3 events = onEvent::invoke;
            ActionCallback3 open = onOpen::invoke;
            // Remembered once per visit: the rows dealt with, the focus handle, whether focus was
            // given and the key of the row to focus (the first one given, then the next row).
            Object cacheValue = composer.rememberedValue();
            if (cacheValue == empty) {
                cacheValue = new Cache();
                composer.updateRememberedValue(cacheValue);
            }
            Cache cache = (Cache) cacheValue;
            Object focusValue = composer.rememberedValue();
            FocusTarget focus = (FocusTarget) (focusValue == empty ? ComposeHelpers.createFocusTarget(composer) : focusValue);
            Object givenValue = composer.rememberedValue();
            if (givenValue == empty) {
                givenValue = AppHelpersKt.createMutableState(focusKey == null);
                composer.updateRememberedValue(givenValue);
            }
            MutableState given = (MutableState) givenValue;
            Object keyValue = composer.rememberedValue();
            if (keyValue == empty) {
                keyValue = AppHelpersKt.createMutableState(focusKey);
                composer.updateRememberedValue(keyValue);
            }
            MutableState nextKey = (MutableState) keyValue;
            int revision = cache.revision.getIntValue();
            boolean rowsChanged = composer.changed(state.rows) | composer.changed(revision);
            Object entriesValue = composer.rememberedValue();
            if (rowsChanged || entriesValue == empty) {
                entriesValue = cache.filter(state.rows);
                composer.updateRememberedValue(entriesValue);
            }
            List entries = (List) entriesValue;

            DesignNodes.open(composer, ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getStart(),
                    composer, 6), MediaUtils.padSymmetric(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0F), 48.0F, 24.0F));
            DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getCenterVertically(),
                    composer, 54), ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0F));
            TextLabel.text(ResourceStrings.get(R.string.sg_section_to_check), TextStyles.title, null, 0L, 0, null, composer, 0, 60);
            Integer waiting = (Integer) state.counts.get(EventType.NEEDS_YOU);
            TextLabel.text(ResourceStrings.getQuantityString(R.plurals.sg_channels_count, waiting == null ? 0 : waiting,
                    String.format("%,d", waiting == null ? 0 : waiting)), TextStyles.body, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), ColorTheme.secondaryText, 0, null,
                    composer, 0, 48);
            DecoderUtils.PanelCard(ResourceStrings.get(R.string.sg_help), (xz1) onHelp::invoke, null, null, false, 34.0F, composer, 0, 28);
            composer.endNode();
            if (entries.isEmpty() && !state.loading) {
                composer.startReplaceGroup(1268439015);
                TextLabel.text(ResourceStrings.get(R.string.sg_nothing_to_check), TextStyles.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
                composer.endReplaceGroup();
            } else if (state.loading) {
                composer.startReplaceGroup(1268439016);
                ProgressViews.show(state.loadingState, ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0F), composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1268439017);
                composer.endReplaceGroup();
            }
            ActionCallback3 content = scope -> {
                ProgrammeListComposer row = new ProgrammeListComposer(entries, state, events, open, entries, cache, focus, given, nextKey);
                ((LazyListScope) scope).items(entries.size(), index -> ((ListEntry) entries.get((Integer) index)).item.key, index -> null,
                        (Function4) new ComposableLambdaImpl(1853201608, true, row));
                return Unit.INSTANCE;
            };
            ListScrollState list = ScrollStates.remember(0, 3, composer);
            LazyLists.column(FocusModifiers.attach(ModifierFactory.fillMaxWidth(ColumnScopes.remaining(), 1.0F), FocusTarget.DEFAULT), list,
                    MediaUtils.paddingValues(4.0F, 1), ComposeBridges.spacedBy(4.0F), null, null, true, null, content, composer, 0, 488);
            MatchWorkspaceParts.openRow(composer, 18.0F, Modifier.Companion);
            DecoderUtils.KeyHint("OK", ResourceStrings.get(R.string.sg_hint_approve), null, composer, 6);
            DecoderUtils.KeyHint(ResourceStrings.get(R.string.sg_key_hold_ok), ResourceStrings.get(R.string.sg_hint_pick_another), null, composer, 0);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SuspendAction(state, onEvent, focusKey, onOpen, onHelp, modifier, changed, (byte) 1));
        }
    }
}
