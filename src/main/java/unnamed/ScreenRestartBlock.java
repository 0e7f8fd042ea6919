/*
 * The restart block of ChannelGuideScreens.GuideContent: draws it again with the arguments of its
 * last call and the caller's change bits with the "forced" bit set. The kind byte is R8's and picks
 * no other body.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRestartBlock implements Function2<Composer, Integer, Unit> {
    public final MatchWorkspaceUiState state;
    public final ActionCallback3 onEvent;
    public final String selectedKey;
    public final ActionCallback3 onOpen;
    public final Action onShowHelp;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public ScreenRestartBlock(MatchWorkspaceUiState state, ActionCallback3 onEvent, String selectedKey, ActionCallback3 onOpen,
                              Action onShowHelp, Modifier modifier, int changed, byte kind) {
        this.state = state;
        this.onEvent = onEvent;
        this.selectedKey = selectedKey;
        this.onOpen = onOpen;
        this.onShowHelp = onShowHelp;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ChannelGuideScreens.GuideContent(state, onEvent, selectedKey, onOpen, onShowHelp, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
