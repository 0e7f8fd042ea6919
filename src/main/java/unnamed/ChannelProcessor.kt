/*
 * The phone companion's manager: the settings switch turns it on and off (DispatchLambda's refresh
 * branch runs a SetEnabledTask with the inverse of the current enabled flag on its executor), and
 * the settings screen shows its state (SettingsScreens2 collects statusFlow: enabled, status, the
 * address a phone opens, and how many phones are connected). Switched on, it starts the LAN server
 * (Owner) and publishes the address; the server reports the phones that asked in the last ten
 * seconds, which land in the state by a compare-and-set copy (DispatchFunction case 0). Switched
 * off, it stops the server. The same class is ApiClient in DispatchLambda, DispatchFunction,
 * ParcelUtils and ListenerDispatcher (whose `listeners` hands it to the settings screen) and
 * DispatchQueue in ActionDispatcher3; the graph holds one (AppContainer.phoneCompanion).
 */
package unnamed

import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChannelProcessor(private val graph: AppContainer, private val port: Int = 0) : ApiClient {
    // Fields, as the Java readers (DispatchLambda, DispatchFunction, SettingsScreens2) read them.
    /** The state the switch and the phones count change (DispatchFunction's `state`). */
    @JvmField val state = MutableStateFlow(ManagerState())

    /** What the settings screen collects. */
    @JvmField val statusFlow: StateFlow<ManagerState> = state

    /** DispatchLambda reads the current state as `stateHolder.stateFlow`. */
    @JvmField val stateHolder: ChannelProcessor = this
    @JvmField val stateFlow: StateFlow<ManagerState> = state

    /** Switching runs here, off the UI thread (opening a socket is I/O). */
    @JvmField val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "phone-companion-switch").apply { isDaemon = true } }

    @Volatile private var server: Owner? = null

    /** The port the server listens on, 0 while it is off. */
    val serverPort: Int get() = server?.port ?: 0

    @Synchronized fun setEnabled(enabled: Boolean) {
        server?.stop()
        server = null
        if (!enabled) {
            state.value = ManagerState()
            return
        }
        state.value = try {
            val started = Owner(graph).start(port)
            started.listener = { phones -> setPhones(phones) }
            server = started
            ManagerState(true, ManagerStatus.RUNNING, "http://${lanAddress()}:${started.port}/", 0)
        } catch (e: IOException) {
            ManagerState(true, ManagerStatus.FAILED, null, 0)
        }
    }

    /** DispatchFunction case 0: a new phones count, swapped into the current state. */
    fun setPhones(phones: Int) {
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, ManagerState.`copy$default`(current, false, null, null, phones, 7))) return
        }
    }

    /** The address a phone on the same network reaches: the first site-local IPv4 address of an up interface. */
    private fun lanAddress(): String =
        runCatching {
            NetworkInterface.getNetworkInterfaces().toList()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }?.hostAddress
        }.getOrNull() ?: "127.0.0.1"
}

/** The switch's task: turns the companion on or off (kind 1 is the settings switch's). */
class SetEnabledTask(private val client: ChannelProcessor, private val enabled: Boolean, private val kind: Byte) : Runnable {
    override fun run() = client.setEnabled(enabled)
}
