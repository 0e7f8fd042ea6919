/*
 * A series' details (Dest$SeriesDetail, opened from the Series grid), over the series'
 * SeriesDetailViewModel (the shell session's, one per series). The tree's series screen
 * (SeriesHeroContent) waits on its SeriesState model and the series screen parts it calls, none of
 * which is in any file; this screen draws the view model's state with the tree's pieces instead: the
 * title, the number of seasons (series_seasons), the plot, the seasons (a label chip each, the open
 * one highlighted: the season of the episode to watch next; the view model offers no other choice) and
 * the open season's episodes, each a row with its number and title, a watched one marked with a round
 * dot in the positive colour, the next one selected; an episode chosen opens its details
 * (Dest$EpisodeDetail: its season, number and series) through the shell's navigator. Written lowered, like the screens
 * beside it; it draws nothing until the series is loaded.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class SeriesDetailScreen {
    private SeriesDetailScreen() {
    }

    public static void show(SeriesDetailViewModel model, String seriesId, StateHolder2 navigator, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-703221771);
        SeriesUiState state = ComposeOutlines.collectAsState(model.getUiState(), composer, 0).getValue();
        if (state != null) {
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getStart(),
                    composer, 54), ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(modifier, 1.0F), 48.0F, 16.0F, 0));
            TextLabel.Text(state.getHero().getTitle(), TextStyles.headline, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
            int seasons = state.getSeasons().size();
            TextLabel.Text(StringResources_androidKt.pluralStringResource(R.plurals.series_seasons, seasons, new Object[]{seasons}, composer, 0),
                    TextStyles.label, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
            String plot = state.getHero().getPlot();
            if (plot != null && !plot.isEmpty()) {
                TextLabel.Text(plot, TextStyles.body, ComposeBridges.maxWidth(Modifier.Companion, 720.0F), ColorTheme.secondaryText, 3, null,
                        composer, 0, 32);
            }
            // The seasons, the open one selected.
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(),
                    composer, 54), Modifier.Companion);
            for (Integer season : state.getSeasons()) {
                composer.startMovableGroup(-703221770, season);
                StatusChip.chip(String.valueOf(season), null, season == state.getSeason(), false, composer, 0, 2);
                composer.endMovableGroup();
            }
            composer.endNode();
            // The open season's episodes.
            EpisodeItem next = state.getNextEpisode();
            for (EpisodeItem episode : state.getEpisodes()) {
                composer.startMovableGroup(-703221769, episode.getKey());
                boolean isNext = next != null && next.getKey().equals(episode.getKey());
                Function4 content = ComposeOutlines.rememberComposableLambda(-703221768,
                        (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                            Composer rc = (Composer) c;
                            DesignNodes.open(rc, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                                    Alignment.Companion.getCenterVertically(), rc, 54), ComposeBridges.paddingSymmetric(Modifier.Companion, 12.0F, 8.0F, 0));
                            TextLabel.Text(String.valueOf(episode.getNumber()), TextStyles.label, null, ColorTheme.secondaryText, 1, null, rc, 0, 36);
                            TextLabel.Text(episode.getTitle(), TextStyles.body, ComposeBridges.layoutWeight(1.0F, true), ColorTheme.primaryText, 1,
                                    null, rc, 0, 32);
                            if (episode.isWatched()) {
                                ComposeOutlines.Box(ComposeBridges.background(ComposeBridges.size(Modifier.Companion, 10.0F), ColorTheme.positive,
                                        SurfaceColor.CIRCLE), rc, 0);
                            }
                            rc.endNode();
                            return Unit.INSTANCE;
                        }, composer);
                Function0<Unit> open = () -> {
                    navigator.navigate(new com.tordavex.app.shell.Dest$EpisodeDetail(episode.getSeason(), episode.getNumber(), seriesId));
                    return Unit.INSTANCE;
                };
                SurfaceRow.Surface(open, SizeKt.fillMaxWidth(ComposeBridges.maxWidth(Modifier.Companion, 720.0F), 1.0F), Direction.Fill,
                        SurfaceColor.palette, ColorTheme.surface, isNext, null, null, content, composer, 0, 192);
                composer.endMovableGroup();
            }
            composer.endNode();
        }
        composer.endReplaceGroup();
    }
}
