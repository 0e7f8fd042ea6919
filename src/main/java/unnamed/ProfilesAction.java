/*
 * The Profiles section's profile actions (kind 15, over the profile editor's and the PIN's view
 * models): a profile's key opens it in the editor (Dest$ProfileEdit), no key opens the editor on a
 * new one; either way the section is remembered as the sub-page the editor returns to.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ProfilesAction implements ActionCallback3 {
    public final ViewModelState profiles;
    public final PinViewModel pin;
    public final StateHolder2 navigator;
    public final MutableState returnKey;

    public ProfilesAction(ViewModelState profiles, PinViewModel pin, StateHolder2 navigator, MutableState returnKey, byte kind) {
        this.profiles = profiles;
        this.pin = pin;
        this.navigator = navigator;
        this.returnKey = returnKey;
    }

    @Override
    public Object invoke(Object profileKey) {
        profiles.handleEvent(profileKey == null ? AddProfileEvent.INSTANCE : new SelectProfileEvent((String) profileKey));
        returnKey.setValue(SettingsTab.PROFILES.name());
        navigator.navigate(com.tordavex.app.shell.Dest$ProfileEdit.INSTANCE);
        return Unit.INSTANCE;
    }
}
