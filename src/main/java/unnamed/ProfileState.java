/*
 * The profile being edited (ViewState.activeProfile): its key (null for a new one), name, avatar,
 * colour, kind (standard or kids) and whether the PIN guards it. copy keeps the fields whose mask bit
 * is set (bit i+1 field i; the key is always kept), as ViewModelState calls it.
 */
package unnamed;

public final class ProfileState {
    public final String key;
    public final String name;
    public final SyncOption avatar;
    public final SyncMode colour;
    public final SyncPriority kind;
    public final boolean locked;

    public ProfileState(String key, String name, SyncOption avatar, SyncMode colour, SyncPriority kind, boolean locked) {
        this.key = key;
        this.name = name;
        this.avatar = avatar;
        this.colour = colour;
        this.kind = kind;
        this.locked = locked;
    }

    /** The main profile (its name may stay blank; it is never a kids profile and never deleted). */
    public boolean isMain() {
        return "main".equals(key);
    }

    public static ProfileState copy(ProfileState state, String name, SyncOption avatar, SyncMode colour, SyncPriority kind, boolean locked, int keep) {
        return new ProfileState(state.key,
                (keep & 2) != 0 ? state.name : name,
                (keep & 4) != 0 ? state.avatar : avatar,
                (keep & 8) != 0 ? state.colour : colour,
                (keep & 16) != 0 ? state.kind : kind,
                (keep & 32) != 0 ? state.locked : locked);
    }
}
