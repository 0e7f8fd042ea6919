/*
 * The player screen the shell shows for its player destination (Dest$Player, opened by PlayerNavigator
 * when a channel is chosen): the video box (PlayerSurface: ChannelPlayerOverlay over the engine the
 * router is trying or playing, with its video view and media3's subtitle view), under the player overlay (PlayerOverlay.playerOverlay over the view model's
 * PlaybackUiState: the channel banner with its programme now and next and the clock, the status and
 * the error of a failed start, the typed channel number and the options panel: the engine's tracks, the
 * picture fit, the speed and the audio sync, each choice applied by the view model).
 * The overlay's events go to the view model (zap steps, digits, last channel, retry), a choice in
 * the options panel to PlaybackViewModel.applyOption, back stops the player and leaves the screen, and
 * the guide key leaves it for the guide. The tree holds the shell's calls into the player (HomeScreenContent's
 * PlayerSurface and PreviewPlayer, ScreenRouter's PlayerScreens.playerScreen), not one of these bodies:
 * written from the overlay and the view model.
 */
package unnamed;

import androidx.media3.ui.SubtitleView;

import com.tordavex.core.playback.ContentFit;
import com.tordavex.core.playback.PlayerBackend;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerScreen {
    private PlayerScreen() {
    }

    public static void show(PlaybackViewModel player, StateHolder2 navigator, Composer composer, int changed) {
        composer.startReplaceGroup(1404651153);
        State uiState = ComposeOutlines.collectAsState(player.uiState, composer, 0);
        PlaybackUiState state = (PlaybackUiState) uiState.getValue();
        Object empty = Composer.Companion.getEmpty();
        Object leaveSlot = composer.rememberedValue();
        if (leaveSlot == empty) {
            leaveSlot = (Function0) () -> {
                player.stop();
                navigator.popBack();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(leaveSlot);
        }
        Function0 leave = (Function0) leaveSlot;
        BackHandlerKt.BackHandler(true, leave, composer, 0, 0);
        Object eventsSlot = composer.rememberedValue();
        if (eventsSlot == empty) {
            eventsSlot = (Function1) event -> {
                player.handleEvent((ZapValue) event);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(eventsSlot);
        }
        Object selectSlot = composer.rememberedValue();
        if (selectSlot == empty) {
            selectSlot = (Function1) choice -> {
                player.applyOption(choice);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(selectSlot);
        }
        Object guideSlot = composer.rememberedValue();
        if (guideSlot == empty) {
            guideSlot = (Function0) () -> {
                leave.invoke();
                navigator.currentTabState.setValue(TabKind.GUIDE);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(guideSlot);
        }
        Object subtitlesSlot = composer.rememberedValue();
        if (subtitlesSlot == empty) {
            subtitlesSlot = (Function1) view -> {
                player.setSubtitleView((SubtitleView) view);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(subtitlesSlot);
        }
        PlayerLayouts.box(composer, bn2.y, ComposeBridges.background(q76.c, ComposeBridges.blackColor(), oz0.f));
        PlayerBackend engine = (PlayerBackend) ComposeOutlines.collectAsState(player.getVideoEngine(), composer, 0).getValue();
        if (engine instanceof RetryState) {
            composer.startReplaceGroup(1404652001);
            AspectRatioSpec aspect = (AspectRatioSpec) ComposeOutlines.collectAsState(engine.getVideoSizeFlow(), composer, 0).getValue();
            PlayerSurfaceKt.PlayerSurface(state.mode, null, (RetryState) engine, aspect, state.status, state.videoQuality, 0.0F, state.options != null ? state.options.aspect : ContentFit.FIT,
                    (Function1) subtitlesSlot, state.adjustingQuality, composer, 0);
        } else {
            composer.startReplaceGroup(1404652002);
        }
        composer.endReplaceGroup();
        // The overlay in the primary text colour, as the other pages provide it: the problem panel's title takes the content colour.
        Object events = eventsSlot, select = selectSlot, guide = guideSlot;
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                androidx.compose.material3.ContentColorKt.getLocalContentColor().provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                (kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(1404652003, true,
                        (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, overlayChanged) -> {
                            PlayerOverlay.playerOverlay(state, System.currentTimeMillis(), (Function1) events, Modifier.Companion, null, null, (Function1) select,
                                    (Function0) guide, OverlayStyle.FULL, c, 0);
                            return Unit.INSTANCE;
                        }), composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
