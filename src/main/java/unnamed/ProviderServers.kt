/*
 * The server list of one VPN provider: when the backend fetched it (epoch ms) and its validated
 * servers.
 */
package unnamed

data class ProviderServers(
    @JvmField val provider: VpnProvider,
    @JvmField val fetchedAtMs: Long,
    @JvmField val servers: List<ServerInfo>,
)
