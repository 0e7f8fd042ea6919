/*
 * The general section's items (the first commit's general items by ordinal, DispatchLambda kind 10:
 * language, diagnostics, the two partner items, the update, about), under the name of the settings
 * root's dialog state, which holds the partner item chosen (SettingsScreens2 shows it alone while it
 * is set): entering a partner code, or the partner account with its renewal.
 */
package unnamed;

public enum PartnerDialog {
    LANGUAGE,
    DIAGNOSTICS,
    PARTNER_CODE,
    PARTNER_ACCOUNT,
    UPDATE,
    ABOUT
}
