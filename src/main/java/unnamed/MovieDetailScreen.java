/*
 * A movie's details (Dest$MovieDetail, opened from the Movies grid), over the movie's MovieDetailModel
 * (the shell session's, one per movie): the tree's detail hero, HeroDetailsContent (its backdrop
 * variant, holding the details: title, metadata row, synopsis, play / resume and start-over buttons,
 * the watch progress, and the rails: the provider and the cast), drawn in a row as its RowScope content.
 * Play plays the movie through the player (from the stored position when resuming) and opens the
 * player; mark watched / unwatched marks the movie (MovieDetailModel.toggleWatched); a related title
 * chosen opens its details. Written lowered, like the screens beside it; it
 * draws nothing until the details are loaded.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.tordavex.core.presentation.model.MediaCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieDetailScreen {
    private MovieDetailScreen() {
    }

    public static void show(MovieDetailModel model, PlaybackViewModel player, StateHolder2 navigator, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1530921151);
        MovieDetailUiState state = ComposeOutlines.collectAsState(model.getState(), composer, 0).getValue();
        Object empty = Composer.Companion.getEmpty();
        Object actions = composer.rememberedValue();
        if (actions == empty) {
            actions = new Function1[]{(Function1<Object, Unit>) resume -> {
                model.play((Boolean) resume, player);
                navigator.navigate(new com.tordavex.app.shell.Dest$Player("vod"));
                return Unit.INSTANCE;
            }, (Function1<Object, Unit>) card -> {
                navigator.navigate(new com.tordavex.app.shell.Dest$MovieDetail(((MediaCard) card).key));
                return Unit.INSTANCE;
            }};
            composer.updateRememberedValue(actions);
        }
        Object toggleWatched = composer.rememberedValue();
        if (toggleWatched == empty) {
            toggleWatched = (kotlin.jvm.functions.Function0<Unit>) () -> {
                model.toggleWatched();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(toggleWatched);
        }
        if (state != null) {
            Function1[] on = (Function1[]) actions;
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(0.0F), Alignment.Companion.getTop(), composer, 54),
                    SizeKt.fillMaxSize(modifier, 1.0F));
            new HeroDetailsContent(state.hero, state, on[1], on[0], (kotlin.jvm.functions.Function0) toggleWatched).invoke(RowScopeInstance.INSTANCE, composer, 1);
            composer.endNode();
        }
        composer.endReplaceGroup();
    }
}
