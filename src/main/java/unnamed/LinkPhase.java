/*
 * Where joining another device's account with a typed code stands (LinkSettingsSection): nothing
 * sent yet or the last try failed (IDLE), the code being redeemed (LINKING: the section hands its
 * foot to ComposeUtils.renderFooter), or joined, with premium on the joined account (UNLOCKED) or without
 * it (NO_PREMIUM).
 */
package unnamed;

public enum LinkPhase {
    IDLE,
    LINKING,
    UNLOCKED,
    NO_PREMIUM
}
