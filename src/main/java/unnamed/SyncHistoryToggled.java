/*
 * Trakt settings event: history sync was switched to the given value (ToggleAction kinds other
 * than 0 send the inverse of TraktUiState.syncHistory). The view model that takes it is not in the
 * tree.
 */
package unnamed;

public final class SyncHistoryToggled {
    public final boolean enabled;

    public SyncHistoryToggled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SyncHistoryToggled && ((SyncHistoryToggled) other).enabled == this.enabled);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        return "SyncHistoryToggled(enabled=" + this.enabled + ")";
    }
}
