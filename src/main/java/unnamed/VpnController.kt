/*
 * A VPN tunnel's controller as the settings root reads it (SettingsScreens2.isVpnBusy): its connection
 * state, which counts as busy while connected, connecting, authenticating or disconnecting. The graph
 * runs no tunnel (ChannelList.vpnController() is null), so nothing builds one yet.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class VpnController(@JvmField val connectionState: StateFlow<VpnConnectionState>)

/** Where a tunnel's connection stands. */
sealed interface VpnConnectionState

object VpnIdleState : VpnConnectionState

class VpnConnectingState : VpnConnectionState

class VpnAuthenticatingState : VpnConnectionState

class VpnConnectedState : VpnConnectionState

class VpnDisconnectingState : VpnConnectionState

class VpnErrorState(@JvmField val message: String?) : VpnConnectionState
