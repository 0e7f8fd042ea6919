/*
 * Browse by station (Dest$LiveBrowse, the root of the Verso View tab), over the shell session's
 * StationBrowseModel: the station catalogue's kinds down the left side, each a category row of
 * ItemRowContent (its category branch: the kind's name from browse_genre_* and its station count, the
 * chosen kind marked), and the chosen kind's stations to the right, each its name with its number of
 * feeds. Above both, the hub's "What to watch" row (BrowseScreenContent): the kinds as tiles with their counts, a tile
 * choosing its kind. Choosing a kind reads its stations. Under them (alone while no station is stored) the entry to the sports week
 * (Dest$Sports, which ScreenRouter counts among the browse screens; no line of the tree opens it). The tree's other browse pieces
 * (BrowseComponents' demo rows) wait on classes in no file. Written lowered, like the screens
 * beside it; it draws nothing until the catalogue is read.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class StationBrowseScreen {
    private StationBrowseScreen() {
    }

    /** The catalogue kind's name (browse_genre_*). */
    static int label(Genre kind) {
        switch (kind) {
            case SPORTS: return R.string.browse_genre_sports;
            case NEWS: return R.string.browse_genre_news;
            case KIDS: return R.string.browse_genre_kids;
            case ENTERTAINMENT: return R.string.browse_genre_entertainment;
            case MUSIC: return R.string.browse_genre_music;
            case DOCS: return R.string.browse_genre_docs;
            default: return R.string.browse_genre_movies;
        }
    }

    public static void show(StationBrowseModel model, StateHolder2 nav, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(1652305411);
        StationBrowseState state = ComposeOutlines.collectAsState(model.getState(), composer, 0).getValue();
        Object onKind = composer.rememberedValue();
        if (onKind == Composer.Companion.getEmpty()) {
            onKind = (Function1<Object, Unit>) item -> {
                model.select(Genre.valueOf(((CategoryItem2) item).key));
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onKind);
        }
        if (state != null) {
            List<CategoryItem2> kinds = new ArrayList<>();
            for (int i = 0; i < state.kinds.size(); i++) {
                Genre kind = state.kinds.get(i);
                kinds.add(new CategoryItem2(state.counts.get(i), kind.name(), StringResources_androidKt.stringResource(label(kind), composer, 0)));
            }
            // The hub's "What to watch" row (the first commit's BrowseScreenContent): a tile per kind with its station count,
            // choosing one as the kinds' column does; then the kinds and the chosen kind's stations.
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 54),
                    SizeKt.fillMaxSize(modifier, 1.0F));
            whatToWatch(model, state, composer);
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(24.0F), Alignment.Companion.getTop(), composer, 54),
                    ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 32.0F, 16.0F, 0));
            ItemRowContent kindRow = new ItemRowContent(kinds, (Function1) onKind, state.selected.name(), (byte) 1);
            int count = kinds.size();
            Function1<LazyListScope, Unit> kindList = scope -> {
                scope.items(count, null, index -> null, (Function4) new ComposableLambdaImpl(1652305412, true, kindRow));
                return Unit.INSTANCE;
            };
            LazyDslKt.LazyColumn(ComposeBridges.width(Modifier.Companion, 240.0F), null, null, false, ComposeBridges.spacedBy(4.0F), null, null,
                    false, null, kindList, composer, 0, 494);
            // The chosen kind's stations.
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getStart(),
                    composer, 54), ComposeBridges.layoutWeight(1.0F, true));
            for (StationEntry station : state.stations) {
                composer.startMovableGroup(1652305413, station.getKey());
                DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getCenterVertically(),
                        composer, 54), Modifier.Companion);
                TextLabel.Text(station.getName(), TextStyles.body, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
                StatusChip.chip(String.valueOf(station.getFeedCount()), null, false, false, composer, 0, 2);
                composer.endNode();
                composer.endMovableGroup();
            }
            sportsEntry(nav, Modifier.Companion, composer);
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            sportsEntry(nav, ComposeBridges.paddingSymmetric(modifier, 32.0F, 16.0F, 0), composer);
        }
        composer.endReplaceGroup();
    }

    /**
     * The "What to watch" row (BrowseScreenContent, one lazy item): the catalogue's kinds as tiles (browse_genre_* and the
     * kind's station count), the catalogue read; a tile chosen selects its kind.
     */
    private static void whatToWatch(StationBrowseModel model, StationBrowseState state, Composer composer) {
        composer.startReplaceGroup(1652305415);
        List<unnamed.browse.BrowseCategory> tiles = new ArrayList<>();
        for (int i = 0; i < state.kinds.size(); i++) {
            Genre kind = state.kinds.get(i);
            tiles.add(new unnamed.browse.BrowseCategory(kind.name(), new TextResource(label(kind)), state.counts.get(i)));
        }
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            ActionCallback3 onTile = tile -> {
                model.select(Genre.valueOf(((unnamed.browse.BrowseCategory) tile).key));
                return Unit.INSTANCE;
            };
            remembered = new Object[]{onTile, new NavigationHandle(androidx.compose.ui.focus.FocusRequester.Companion.getDefault())};
            composer.updateRememberedValue(remembered);
        }
        Object[] held = (Object[]) remembered;
        BrowseScreenContent row = new BrowseScreenContent(false, false, false, (NavigationHandle) held[1], new TitleState(true, tiles), tiles,
                (ActionCallback3) held[0]);
        Function1<LazyListScope, Unit> rowList = scope -> {
            scope.item("what-to-watch", null, (kotlin.jvm.functions.Function3) new ComposableLambdaImpl(1652305416, true, row));
            return Unit.INSTANCE;
        };
        LazyDslKt.LazyColumn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, false, ComposeBridges.spacedBy(4.0F), null, null,
                false, null, rowList, composer, 0, 494);
        composer.endReplaceGroup();
    }

    /** The sports week's entry: the browse gate's sports eyebrow and body, opening Dest$Sports. */
    private static void sportsEntry(StateHolder2 nav, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(1652305414);
        Object open = composer.rememberedValue();
        if (open == Composer.Companion.getEmpty()) {
            open = (kotlin.jvm.functions.Function0<Unit>) () -> {
                nav.navigate(com.tordavex.app.shell.Dest$Sports.INSTANCE);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(open);
        }
        SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.browse_gate_sports_eyebrow, composer, 0),
                (kotlin.jvm.functions.Function0) open, androidx.compose.ui.platform.TestTagKt.testTag(modifier, "browse:sports"),
                StringResources_androidKt.stringResource(R.string.browse_gate_sports_body, composer, 0), null, null, true, false, null, null,
                null, composer, 0, 0, 16 | 32 | 128 | 256 | 512 | 1024);
        composer.endReplaceGroup();
    }
}
