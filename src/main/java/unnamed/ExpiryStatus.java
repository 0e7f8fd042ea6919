/*
 * Two constants, EXPIRED then DENIED, with ordinals 0 and 1 in that order.
 */
package unnamed;

public enum ExpiryStatus {
    EXPIRED,
    DENIED;

    private ExpiryStatus() {
    }
}
