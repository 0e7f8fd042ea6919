/*
 * The Home screen drawn over HomeViewModel's state (the tree's own, AppUtils2.HomeScreen, which
 * ScreenRouter calls as HomeSection.homeScreen, stands in an excluded dump with its lazy list,
 * shelf and hero content lambdas). Written lowered, like its callers: under the tab row a vertical
 * scroll of the state's parts in the order the tree's Home lists them: the selected hero (at first the
 * first of the heroes) with its synopsis over the hero rail (trending titles first, else the newest
 * movies; focusing one selects it, as the tree's Home keeps the selected hero's id), then one row per
 * non-empty rail, each titled as ScreenLambda titles the shelves (ds_shelf_*): continue watching
 * (each card's time left and a progress bar), new episodes, your channels (the live channels:
 * favourites, then the recent ones, each with the programme on air) and the state's shelves (ShelfRows: the tree's shelf cards; the
 * shelf's own label, else its kind's title). A channel cell reports its channel to onChannel (the
 * shell plays it), a card its card to onCard (the shell opens it). Each cell is tagged "home:<key>" (a shelf card "home:<kind>:<key>").
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Hero;
import com.tordavex.core.presentation.model.HomeUiState;
import com.tordavex.core.presentation.model.MediaCard;
import com.tordavex.core.presentation.model.MediaShelf;
import com.tordavex.direct.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeRows {
    /** The shelf titles by HomeSection ordinal, as ScreenLambda's shelf branch picks them. */
    private static final int[] SHELF_TITLES = {R.string.ds_shelf_continue_watching, R.string.ds_shelf_your_channels,
            R.string.ds_shelf_recent_movies, R.string.ds_shelf_recent_series, R.string.ds_shelf_new_episodes,
            R.string.ds_shelf_top_rated, R.string.ds_shelf_more_like_this, R.string.ds_all};

    private HomeRows() {
    }

    public static void show(HomeUiState state, Function1 onChannel, Function1 onCard, Composer composer, int changed) {
        composer.startReplaceGroup(1164127473);
        // Below the tab row (its top padding 14 and its entries' height), as the coming-soon cards sit.
        Modifier screen = ComposeBridges.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                ComposeOutlines.rememberScrollState(composer, 0), true, null, false), 48.0F, 72.0F, 48.0F, 24.0F, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(20.0F),
                Alignment.Companion.getStart(), composer, 0), screen);
        List heroes = state.heroes;
        // As the tree's Home keeps it: the selected hero's id (null at first, so the first hero shows; an id
        // no hero has any more falls back to the first too), set when a hero of the rail takes the focus.
        Object selectedHolder = composer.rememberedValue();
        if (selectedHolder == Composer.Companion.getEmpty()) {
            selectedHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(selectedHolder);
        }
        MutableState selectedHeroId = (MutableState) selectedHolder;
        Hero hero = null;
        for (Object item : heroes) {
            if (((Hero) item).key.equals(selectedHeroId.getValue())) {
                hero = (Hero) item;
            }
        }
        if (hero == null && !heroes.isEmpty()) {
            hero = (Hero) heroes.get(0);
        }
        if (hero != null) {
            composer.startReplaceGroup(1164127474);
            Modifier heroArea = TestTagKt.testTag(ComposeBridges.width(Modifier.Companion, 560.0F), "hero");
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F),
                    Alignment.Companion.getStart(), composer, 0), heroArea);
            TextLabel.Text(hero.title, TextStyles.TITLE, null, ColorTheme.primaryText, 2, null, composer, 0, 4 | 32);
            if (hero.synopsis != null && !hero.synopsis.isEmpty()) {
                composer.startReplaceGroup(1164127475);
                TextLabel.Text(hero.synopsis, TextStyles.CAPTION, null, ColorTheme.secondaryText, 3, null, composer, 0, 4 | 32);
            } else {
                composer.startReplaceGroup(1164127476);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The hero rail (trending titles first, else the newest movies): focusing one shows it above.
            DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getTop(),
                    composer, 0), ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    ComposeOutlines.rememberScrollState(composer, 0), true, null, false));
            for (Object item : heroes) {
                Hero entry = (Hero) item;
                composer.startMovableGroup(1164127493, entry.key);
                Modifier cell = FocusableKt.focusable(FocusChangedModifierKt.onFocusChanged(TestTagKt.testTag(
                        ComposeBridges.width(Modifier.Companion, 160.0F), "home:hero:" + entry.key), focus -> {
                            if (((FocusState) focus).isFocused()) {
                                selectedHeroId.setValue(entry.key);
                            }
                            return Unit.INSTANCE;
                        }), true, null);
                openCell(cell, composer);
                TextLabel.Text(entry.title, TextStyles.label, null, entry == hero ? ColorTheme.accent : ColorTheme.primaryText, 1,
                        null, composer, 0, 4 | 32);
                composer.endNode();
                composer.endMovableGroup();
            }
            composer.endNode();
        } else {
            composer.startReplaceGroup(1164127477);
        }
        composer.endReplaceGroup();
        cardRow(R.string.ds_shelf_continue_watching, null, state.continueWatching, onCard, composer);
        cardRow(R.string.ds_shelf_new_episodes, null, state.newEpisodes, onCard, composer);
        List channels = state.liveNow;
        if (!channels.isEmpty()) {
            composer.startReplaceGroup(1164127478);
            String title = StringResources_androidKt.stringResource(R.string.ds_shelf_your_channels, composer, 0);
            openRow(title, composer);
            for (Object item : channels) {
                ChannelSummary channel = (ChannelSummary) item;
                composer.startMovableGroup(1164127479, channel.key);
                Modifier cell = TabRowModifiers.cell(TestTagKt.testTag(ComposeBridges.width(Modifier.Companion, 220.0F),
                        "home:live:" + channel.key), () -> {
                            onChannel.invoke(channel);
                            return Unit.INSTANCE;
                        });
                openCell(cell, composer);
                TextLabel.Text(channel.name, TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
                if (channel.now != null) {
                    composer.startReplaceGroup(1164127480);
                    TextLabel.Text(channel.now.title, TextStyles.CAPTION, null, ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
                } else {
                    composer.startReplaceGroup(1164127481);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endMovableGroup();
            }
            closeRow(composer);
        } else {
            composer.startReplaceGroup(1164127482);
        }
        composer.endReplaceGroup();
        for (Object item : state.shelves) {
            MediaShelf shelf = (MediaShelf) item;
            composer.startMovableGroup(1164127483, shelf.kind + ":" + shelf.label);
            ShelfRows.media(SHELF_TITLES[shelf.kind.ordinal()], shelf, onCard, composer);
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** A titled row of media cards (nothing when it has no card): title, time left or episode, progress bar; a card chosen goes to onCard. */
    private static void cardRow(int titleId, String label, List cards, Function1 onCard, Composer composer) {
        if (cards == null || cards.isEmpty()) {
            composer.startReplaceGroup(1164127484);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(1164127485);
        String title = StringResources_androidKt.stringResource(titleId, composer, 0);
        openRow(label != null ? label : title, composer);
        for (Object item : cards) {
            MediaCard card = (MediaCard) item;
            composer.startMovableGroup(1164127486, card.key);
            Modifier cell = TabRowModifiers.cell(TestTagKt.testTag(ComposeBridges.width(Modifier.Companion, 220.0F),
                    "home:" + card.key), () -> {
                        onCard.invoke(card);
                        return Unit.INSTANCE;
                    });
            openCell(cell, composer);
            TextLabel.Text(card.title, TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
            String caption;
            if (card.remainingMin != null) {
                composer.startReplaceGroup(1164127487);
                String minutes = StringResources_androidKt.stringResource(R.string.ds_runtime_min, new Object[]{card.remainingMin}, composer, 0);
                caption = StringResources_androidKt.stringResource(R.string.ds_time_left, new Object[]{minutes}, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1164127488);
                composer.endReplaceGroup();
                caption = card.episodeTitle;
            }
            if (caption != null) {
                composer.startReplaceGroup(1164127489);
                TextLabel.Text(caption, TextStyles.CAPTION, null, ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
            } else {
                composer.startReplaceGroup(1164127490);
            }
            composer.endReplaceGroup();
            if (card.progress != null) {
                composer.startReplaceGroup(1164127491);
                float seen = Math.max(0.0F, Math.min(1.0F, card.progress));
                BoxKt.Box(ComposeBridges.background(SizeKt.fillMaxWidth(ComposeBridges.height(Modifier.Companion, 3.0F), seen),
                        ColorTheme.accent, ComposeBridges.roundedCornerShape(2.0F)), composer, 0);
            } else {
                composer.startReplaceGroup(1164127492);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endMovableGroup();
        }
        closeRow(composer);
        composer.endReplaceGroup();
    }

    /** Opens a rail: a column holding the title and a horizontally scrolling row (closed by closeRow). */
    private static void openRow(String title, Composer composer) {
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F),
                Alignment.Companion.getStart(), composer, 0), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
        TextLabel.Text(title, TextStyles.SUBTITLE, null, ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
        Modifier scroll = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                ComposeOutlines.rememberScrollState(composer, 0), true, null, false);
        DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getTop(),
                composer, 0), scroll);
    }

    private static void closeRow(Composer composer) {
        composer.endNode();
        composer.endNode();
    }

    /** Opens one cell: a rounded surface with its lines stacked (closed by the caller's endNode). */
    private static void openCell(Modifier cell, Composer composer) {
        Modifier surface = ComposeBridges.paddingAll(ComposeBridges.background(cell, ColorTheme.surface,
                ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F),
                Alignment.Companion.getStart(), composer, 0), surface);
    }
}
