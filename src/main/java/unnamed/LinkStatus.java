/*
 * How this device's last try to join another device's account with its code ended, as the account
 * page's link section words it (LinkSettingsSection: settings_link_linked, settings_join_invalid_code,
 * settings_offline, settings_failed_try_again, in LinkStatusSwitchMap's order 1..4).
 */
package unnamed;

public enum LinkStatus {
    LINKED,
    INVALID_CODE,
    OFFLINE,
    FAILED
}
