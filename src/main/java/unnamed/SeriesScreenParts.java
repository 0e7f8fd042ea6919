/*
 * The series hero's sections. episodesSection: the open season's episodes, one focusable row each
 * (its number, its title, the watched dot, or the watched fraction as a bar while unfinished); an
 * episode chosen goes to onSectionEvent (the screen opens its page). When the series has overlay items (its
 * sources), a button counting them (series_sources_count) calls onSectionAction, which shows the
 * overlay. episodesOverlay: the overlay over the hero, a panel at the end of the screen with the
 * series_sources title and hint and one row per item; an item chosen hides the overlay and goes to
 * onSectionEvent.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SeriesScreenParts {
    private SeriesScreenParts() {
    }

    public static void episodesSection(SeriesState state, ToggleState toggleState, Function1 onSectionEvent, Function0 onSectionAction,
                                       Modifier modifier, Composer composer, int changed) {
        // Every group and node opened below must be closed in reverse order before returning: this
        // replace group closes last, after the column's endNode, so the caller sees one balanced
        // group whichever branches run.
        composer.startReplaceGroup(-1176541311);
        // Opens the column node that holds the sources button and every episode row; it stays open
        // across the loop and is closed by the endNode after it. The padding is 48 on the sides
        // and none vertically.
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F), Alignment.Companion.getStart(), composer, 54),
                ComposeBridges.paddingSymmetric(modifier, 48.0F, 0.0F, 2));
        // Each branch opens its own replace group with a distinct key, even the empty one, so the
        // composer can tell the with-button and without-button shapes apart; the shared
        // endReplaceGroup closes either.
        if (!state.overlayItems.isEmpty()) {
            composer.startReplaceGroup(-1176541310);
            // The count serves both to pick the plural form and as its format argument, so three
            // items pick the plural text and show 3.
            int count = state.overlayItems.size();
            ActionButtons.pillButton(StringResources_androidKt.pluralStringResource(R.plurals.series_sources_count, count, new Object[]{count}, composer, 0),
                    onSectionAction, null, null, false, 0.0F, composer, 0, 60);
        } else {
            composer.startReplaceGroup(-1176541309);
        }
        composer.endReplaceGroup();
        for (EpisodeProgress episode : state.episodes) {
            // Keyed by the episode's key rather than its position, so a row keeps its remembered
            // content when episodes are inserted, removed or reordered.
            composer.startMovableGroup(-1176541308, episode.key);
            // The row's content is remembered as a composable lambda and handed to the surface,
            // which draws it; only its composer parameter is used here.
            Function4 content = ComposeOutlines.rememberComposableLambda(-1176541307,
                    (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                        Composer rc = (Composer) c;
                        // Opens the row node closed by endNode below. Number, title and marker sit
                        // side by side, 12 apart and centred vertically.
                        DesignNodes.open(rc, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getCenterVertically(),
                                rc, 54), ComposeBridges.paddingSymmetric(Modifier.Companion, 12.0F, 8.0F, 0));
                        TextLabel.Text(String.valueOf(episode.episode), TextStyles.label, null, ColorTheme.secondaryText, 1, null, rc, 0, 36);
                        // The title alone takes weight 1, so it fills whatever the number and the
                        // marker leave and is cut to one line.
                        TextLabel.Text(episode.title, TextStyles.body, ComposeBridges.layoutWeight(1.0F, true), 0L, 1, null, rc, 0, 32);
                        // Watched is checked first, so a watched episode shows only the dot even
                        // when it still has a progress value; the bar appears only for unwatched
                        // episodes with progress.
                        if (episode.watched) {
                            rc.startReplaceGroup(-1176541306);
                            WatchedIndicator.Indicator(0, 1, rc, null);
                        } else if (episode.progress != null) {
                            rc.startReplaceGroup(-1176541305);
                            Controls.ProgressBar(episode.progress, ComposeBridges.width(Modifier.Companion, 80.0F), 0L, 0L, 0.0F, rc, 0, 28);
                        } else {
                            // The empty group keeps the group count the same when neither marker
                            // shows.
                            rc.startReplaceGroup(-1176541304);
                        }
                        rc.endReplaceGroup();
                        rc.endNode();
                        return Unit.INSTANCE;
                    }, composer);
            // Each row's action captures its own episode, so choosing a row passes that episode,
            // not the last one of the loop.
            Function0<Unit> open = () -> {
                onSectionEvent.invoke(episode);
                return Unit.INSTANCE;
            };
            // The row fills the column's width but never more than 720.
            SurfaceRow.Surface(open, SizeKt.fillMaxWidth(ComposeBridges.maxWidth(Modifier.Companion, 720.0F), 1.0F), Direction.Fill,
                    SurfaceColor.palette, ColorTheme.surface, false, null, null, content, composer, 0, 224);
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endReplaceGroup();
    }

    public static void episodesOverlay(SeriesState state, ToggleState toggleState, Function1 onSectionEvent, Composer composer, int changed) {
        composer.startReplaceGroup(-1176541303);
        // The panel is 420 wide and spans the full height. The box below aligns it to the top end,
        // which places it along the screen's end edge.
        Modifier panel = ComposeBridges.background(ComposeBridges.width(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), 420.0F),
                ColorTheme.deepSurface, SurfaceColor.surface);
        // Two nodes are open from here on, the full-screen box and the panel's column; the two
        // endNode calls after the loop close them, column first.
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopEnd(), false), SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 54),
                ComposeBridges.paddingAll(panel, 24.0F));
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.series_sources, composer, 0), TextStyles.title, null, ColorTheme.primaryText, 1,
                null, composer, 0, 36);
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.series_sources_hint, composer, 0), TextStyles.caption, null,
                ColorTheme.secondaryText, 2, null, composer, 0, 36);
        for (Object item : state.overlayItems) {
            // Rows are keyed by the item object itself, so an item's row follows that item rather
            // than its index.
            composer.startMovableGroup(-1176541302, item);
            Function4 content = ComposeOutlines.rememberComposableLambda(-1176541301,
                    (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                        TextLabel.Text(String.valueOf(item), TextStyles.body, ComposeBridges.paddingSymmetric(Modifier.Companion, 12.0F, 8.0F, 0), 0L, 1,
                                null, (Composer) c, 0, 32);
                        return Unit.INSTANCE;
                    }, composer);
            Function0<Unit> choose = () -> {
                // The overlay is hidden before the event is passed on, so its visible flag is
                // already false when onSectionEvent runs.
                toggleState.visible.setValue(false);
                onSectionEvent.invoke(item);
                return Unit.INSTANCE;
            };
            SurfaceRow.Surface(choose, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Direction.Fill, SurfaceColor.palette, ColorTheme.surface, false,
                    null, null, content, composer, 0, 224);
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
