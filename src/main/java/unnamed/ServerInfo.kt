/*
 * One validated VPN server of a provider, as the connect path and the server pickers use it: its id,
 * country code and city, optional position, host name and IP addresses, WireGuard port and public
 * key, the plan it is open to, its load in percent and its health (both optional). A custom peer is
 * carried in the same shape with only host, port and key set.
 */
package unnamed

data class ServerInfo(
    @JvmField val provider: VpnProvider,
    @JvmField val id: String,
    @JvmField val country: String,
    @JvmField val city: String,
    @JvmField val location: GeoPoint?,
    @JvmField val host: String,
    @JvmField val ips: List<String>,
    @JvmField val port: Int,
    @JvmField val publicKey: String?,
    @JvmField val tier: PlanType,
    @JvmField val load: Int?,
    @JvmField val health: ValidationStatus?,
)
