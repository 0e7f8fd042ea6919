/*
 * The series hero's season list (SeriesHeroContent's lazy row): one tile per season with its number,
 * the open season selected. A tile chosen hands its season to onSeasonEvent; focus reaching a tile hands
 * it to onListEvent; a long press on the open season's tile plays the episode to watch next (onPlay).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

/**
 * Run by the lazy list as its content: adds one tile per entry of state.seasons, each drawing its
 * season number and handing choose, long-press and focus events to the callbacks held here.
 */
public final class SeasonListContent implements Function1<LazyListScope, Unit> {
    public final SeriesState state;
    public final Function1 onSeasonEvent;
    public final Function1 onListEvent;
    public final Function1 onPlay;
    public final CoroutineScope scope;

    public SeasonListContent(SeriesState state, Function1 onSeasonEvent, Function1 onListEvent, Function1 onPlay, CoroutineScope scope) {
        this.state = state;
        this.onSeasonEvent = onSeasonEvent;
        this.onListEvent = onListEvent;
        this.onPlay = onPlay;
        this.scope = scope;
    }

    @Override
    public Unit invoke(LazyListScope list) {
        java.util.List<Integer> seasons = state.seasons;
        Function4<Object, Object, Object, Object, Object> tile = (item, index, c, changed) -> {
            Composer composer = (Composer) c;
            Integer season = seasons.get((Integer) index);
            // The open season's tile is drawn as selected, and only that tile can play on a long
            // press; if state.season is not in the list, no tile is selected.
            boolean open = season == state.season;
            Function4 content = ComposeOutlines.rememberComposableLambda(-1983540311,
                    (Function4<Object, Object, Object, Object, Object>) (scope, focused, rc, ignored) -> {
                        TextLabel.Text(String.valueOf(season), TextStyles.bodyStrong, ComposeBridges.paddingSymmetric(Modifier.Companion, 18.0F, 8.0F, 0),
                                0L, 1, null, (Composer) rc, 0, 32);
                        return Unit.INSTANCE;
                    }, composer);
            Function0<Unit> choose = () -> {
                onSeasonEvent.invoke(season);
                return Unit.INSTANCE;
            };
            // A long press does nothing on any other tile or when there is no next episode, so
            // pressing a closed season never plays the wrong season's episode.
            Function0<Unit> play = () -> {
                if (open && state.nextEpisode != null) {
                    onPlay.invoke(state.nextEpisode);
                }
                return Unit.INSTANCE;
            };
            // Only gaining focus reports the season; losing focus as the user moves on fires
            // nothing, so each move selects just the tile it lands on.
            Function1<Boolean, Unit> focus = focused -> {
                if (focused) {
                    onListEvent.invoke(season);
                }
                return Unit.INSTANCE;
            };
            // Click chooses the season, open marks it selected, play is the long-press action and
            // focus handles focus changes.
            SurfaceRow.Surface(choose, Modifier.Companion, Direction.Fill, SurfaceColor.palette, ColorTheme.surface, open, play, focus, content,
                    composer, 0, 0);
            return Unit.INSTANCE;
        };
        // Items are keyed by season number, so a tile keeps its identity and focus when the season
        // list changes; a null content type puts every tile in one type.
        list.items(seasons.size(), index -> seasons.get(index), index -> null, (Function4) new ComposableLambdaImpl(-1983540310, true, tile));
        return Unit.INSTANCE;
    }
}
