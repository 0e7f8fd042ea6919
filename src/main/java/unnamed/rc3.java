/*
 * PlayerOverlay.playerOverlay's restart lambda: runs the overlay again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one playerOverlay call, in the same order as the call's parameters, so
 * that the recomposer can rerun that call alone with identical inputs.
 */
public final class rc3 implements Function2<Composer, Integer, Unit> {
    final PlaybackUiState state;
    final long accent;
    final Function1 onBackKey;
    final Modifier modifier;
    final GuideSwitcherPanel switcher;
    final Function1 onSwitcherDismissed;
    final Function1 onSelected;
    final Function0 onToggleZap;
    final OverlayStyle style;
    /**
     * The caller's changed flags as they were at the original call; invoke derives the rerun's
     * flags from this value, not from any dirty bits computed inside the body.
     */
    final int changed;

    public rc3(PlaybackUiState state, long accent, Function1 onBackKey, Modifier modifier, GuideSwitcherPanel switcher,
            Function1 onSwitcherDismissed, Function1 onSelected, Function0 onToggleZap, OverlayStyle style, int changed) {
        this.state = state;
        this.accent = accent;
        this.onBackKey = onBackKey;
        this.modifier = modifier;
        this.switcher = switcher;
        this.onSwitcherDismissed = onSwitcherDismissed;
        this.onSelected = onSelected;
        this.onToggleZap = onToggleZap;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The lowest bit is set on the saved flags before updateChangedFlags; in the lowered
        // composables here (zp0), that bit is what shouldExecute receives as its force argument.
        PlayerOverlay.playerOverlay(state, accent, onBackKey, modifier, switcher, onSwitcherDismissed, onSelected, onToggleZap, style,
                composer, qp4.y(changed | 1));
        // The Integer argument is unused; only the composer passed in is forwarded.
        return Unit.INSTANCE;
    }
}
