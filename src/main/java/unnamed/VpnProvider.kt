/*
 * The VPN providers the app can set up, in the order the settings screens and ResourceStrings rely
 * on (they switch on the ordinal): the three with an in-app sign-in (Mullvad, NordVPN, PIA), the
 * five set up by pasting a key or config (Proton VPN, Surfshark, Windscribe, AirVPN, IVPN), and
 * CUSTOM, a plain WireGuard peer. Stored accounts and settings serialize it by constant name under
 * the serial name com.tordavex.core.vpn.VpnProvider. key is the lower-case name the phone setup
 * page and the backend's server list use ("mullvad", "nordvpn", "pia", "protonvpn" ... "custom");
 * kind tells the sign-in providers from the config ones, which have no server list.
 */
package unnamed

import java.util.Locale

enum class VpnProvider(val kind: ProviderKind) {
    MULLVAD(ProviderKind.SIGN_IN),
    NORDVPN(ProviderKind.SIGN_IN),
    PIA(ProviderKind.SIGN_IN),
    PROTONVPN(ProviderKind.CONFIG),
    SURFSHARK(ProviderKind.CONFIG),
    WINDSCRIBE(ProviderKind.CONFIG),
    AIRVPN(ProviderKind.CONFIG),
    IVPN(ProviderKind.CONFIG),
    CUSTOM(ProviderKind.CONFIG),
    ;

    val key: String get() = name.lowercase(Locale.ROOT)

    companion object {
        /** The provider with this key, or null for an unknown key. */
        @JvmStatic
        fun fromKey(key: String?): VpnProvider? = entries.firstOrNull { it.key == key }
    }
}
