/*
 * The VPN settings' view model as the settings root builds it (ComponentFactory kind 24): over the
 * engine's VPN account service, account manager and server catalogue, all servers listed, the
 * tunnel's switches at their defaults (reconnect on, kill switch off) since no tunnel runs here.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object VpnViewModels {
    @JvmStatic
    fun create(channelList: ChannelList): VpnViewModel =
        VpnViewModel(channelList.accountService.value, channelList.vpnAccountManager.value, channelList.vpnServerCatalogue.value,
            { ServerFilter.ALL }, { true }, { false }, MutableStateFlow(Unit))
}
