/*
 * The playback settings screen as the Settings tab draws it, over its view model (PlaybackSettingsViewModel
 * on the graph's engine store and player settings store) and the settings navigator (a StringState holding
 * the open setting's key): the first commit's PlaybackSettingsBuilder.playbackSettings (the groups of rows,
 * the audio sync rows and the stream details row) or, with a setting open, its option sheet
 * (selectedOptionSection). Frame-rate matching "only when seamless" is offered from Android 11 (API 30), as
 * the first commit's callers pass it. When a sheet closes, focus goes back to the row that opened it. The
 * settings root that calls the builder in the tree (SettingsScreenContent) is out; this is the call it makes.
 */
package unnamed;

import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import com.tordavex.core.presentation.vm.PlaybackSettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackSettingsScreen {
    private PlaybackSettingsScreen() {
    }

    public static void show(AppContainer graph, Composer composer) {
        composer.startReplaceGroup(1457467266);
        Object empty = Composer.Companion.getEmpty();
        Object vmSlot = composer.rememberedValue();
        if (vmSlot == empty) {
            vmSlot = new PlaybackSettingsViewModel((EngineModePrefs) graph.getLineupRepository().getValue(),
                    (PlayerPreferences) graph.getEpgRepository().getValue());
            composer.updateRememberedValue(vmSlot);
        }
        PlaybackSettingsViewModel viewModel = (PlaybackSettingsViewModel) vmSlot;
        Object navSlot = composer.rememberedValue();
        if (navSlot == empty) {
            navSlot = new StringState(null);
            composer.updateRememberedValue(navSlot);
        }
        StringState navigator = (StringState) navSlot;
        Object lastSlot = composer.rememberedValue();
        if (lastSlot == empty) {
            lastSlot = new String[1];
            composer.updateRememberedValue(lastSlot);
        }
        String[] lastOpened = (String[]) lastSlot;
        Object eventSlot = composer.rememberedValue();
        if (eventSlot == empty) {
            eventSlot = (ActionCallback3) event -> {
                viewModel.onEvent((PlaybackSettingsEvent) event);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(eventSlot);
        }
        ActionCallback3 onEvent = (ActionCallback3) eventSlot;
        PlaybackSettingsState state = ComposeOutlines.collectAsState(viewModel.uiState, composer, 0).getValue();
        String open = navigator.getText();
        if (state == null) {
            composer.startReplaceGroup(1457467267);
        } else if (open == null) {
            composer.startReplaceGroup(1457467268);
            PlaybackSettingsBuilder.playbackSettings(state, onEvent, Build.VERSION.SDK_INT >= 30, navigator, composer, 0);
        } else {
            composer.startReplaceGroup(1457467269);
            lastOpened[0] = open;
            PlaybackSettingsBuilder.selectedOptionSection(state, onEvent, Build.VERSION.SDK_INT >= 30, navigator, composer, 0);
        }
        composer.endReplaceGroup();
        // The sheet closed: the row that opened it takes the focus again.
        EffectsKt.LaunchedEffect(open, (Function2) (scope, continuation) -> {
            if (open == null && state != null && lastOpened[0] != null) {
                ComposeBridges.requestFocus(DecoderUtils.requesterOf(navigator, lastOpened[0]));
            }
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endReplaceGroup();
    }
}
