/*
 * The profile editor's state (ViewModelState.state; SettingsScreens2 reads its profile being edited,
 * the Profiles tab its profiles): whether a profile can be added (Premium's), the profiles on this
 * TV, the active one's key, whether the parental PIN is set (a kids profile needs it), whether the
 * list is still loading, whether a save or a delete is running, the profile being edited (none while
 * the list shows) and the last refusal. copy keeps the fields whose mask bit is set (bit i field i+1;
 * the first field is always kept), as ViewModelState calls it.
 */
package unnamed;

import java.util.List;

public final class ViewState extends ProfilesState {
    public final boolean canAddProfile;
    public final List profiles;
    public final String activeKey;
    public final boolean kidsPinRequired;
    public final boolean loading;
    public final boolean saving;
    public final boolean deleting;
    public final ProfileState activeProfile;
    public final ProfileKind notice;

    public ViewState(boolean canAddProfile, List profiles, String activeKey, boolean kidsPinRequired, boolean loading, boolean saving, boolean deleting,
            ProfileState activeProfile, ProfileKind notice) {
        this.canAddProfile = canAddProfile;
        this.profiles = profiles;
        this.activeKey = activeKey;
        this.kidsPinRequired = kidsPinRequired;
        this.loading = loading;
        this.saving = saving;
        this.deleting = deleting;
        this.activeProfile = activeProfile;
        this.notice = notice;
    }

    public static ViewState copy(ViewState state, List profiles, String activeKey, boolean kidsPinRequired, boolean loading, boolean saving, boolean deleting,
            ProfileState activeProfile, ProfileKind notice, int keep) {
        return new ViewState(state.canAddProfile,
                (keep & 2) != 0 ? state.profiles : profiles,
                (keep & 4) != 0 ? state.activeKey : activeKey,
                (keep & 8) != 0 ? state.kidsPinRequired : kidsPinRequired,
                (keep & 16) != 0 ? state.loading : loading,
                (keep & 32) != 0 ? state.saving : saving,
                (keep & 64) != 0 ? state.deleting : deleting,
                (keep & 128) != 0 ? state.activeProfile : activeProfile,
                (keep & 256) != 0 ? state.notice : notice);
    }
}
