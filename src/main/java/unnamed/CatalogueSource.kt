/*
 * Where the VPN screens and the connect path get server lists from: every sign-in provider's
 * servers, or one provider's (null when the catalogue has none for it).
 */
package unnamed

interface CatalogueSource {
    suspend fun getServers(): Map<VpnProvider, ProviderServers>

    suspend fun getProviderServers(provider: VpnProvider): ProviderServers?
}
