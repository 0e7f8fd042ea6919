/*
 * How a VPN provider is set up: SIGN_IN providers (Mullvad, NordVPN, PIA) are signed in from the
 * app and connect to servers from the backend's server list; CONFIG providers are set up from a
 * pasted key or tunnel config that already names the peer, so the server catalogue skips them.
 */
package unnamed

enum class ProviderKind {
    SIGN_IN,
    CONFIG,
}
