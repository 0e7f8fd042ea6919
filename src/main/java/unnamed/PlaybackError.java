/*
 * Enumerates the failure categories that a playback attempt can report.
 */
package unnamed;

public enum PlaybackError {
    PROVIDER_BUSY,
    REFUSED,
    NOT_FOUND,
    TIMEOUT,
    NO_VIDEO,
    UNSUPPORTED,
    NETWORK,
    UNAVAILABLE,
    VPN_DOWN,
    CONNECTION_LOST;
}
