/*
 * The player's options panel (PlayerOverlay shows it while an options request is open): at the right of
 * the screen, the playing engine's audio tracks and subtitle tracks (PlayerOptionsState's lists, the
 * part the request names first), each a button; choosing one hands the track to onSelected (the screen
 * selects it on the engine) and closes the panel, as back does. A list with no tracks shows the player's
 * "no other audio tracks" / "no subtitles" line. The tree holds the overlay's call, not this body.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.tordavex.direct.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerOptionsPanel {
    private PlayerOptionsPanel() {
    }

    public static void optionsPanel(PlayerOptionsState options, OptionsTarget target, Function1 onSelected, Function0 close,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1622817461);
        Object empty = Composer.Companion.getEmpty();
        Object focusSlot = composer.rememberedValue();
        FocusRequester first = (FocusRequester) (focusSlot == empty ? zh4.h(composer) : focusSlot);
        BackHandlerKt.BackHandler(true, close, composer, 0, 0);
        List audio = options != null && options.audioTracks != null ? options.audioTracks : Collections.emptyList();
        List subtitles = options != null && options.subtitleTracks != null ? options.subtitleTracks : Collections.emptyList();
        Modifier panel = ComposeBridges.paddingAll(ComposeBridges.background(ab7.s(ComposeBridges.width(
                ComposeBridges.padding(ComposeOutlines.boxScopeInstance().align(Modifier.Companion, bn2.z), 0.0F, 0.0F, 48.0F, 0.0F, 0), 420.0F),
                tk7.b), sa.G(3860075542L), oz0.f), 24.0F);
        PlayerLayouts.column(composer, 8.0F, panel);
        hl7.a(ComposeOutlines.stringResource(R.string.player_options, composer), TextStyles.headline, null, lk7.n, 1, null, composer, 0, 36);
        boolean subtitlesFirst = target == OptionsTarget.SUBTITLES;
        section(subtitlesFirst ? R.string.player_section_subtitles : R.string.player_section_audio,
                subtitlesFirst ? R.string.player_no_subtitles : R.string.player_no_audio_tracks,
                subtitlesFirst ? subtitles : audio, first, onSelected, close, composer);
        section(subtitlesFirst ? R.string.player_section_audio : R.string.player_section_subtitles,
                subtitlesFirst ? R.string.player_no_audio_tracks : R.string.player_no_subtitles,
                subtitlesFirst ? audio : subtitles, null, onSelected, close, composer);
        composer.endNode();
        zu2.j(new PanelFocus(first), composer, target);
        composer.endReplaceGroup();
    }

    /** One part of the panel: its title, then a button per track (the first one focusable on open), or its empty line. */
    private static void section(int title, int none, List tracks, FocusRequester focus, Function1 onSelected, Function0 close, Composer composer) {
        hl7.a(ComposeOutlines.stringResource(title, composer), TextStyles.subtitle, null, lk7.g, 1, null, composer, 0, 36);
        if (tracks.isEmpty()) {
            composer.startReplaceGroup(-1622812001);
            hl7.a(ComposeOutlines.stringResource(none, composer), TextStyles.body, null, lk7.i, 2, null, composer, 0, 36);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1622812002);
        for (int i = 0; i < tracks.size(); i++) {
            MediaTrack track = (MediaTrack) tracks.get(i);
            composer.startMovableGroup(-1622811001, track.id);
            Modifier modifier = focus != null && i == 0 ? o98.x(Modifier.Companion, focus) : Modifier.Companion;
            Function0 choose = () -> {
                onSelected.invoke(track);
                close.invoke();
                return Unit.INSTANCE;
            };
            bt8.W((track.selected ? "\u2022 " : "") + label(track), choose, modifier, null, true, 0.0F, composer, 0, 40);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
    }

    /** A track's name, else its title, else its language, else its id. */
    static String label(MediaTrack track) {
        if (track.name != null && !track.name.isEmpty()) {
            return track.name + (track.language != null && !track.language.isEmpty() ? " (" + track.language + ")" : "");
        }
        if (track.title != null && !track.title.isEmpty()) {
            return track.title;
        }
        return track.language != null && !track.language.isEmpty() ? track.language : track.id;
    }
}
