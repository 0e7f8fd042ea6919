/*
 * A series' details (Dest$SeriesDetail, opened from the Series grid), over the series'
 * SeriesDetailViewModel (the shell session's, one per series): the tree's series hero,
 * SeriesHeroContent, drawn in a full-size box as its BoxScope content, from the view model's state
 * (SeriesState.of, the header's Hero from SeriesState.heroOf). An episode chosen in the episodes section
 * opens its page (Dest$EpisodeDetail: season, number, this series, as the tree's router hands the series
 * screen an episode callback over the navigator and the series); the hero's play button (the episode to
 * watch next) or a long press on the open season plays the
 * episode through the player from where the profile left it, and opens the player (Dest$Player "vod");
 * a season chosen or focused in the season list opens it (SeriesDetailViewModel.selectSeason); the
 * sources button shows or hides the hero's overlay; the favourite button adds the series to the
 * profile's saved series or removes it (SeriesDetailViewModel.toggleSaved). Written lowered, like the screens beside it; it draws
 * nothing until the series is loaded.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SeriesDetailScreen {
    private SeriesDetailScreen() {
    }

    public static void show(SeriesDetailViewModel model, String seriesId, PlaybackViewModel player, StateHolder2 navigator, Modifier modifier,
                            Composer composer) {
        composer.startReplaceGroup(-703221771);
        SeriesUiState ui = ComposeOutlines.collectAsState(model.getUiState(), composer, 0).getValue();
        ScrollState scroll = ComposeOutlines.rememberScrollState(composer, 0);
        Object empty = Composer.Companion.getEmpty();
        Object remembered = composer.rememberedValue();
        if (remembered == empty) {
            ToggleState toggle = new ToggleState();
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(composer.getApplyCoroutineContext());
            Function1<Object, Unit> play = episode -> {
                if (episode instanceof EpisodeProgress) {
                    SeriesUiState now = model.getUiState().getValue();
                    ((EpisodeProgress) episode).play(player, seriesId, now != null ? now.getHero().getTitle() : "");
                    navigator.navigate(new com.tordavex.app.shell.Dest$Player("vod"));
                }
                return Unit.INSTANCE;
            };
            Function1<Object, Unit> openSeason = season -> {
                model.selectSeason((Integer) season);
                return Unit.INSTANCE;
            };
            Function0<Unit> toggleOverlay = () -> {
                toggle.visible.setValue(!toggle.visible.getValue());
                return Unit.INSTANCE;
            };
            Function0<Unit> toggleSaved = () -> {
                model.toggleSaved();
                return Unit.INSTANCE;
            };
            Function1<Object, Unit> openEpisode = episode -> {
                if (episode instanceof EpisodeProgress) {
                    EpisodeProgress chosen = (EpisodeProgress) episode;
                    navigator.navigate(new com.tordavex.app.shell.Dest$EpisodeDetail(chosen.season, chosen.episode, seriesId));
                }
                return Unit.INSTANCE;
            };
            remembered = new Object[]{toggle, scope, play, openSeason, toggleOverlay, toggleSaved, openEpisode};
            composer.updateRememberedValue(remembered);
        }
        Object[] held = (Object[]) remembered;
        if (ui != null) {
            composer.startReplaceGroup(-703221770);
            Function1 play = (Function1) held[2];
            Function1 openSeason = (Function1) held[3];
            SeriesHeroContent hero = new SeriesHeroContent(scroll, SeriesState.of(ui), (ToggleState) held[0], (Function1) held[6], (Function0) held[4], openSeason,
                    openSeason, play, (CoroutineScope) held[1], SeriesState.heroOf(ui),
                    (Function0) held[5]);
            DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false), SizeKt.fillMaxSize(modifier, 1.0F));
            // Texts left uncoloured (the title) take the primary text colour.
            ComposeOutlines.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                    ComposeOutlines.rememberComposableLambda(-703221769, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, ignored) -> {
                        hero.invoke(BoxScopeInstance.INSTANCE, c, 1);
                        return Unit.INSTANCE;
                    }, composer), composer, 48);
            composer.endNode();
        } else {
            composer.startReplaceGroup(-703221768);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }
}
