/*
 * The player banner's row of choices as the first commit's banner (ChannelCardContent) calls it: shown
 * while the banner is up or the key handler has the row entered (its index in pendingNumber), the
 * audio tracks, the subtitles when the stream has any and the guide (a channel plays), the entered
 * one in the accent colour: the choices KeyEventHandler resolves its keys against
 * (CoroutineBuilder.choices), drawn as the film overlay draws its row (CoroutineBuilder.render). The
 * fourth argument (the channel's favourite flag) does not change the row.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tordavex.direct.R;

import java.util.List;

public final class StatusBadges {
    private StatusBadges() {
    }

    public static void show(PlayerOptionsState options, Integer selected, Modifier modifier, boolean favourite, Composer composer,
                            int changed, int defaults) {
        PlayerLayouts.row(composer, 24.0F, modifier == null ? Modifier.Companion : modifier);
        List<KeyResult> choices = CoroutineBuilder.choices(options, true);
        for (int i = 0; i < choices.size(); i++) {
            KeyResult choice = choices.get(i);
            int label = !(choice instanceof OpenResult) ? R.string.player_hint_guide
                    : ((OpenResult) choice).payload == PlayerSection.AUDIO ? R.string.player_section_audio : R.string.player_section_subtitles;
            composer.startReplaceGroup(label);
            TextLabel.Text(ComposeOutlines.stringResource(label, composer), TextStyles.title, null,
                    selected != null && i == selected ? ColorTheme.accent : ColorTheme.secondaryText, 1, null, composer, 0, 36);
            composer.endReplaceGroup();
        }
        composer.endNode();
    }
}
