/*
 * What the account dialogs' buttons ask of the page that opened them (SettingsRecoveryContent's
 * onAction; the tree holds no event for them): delete the account (NavHandler 0), make a new recovery
 * key (NavHandler 6), unlock sync with the recovery key (the lock panel).
 */
package unnamed;

public enum AccountDialogEvent {
    DELETE_ACCOUNT,
    NEW_RECOVERY_KEY,
    UNLOCK_SYNC
}
