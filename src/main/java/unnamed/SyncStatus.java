/*
 * The outcome of a Trakt sync run, as TraktSyncManager reports it and the settings screen's Trakt
 * section shows it (TraktUiState.lastOutcome; SettingsScreens' lastSyncIssue): done, disconnected,
 * sync disabled, throttled, account limit, account locked, offline, failed. These are all the
 * constants the tree names (the vault's SyncEngine names some of them too); their order is not
 * shown.
 */
package unnamed;

public enum SyncStatus {
    DONE, DISCONNECTED, DISABLED, THROTTLED, LIMITED, LOCKED, OFFLINE, FAILED
}
