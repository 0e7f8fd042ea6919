/*
 * Enumerates eight connection states, from DONE to FAILED, with no attached data.
 */
package unnamed;

public enum ConnectionState {
    DONE,
    DISCONNECTED,
    DISABLED,
    OFFLINE,
    THROTTLED,
    LIMITED,
    LOCKED,
    FAILED;

    ConnectionState() {
    }
}
