/*
 * The player overlay's banner (the AnimatedVisibility content of PlayerOverlay.playerOverlay), under
 * the raw name the overlay constructs: its eight captures in the overlay's order, handed to the first
 * commit's banner, ChannelCardContent (the clock, the channel, the state, the guide switcher's state,
 * the banner flag, the row's index, the progress clock state (none: the current time), the switcher
 * flag). The overlay's long argument is the clock the banner shows top right. The banner's texts that
 * name no colour take the content colour, white over the player's dark ground.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;

import com.tordavex.core.presentation.model.ChannelSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class qc3 implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    final long clock;
    final ChannelSummary channel;
    final PlaybackUiState state;
    final GuideSwitcherPanel switcher;
    final MutableState bannerVisible;
    final MutableState pendingNumber;
    final OverlayStyle style;
    final MutableState switcherOpen;

    public qc3(long clock, ChannelSummary channel, PlaybackUiState state, GuideSwitcherPanel switcher, MutableState bannerVisible,
            MutableState pendingNumber, OverlayStyle style, MutableState switcherOpen) {
        this.clock = clock;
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
        ChannelCardContent banner = new ChannelCardContent(clock, channel, state, switcher != null ? switcher.state : null, bannerVisible,
                pendingNumber, null, switcherOpen);
        CompositionLocalKt.CompositionLocalProvider(TextLabel.colorProvider.provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                ComposeOutlines.rememberComposableLambda(-1195402000, (Function2<Composer, Integer, Unit>) (c, flags) -> {
                    banner.invoke(scope, c, 0);
                    return Unit.INSTANCE;
                }, composer), composer, 56);
        return Unit.INSTANCE;
    }
}
