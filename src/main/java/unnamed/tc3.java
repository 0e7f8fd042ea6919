/*
 * A raw R8 name the lowered code still uses (the renamer left it): tc3 is the player overlay's key
 * handler, KeyEventHandler (PlayerOverlay builds it over the same eleven captures in the same order:
 * the event sink, the state, the guide action, the guide switcher (the handler is given its state) and its callback, the options request,
 * the banner row's index, the input counter, the switcher, banner and overlay flags). It forwards each key
 * there, the overlay's Kotlin function types wrapped as the handler's callback types.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class tc3 implements Function1 {
    final KeyEventHandler handler;

    public tc3(Function1 events, PlaybackUiState state, Function0 onToggleZap, GuideSwitcherPanel switcher,
            Function1 onSwitcherDismissed, MutableState optionsRequest, MutableState bannerRowIndex,
            MutableIntState inputCounter, MutableState switcherOpen, MutableState bannerVisible, MutableIntState overlayCounter) {
        this.handler = new KeyEventHandler(events::invoke, state, onToggleZap::invoke, switcher == null ? null : switcher.state,
                onSwitcherDismissed == null ? null : onSwitcherDismissed::invoke, optionsRequest, bannerRowIndex,
                inputCounter, switcherOpen, bannerVisible, overlayCounter);
    }

    @Override
    public Object invoke(Object keyEvent) {
        return handler.invoke(keyEvent);
    }
}
