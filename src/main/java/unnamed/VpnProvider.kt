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

    /**
     * The tunnel address and DNS a provider's accounts use when neither the sign-in reply nor an
     * imported config gives one: NordVPN's sign-in returns only a private key, and every NordLynx
     * client has the same inside address and resolver. The others' configs carry their own.
     */
    val defaultAddress: String? get() = if (this == NORDVPN) "10.5.0.2/32" else null
    val defaultDns: String? get() = if (this == NORDVPN) "103.86.96.100" else null
    val tunnelAddress: String? get() = defaultAddress
    val dnsServer: String? get() = defaultDns

    /** AirVPN's configs always pair the peer with a preshared key; an import without one is refused. */
    val requiresPresharedKey: Boolean get() = this == AIRVPN

    companion object {
        /** The provider with this key, or null for an unknown key. */
        @JvmStatic
        fun fromKey(key: String?): VpnProvider? = entries.firstOrNull { it.key == key }

        /** VpnAccountManager's name for NORDVPN. */
        val NORD: VpnProvider get() = NORDVPN
    }
}
