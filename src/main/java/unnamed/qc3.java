/*
 * The player overlay's banner (the AnimatedVisibility content of PlayerOverlay.playerOverlay): over the
 * overlay's scrim, the clock at the top right and, at the bottom, the channel (its number in the accent
 * colour, then its name) with the programme on air (its times and title) and, in the FULL style, the
 * next one ("Next at <time>: <title>"), and while the key handler has the banner's row of choices
 * entered (pendingNumber holds its index), the row (CoroutineBuilder.choices) with the chosen one in the accent colour. A movie or episode (no channel) shows only the clock. The tree
 * holds the overlay's call and its captures, not this body: written from them, the scrim brush beside it
 * and the player's strings.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.tordavex.core.presentation.model.ChannelSummary;
import com.tordavex.core.presentation.model.Programme;
import com.tordavex.direct.R;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class qc3 implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    final long accent;
    final ChannelSummary channel;
    final PlaybackUiState state;
    final GuideSwitcherPanel switcher;
    final MutableState bannerVisible;
    final MutableState pendingNumber;
    final OverlayStyle style;
    final MutableState switcherOpen;

    public qc3(long accent, ChannelSummary channel, PlaybackUiState state, GuideSwitcherPanel switcher, MutableState bannerVisible,
            MutableState pendingNumber, OverlayStyle style, MutableState switcherOpen) {
        this.accent = accent;
        this.channel = channel;
        this.state = state;
        this.switcher = switcher;
        this.bannerVisible = bannerVisible;
        this.pendingNumber = pendingNumber;
        this.style = style;
        this.switcherOpen = switcherOpen;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT);
        Modifier scrim = BackgroundKt.background(q76.c, PlayerOverlay.scrimBrush, oz0.f, 1.0F);
        PlayerLayouts.box(composer, bn2.u, scrim);
        // The clock, top right.
        Modifier clockPlace = ComposeBridges.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, bn2.w), 0.0F, 32.0F, 48.0F, 0.0F, 0);
        hl7.a(time.format(new Date(System.currentTimeMillis())), TextStyles.title, clockPlace, lk7.n, 1, null, composer, 0, 32);
        ChannelSummary shown = channel;
        if (shown == null) {
            composer.startReplaceGroup(-1195402011);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1195402010);
            Modifier bottom = ComposeBridges.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, bn2.A), 48.0F, 0.0F, 48.0F, 40.0F, 0);
            PlayerLayouts.column(composer, 6.0F, bottom);
            PlayerLayouts.row(composer, 16.0F, Modifier.Companion);
            if (shown.number > 0) {
                composer.startReplaceGroup(-1195401001);
                hl7.a(String.valueOf(shown.number), TextStyles.headline, null, accent, 1, null, composer, 0, 36);
            } else {
                composer.startReplaceGroup(-1195401002);
            }
            composer.endReplaceGroup();
            hl7.a(shown.name, TextStyles.headline, null, lk7.n, 1, null, composer, 0, 36);
            composer.endNode();
            Programme now = shown.now;
            if (now != null) {
                composer.startReplaceGroup(-1195400001);
                hl7.a(time.format(new Date(now.startMs)) + " \u2013 " + time.format(new Date(now.endMs)) + "  " + now.title,
                        TextStyles.title, null, lk7.n, 1, null, composer, 0, 36);
            } else {
                composer.startReplaceGroup(-1195400002);
            }
            composer.endReplaceGroup();
            Programme next = shown.next;
            if (next != null && style != OverlayStyle.COMPACT) {
                composer.startReplaceGroup(-1195399001);
                hl7.a(ComposeOutlines.stringResource(R.string.player_next_at, new Object[]{time.format(new Date(next.startMs)), next.title}, composer),
                        TextStyles.body, null, lk7.g, 1, null, composer, 0, 36);
            } else {
                composer.startReplaceGroup(-1195399002);
            }
            composer.endReplaceGroup();
            // The row of choices while the key handler has it entered (its index in pendingNumber).
            Integer rowIndex = (Integer) pendingNumber.getValue();
            if (rowIndex != null) {
                composer.startReplaceGroup(-1195398001);
                PlayerLayouts.row(composer, 24.0F, ComposeBridges.padding(Modifier.Companion, 0.0F, 8.0F, 0.0F, 0.0F, 0));
                java.util.List<KeyResult> choices = CoroutineBuilder.choices(state.options, true);
                for (int i = 0; i < choices.size(); i++) {
                    KeyResult choice = choices.get(i);
                    int label = !(choice instanceof OpenResult) ? R.string.player_hint_guide
                            : ((OpenResult) choice).payload == PlayerSection.AUDIO ? R.string.player_section_audio : R.string.player_section_subtitles;
                    composer.startReplaceGroup(label);
                    hl7.a(ComposeOutlines.stringResource(label, composer), TextStyles.title, null, i == rowIndex ? accent : lk7.g, 1, null,
                            composer, 0, 36);
                    composer.endReplaceGroup();
                }
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1195398002);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
        }
        composer.endNode();
        return Unit.INSTANCE;
    }
}
