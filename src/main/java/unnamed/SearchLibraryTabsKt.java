/*
 * The Search tab's source tabs (SearchSourceTabs, restarted by StreamingJob, the tree's one trace of it:
 * its fifteen arguments' types; written from them and from the guide's provider entries, GroupPicker):
 * with several playlist sources (flag), a row of entries above the search field: "All providers" (its
 * label given as name) and each source, each with how many of the query's hits (result) it holds, the
 * chosen one (source; null for all) marked. Choosing "All providers" runs action, a source hands it to
 * owner; both only while enabled. Each entry is tagged "search:source:<source id>" ("*" for all). The
 * clock (timestamp), the orchestrator, event sink, live controller, engine settings, companion manager
 * and options the lambda also carries are not drawn from. Written lowered, like the screens beside it.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class SearchLibraryTabsKt {
    private SearchLibraryTabsKt() {
    }

    public static void SearchSourceTabs(TabOwner owner, TabState state, long timestamp, boolean flag, NullaryFunction action,
            ChannelList channelList, EventSink eventSink, PlaybackController playback, EngineModePrefs engineModePrefs, SearchResult result,
            String name, ContentSource source, ApiClient apiClient, ExtraOptions extra, boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(-1536478213);
        if (flag) {
            composer.startReplaceGroup(-1536478214);
            Modifier scroll = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    ComposeOutlines.rememberScrollState(composer, 0), true, null, false);
            DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getTop(), composer, 0), scroll);
            entry(name + "  " + SearchSourceTabPartsKt.count(result), source == null, "search:source:*", () -> {
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }, composer);
            for (ContentSource tab : state.sources) {
                composer.startMovableGroup(-1536478215, tab.sourceId);
                entry(tab.name + "  " + SearchSourceTabPartsKt.count(SearchSourceTabPartsKt.of(result, tab)),
                        source != null && source.sourceId.equals(tab.sourceId), "search:source:" + tab.sourceId, () -> {
                            if (enabled) {
                                owner.select(tab);
                            }
                            return Unit.INSTANCE;
                        }, composer);
                composer.endMovableGroup();
            }
            composer.endNode();
        } else {
            composer.startReplaceGroup(-1536478216);
        }
        composer.endReplaceGroup();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new StreamingJob(owner, state, timestamp, flag, action, channelList, eventSink, playback, engineModePrefs, result,
                    name, source, apiClient, extra, enabled, changed, (byte) 0));
        }
    }

    /** One tab: its label on a surface (marked while chosen), as the guide picker's entries. */
    private static void entry(String text, boolean selected, String tag, Function0 onClick, Composer composer) {
        Function4 content = (Function4<Object, Boolean, Composer, Integer, Unit>) (box, focused, c, changed) -> {
            CoreViewUtils.text(text, TypeStyles.LABEL, ComposeBridges.paddingSymmetric(Modifier.Companion, 14.0F, 8.0F, 0),
                    focused ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, c, 0, 32);
            return Unit.INSTANCE;
        };
        SurfaceRow.Surface(onClick, GuideModifiers.tagged(Modifier.Companion, tag), Direction.Fill, AppShapes.SMALL,
                ColorTheme.surface, selected, null, null, content, composer, 0, 0xC0);
    }
}
