/*
 * Trakt settings event: scrobbling was switched to the given value (ToggleAction kind 0 sends the
 * inverse of TraktUiState.scrobble). The view model that takes it is not in the tree.
 */
package unnamed;

public final class ScrobbleToggled {
    public final boolean enabled;

    public ScrobbleToggled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ScrobbleToggled && ((ScrobbleToggled) other).enabled == this.enabled);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        return "ScrobbleToggled(enabled=" + this.enabled + ")";
    }
}
