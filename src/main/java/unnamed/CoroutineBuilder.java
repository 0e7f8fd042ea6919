/*
 * An R8 helper dump under the name KeyEventHandler uses for it; its member here is the player banner's
 * row of choices. While the row is entered (the down key with the banner up, KeyEventHandler's index
 * mode) the overlay shows it under the programme: the audio tracks and the subtitles when the playing
 * stream has any (PlayerOptionsState's track lists), and the guide while a channel plays. resolveKey
 * reads one key there: left/right move (IgnoredResult past either end), centre/enter confirm the
 * choice (OpenResult opens the options panel at its part, NavigateResult goes to the guide), up and back
 * leave the row, and any other key is not the row's (null: the channel and number keys keep working).
 * The tree holds the handler's call and its result types, not this body: written from them.
 */
package unnamed;


import java.util.ArrayList;
import java.util.List;

public final class CoroutineBuilder {
    private CoroutineBuilder() {
    }

    /** The row's choices, in order: OpenResult(AUDIO), OpenResult(SUBTITLES), NavigateResult. */
    public static List<KeyResult> choices(PlayerOptionsState options, boolean hasChannel) {
        List<KeyResult> choices = new ArrayList<>();
        if (options != null && options.audioTracks != null && !options.audioTracks.isEmpty()) {
            choices.add(new OpenResult(PlayerSection.AUDIO));
        }
        if (options != null && options.subtitleTracks != null && !options.subtitleTracks.isEmpty()) {
            choices.add(new OpenResult(PlayerSection.SUBTITLES));
        }
        if (hasChannel) {
            choices.add(NavigateResult.INSTANCE);
        }
        return choices;
    }

    public static KeyResult resolveKey(long key, int index, PlayerOptionsState options, boolean hasChannel) {
        List<KeyResult> choices = choices(options, hasChannel);
        if (key == KeyCodes.KEY_BACK) {
            return index > 0 ? new IndexResult(index - 1) : IgnoredResult.INSTANCE;
        }
        if (key == KeyCodes.KEY_FORWARD) {
            return index < choices.size() - 1 ? new IndexResult(index + 1) : IgnoredResult.INSTANCE;
        }
        if (key == KeyCodes.KEY_DIGIT || key == KeyCodes.KEY_DIGIT_ALT || key == KeyCodes.KEY_ACTIVATE) {
            return index >= 0 && index < choices.size() ? choices.get(index) : ClearResult.INSTANCE;
        }
        if (key == jz2.e || key == CommonUtils.shiftToHigh32(android.view.KeyEvent.KEYCODE_BACK)) {
            return ClearResult.INSTANCE;
        }
        return null;
    }

    /**
     * The film overlay's row of choices (a film has no channel: the audio and subtitle choices it
     * offers), the chosen one (its index; none when null) in the accent colour, 24 apart, in the
     * title style, as the channel banner draws its row (qc3). The fourth argument is left out by its
     * one caller (default bit 8).
     */
    public static void render(PlayerOptionsState options, Integer selected, androidx.compose.ui.Modifier modifier, Object extra,
                              androidx.compose.runtime.Composer composer, int changed, int defaults) {
        PlayerLayouts.row(composer, 24.0F, modifier);
        List<KeyResult> choices = choices(options, false);
        for (int i = 0; i < choices.size(); i++) {
            KeyResult choice = choices.get(i);
            int label = !(choice instanceof OpenResult) ? com.tordavex.direct.R.string.player_hint_guide
                    : ((OpenResult) choice).payload == PlayerSection.AUDIO ? com.tordavex.direct.R.string.player_section_audio
                    : com.tordavex.direct.R.string.player_section_subtitles;
            composer.startReplaceGroup(label);
            TextLabel.Text(ComposeOutlines.stringResource(label, composer), TextStyles.title, null,
                    selected != null && i == selected ? ColorTheme.accent : ColorTheme.secondaryText, 1, null, composer, 0, 36);
            composer.endReplaceGroup();
        }
        composer.endNode();
    }
}
