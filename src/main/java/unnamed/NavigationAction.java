/*
 * Performs one navigation, chosen by the target byte, when execute is called: it first writes a
 * marker into the shared observable state and then drives the navigator. Targets 0 and 2 both open
 * the paywall with the marker "premium", and 1 opens the TraktSettings destination with "trakt".
 * Any other value switches to the settings tab on its profiles section.
 */
package unnamed;

import com.tordavex.app.shell.Dest$Paywall;
import com.tordavex.app.shell.Dest$TraktSettings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0, Action {
    // Selects which navigation this action performs.
    public final byte target;
    public final StateHolder2 navigator;
    public final MutableState state;

    public NavigationAction(StateHolder2 navigator, MutableState state, byte target) {
        this.target = target;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte target = this.target;
        Dest$Paywall paywall = Dest$Paywall.INSTANCE;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        StateHolder2 navigator = this.navigator;
        switch (target) {
            case 0:
                state.setValue("premium");
                navigator.navigate(paywall);
                return unit;
            case 1:
                state.setValue("trakt");
                navigator.navigate(Dest$TraktSettings.INSTANCE);
                return unit;
            case 2:
                state.setValue("premium");
                navigator.navigate(paywall);
                return unit;
            default: {
                // This branch writes Boolean.FALSE rather than a string, so readers of state must
                // accept both types; the tab is set before reset() and the section after it.
                state.setValue(Boolean.FALSE);
                TabKind tab = TabKind.SETTINGS;
                navigator.currentTabState.setValue(tab);
                navigator.reset();
                navigator.settingsSection.setValue("PROFILES");
                return unit;
            }
        }
    }

    /** The same navigation as a settings section's Action (SettingsScreenContent hands it on as one). */
    @Override
    public final void run() {
        invoke();
    }
}
