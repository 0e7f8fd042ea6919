/*
 * The Search tab's screen (Dest$Search; the tree's own screen, ScreenRouter's DetailScreens.searchScreen and
 * SearchResultsScreen's file, are in no file): under the tab row, a lazy column whose items GuideSections
 * lays out from the search view model's state (ShellViewModel): the query field, "none" when a query found
 * nothing, the channels, movies and series found, the guide search button and the programmes it found.
 * A channel or a programme chosen plays its channel (PlayerNavigator, the channels found as the zap list), a
 * movie or series chosen opens its details (Dest$MovieDetail / Dest$SeriesDetail by its content key
 * "sourceId|remoteKey"). Written lowered, like the screens beside it; the sections' rows share the helpers
 * below (a titled rail of cells, as Home draws its rows). Each cell is tagged "search:<kind>:<key>". With several
 * playlist sources, the source tabs (SearchLibraryTabsKt.SearchSourceTabs) stand above the field while a query is typed.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchResultsScreenKt {
    private SearchResultsScreenKt() {
    }

    public static void SearchResultsScreen(ShellViewModel model, PlaybackViewModel player, StateHolder2 navigator, Modifier modifier,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1677877153);
        GuideState state = ComposeOutlines.collectAsState(model.stateView, composer, 0).getValue();
        Object callbacks = composer.rememberedValue();
        if (callbacks == Composer.Companion.getEmpty()) {
            callbacks = new ActionCallback3[]{
                    text -> {
                        model.onQuery((String) text);
                        return Unit.INSTANCE;
                    },
                    channel -> {
                        List<String> keys = new ArrayList<>();
                        for (ChannelEntity found : model.stateView.getValue().channels) {
                            keys.add(key(found.sourceId, found.remoteKey));
                        }
                        ChannelEntity chosen = (ChannelEntity) channel;
                        new PlayerNavigator(player, navigator, (byte) 0).invoke(key(chosen.sourceId, chosen.remoteKey), keys);
                        return Unit.INSTANCE;
                    },
                    title -> {
                        navigator.navigate(title instanceof SeriesEntity
                                ? new com.tordavex.app.shell.Dest$SeriesDetail(key(((SeriesEntity) title).sourceId, ((SeriesEntity) title).remoteKey))
                                : new com.tordavex.app.shell.Dest$MovieDetail(key(((MovieEntity) title).sourceId, ((MovieEntity) title).remoteKey)));
                        return Unit.INSTANCE;
                    }};
            composer.updateRememberedValue(callbacks);
        }
        ActionCallback3[] sources = (ActionCallback3[]) callbacks;
        GuideSections sections = new GuideSections(state, sources[0], sources[1], Collections.emptySet(), sources[2], model::searchGuide,
                (Long) model.dispatcher.invoke());
        // The source tabs (SearchSourceTabs), with several playlist sources and a query: above the field.
        TabState tabs = ComposeOutlines.collectAsState(model.sourceTabs, composer, 0).getValue();
        String allSources = StringResources_androidKt.stringResource(com.tordavex.direct.R.string.guide_all_providers, composer, 0);
        boolean showTabs = state.hasQuery && tabs.sources.size() > 1;
        long now = (Long) model.dispatcher.invoke();
        Function1<LazyListScope, Unit> content = scope -> {
            if (showTabs) {
                scope.item("sources", null, (kotlin.jvm.functions.Function3) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1677877157, true,
                        (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (item, c, changed2) -> {
                            SearchLibraryTabsKt.SearchSourceTabs(model::selectSource, tabs, now, showTabs, () -> {
                                model.selectSource(null);
                                return Unit.INSTANCE;
                            }, null, null, null, null, tabs.found, allSources, tabs.selected, null, null,
                                    state.guideStatus != LoadStatus.LOADING, (Composer) c, 0);
                            return Unit.INSTANCE;
                        }));
            }
            sections.invoke(scope);
            return Unit.INSTANCE;
        };
        LazyDslKt.LazyColumn(ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(modifier, 1.0F), 48.0F, 0.0F, 2), null, null, false,
                ComposeBridges.spacedBy(20.0F), null, null, false, null, content, composer, 0, 494);
        composer.endReplaceGroup();
    }

    /** A content key: source id and remote key (ContentRepository's form). */
    static String key(String sourceId, String remoteKey) {
        return sourceId + "|" + remoteKey;
    }

    /** Opens a rail: a column holding the title and a horizontally scrolling row (closed by closeRail). */
    static void openRail(int titleId, Composer composer) {
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F),
                Alignment.Companion.getStart(), composer, 0), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
        TextLabel.Text(StringResources_androidKt.stringResource(titleId, composer, 0), TextStyles.SUBTITLE, null, ColorTheme.primaryText, 1,
                null, composer, 0, 4 | 32);
        Modifier scroll = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                ComposeOutlines.rememberScrollState(composer, 0), true, null, false);
        DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getTop(),
                composer, 0), scroll);
    }

    static void closeRail(Composer composer) {
        composer.endNode();
        composer.endNode();
    }

    /** One cell, tagged: a rounded surface with its title and an optional caption; chosen, it runs onClick. */
    static void cell(String tag, String title, String caption, Function0<Unit> onClick, Composer composer) {
        composer.startMovableGroup(-1677877154, tag);
        Modifier cell = TabRowModifiers.cell(TestTagKt.testTag(ComposeBridges.width(Modifier.Companion, 220.0F), tag), onClick);
        Modifier surface = ComposeBridges.paddingAll(ComposeBridges.background(cell, ColorTheme.surface,
                ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F),
                Alignment.Companion.getStart(), composer, 0), surface);
        TextLabel.Text(title, TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
        if (caption != null) {
            composer.startReplaceGroup(-1677877155);
            TextLabel.Text(caption, TextStyles.CAPTION, null, ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
        } else {
            composer.startReplaceGroup(-1677877156);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endMovableGroup();
    }

    /**
     * A search suggestion (LazyTask kind 2 restarts it): a pill (Buttons' surface: light while
     * focused, ringed while selected, accent-filled for a primary style) holding the suggestion's
     * text on one line. The click runs the action, a long press the second one. Written lowered.
     */
    public static void SearchSuggestionButton(SuggestionModel model, boolean selected, NullaryFunction onClick,
                                              NullaryFunction onLongClick, SuggestionStyle style, Composer composer, int changed) {
        composer.startRestartGroup(1460271655);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(model) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onLongClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(style) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 0x2492, dirty & 1)) {
            kotlin.jvm.functions.Function4 content = ComposeOutlines.rememberComposableLambda(1460271656,
                    (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                        Composer inner = (Composer) c;
                        DesignNodes.open(inner, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false),
                                ComposeBridges.paddingSymmetric(Modifier.Companion, 16.0F, 8.0F, 0));
                        TextLabel.Text(model.text, TextStyles.label, null, 0L, 1, null, inner, 0, 40);
                        inner.endNode();
                        return kotlin.Unit.INSTANCE;
                    }, composer);
            boolean primary = style != null && style.primary;
            SurfaceRow.Surface(onClick, Modifier.Companion, Direction.Fill, SurfaceColor.pill, primary ? ColorTheme.accent : ColorTheme.surface,
                    selected, onLongClick, null, content, composer, 0, 130);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LazyTask(model, selected, onClick, onLongClick, style, changed));
        }
    }
}
