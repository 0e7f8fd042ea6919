/*
 * Immutable value holding the engine mode, a player and two flags, with field-by-field equality,
 * hashing and a readable toString.
 */
package unnamed;

import com.tordavex.core.playback.EnginePreference;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSettingsState {
    public final EnginePreference engineMode;
    public final PlayerSettings player;
    public final boolean loaded;
    public final boolean showDetails;

    /**
     * mode and player must be non-null, because getClass throws NullPointerException otherwise.
     * The two booleans need no check.
     */
    public PlaybackSettingsState(EnginePreference mode, PlayerSettings player, boolean loaded, boolean showDetails) {
        mode.getClass();
        player.getClass();
        this.engineMode = mode;
        this.player = player;
        this.loaded = loaded;
        this.showDetails = showDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackSettingsState)) {
            return false;
        }
        PlaybackSettingsState other2 = (PlaybackSettingsState)other;
        if (this.engineMode != other2.engineMode) {
            return false;
        }
        // player is compared through av2.q rather than by reference.
        if (!Intrinsics.areEqual(this.player, other2.player)) {
            return false;
        }
        if (this.loaded != other2.loaded) {
            return false;
        }
        return this.showDetails == other2.showDetails ? true : false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order engineMode, player, loaded, showDetails, with 31 as the
        // multiplier. me4.e receives the partial hash, 31 and loaded, and
        // Boolean.hashCode(showDetails) is added last.
        return Boolean.hashCode(this.showDetails) + me4.e((this.player.hashCode() + this.engineMode.hashCode() * 31) * 31, 31, this.loaded);
    }

    @Override
    public final String toString() {
        return "PlaybackSettingsState(engineMode=" + this.engineMode + ", player=" + this.player + ", loaded=" + this.loaded + ", showDetails=" + this.showDetails + ")";
    }
}
