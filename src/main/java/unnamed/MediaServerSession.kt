/*
 * Lazily builds one pair of media server clients from a single config, so both share the client
 * name, device type and saved device id. Both getters go through createSession. A coroutine mutex
 * serializes it: the first caller builds and caches the pair, and later callers get the cached
 * pair.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.EmbyConnectClient
import com.tordavex.core.mediaserver.MediaServerClient
import kotlinx.coroutines.sync.Mutex as CoroutineLock
import unnamed.LogSink as Logger2
import unnamed.HttpClientSource as LazyLoader
import unnamed.ValueProvider0 as Action
import unnamed.ClientPair as Pair2

/**
 * Builds the [MediaServerClient] and [EmbyConnectClient] once and caches them.
 *
 * The device id is read from the settings table under "mediaserver.deviceId"; when it is
 * missing, one is taken from [deviceIdSource] and stored there. A blank device type
 * falls back to "TV".
 */
class MediaServerSession(
    private val database: VersoDatabase,
    val configStore: LazyLoader?,
    private val clientName: String,
    private val deviceType: Action,
    deviceIdSource: ConfigValueProvider,
    logger: Logger2,
) {
    /**
     * Kept as an Action whose name() supplies a new device id when none is saved.
     */
    private val deviceIdSource: Action = deviceIdSource

    private val mutex = CoroutineLock()

    private var cached: Pair2? = null

    suspend fun getEndpoint(): MediaServerClient = createSession().client

    suspend fun getAuthorizer(): EmbyConnectClient = createSession().connect

    private suspend fun createSession(): Pair2 {
        mutex.lock()
        try {
            // The cache is checked while the lock is held, so concurrent first callers build the
            // pair only once.
            cached?.let { return it }

            // Reading before writing keeps the device id the same across runs, and a new id is
            // stored only when none is saved.
            var id = database.getEpgSportDao().read(DEVICE) as String?
            if (id == null) {
                id = deviceIdSource.name() as String
                database.getEpgSportDao().write(SettingWrite(DEVICE, id))
            }
            val rawType = deviceType.name()
            val type = if (StringUtils.isEmptyOrNull(rawType)) "TV" else rawType

            val cfg = ClientConfig(
                clientName = clientName,
                deviceType = type,
                deviceId = id,
            )

            val pair = Pair2(
                MediaServerClient(ProviderSupplier(this, 0.toByte()), cfg),
                EmbyConnectClient(ProviderSupplier(this, 1.toByte()), cfg),
            )
            cached = pair
            return pair
        } finally {
            // Unlocking in finally means a failed read, write or constructor never leaves the
            // mutex held. The cache then stays null, and the next call tries again.
            mutex.unlock(null)
        }
    }

    private companion object {
        const val DEVICE = "mediaserver.deviceId"
    }
}

// The tree's names for what the session reads: its device id kept in the `kv` table (through the
// DAO the tree names), a value source's name() (its value), the pair's two clients, the identity
// both clients send (one name, the app's versionName as AppContainer hands it, as client and
// version), and each client's HTTP client (the shared one the session is handed, read on each use).
private suspend fun EpgSportDao.read(key: String): Any? = KvDao(db).get(key)
private suspend fun EpgSportDao.write(entry: SettingWrite) = KvDao(db).put(entry)
private fun Action.name(): Any? = invoke()
private val Pair2.client: MediaServerClient get() = first
private val Pair2.connect: EmbyConnectClient get() = second
private fun ClientConfig(clientName: String, deviceType: Any?, deviceId: String) = ClientInfo(clientName, deviceType.toString(), deviceId, clientName)
private fun ProviderSupplier(session: MediaServerSession, kind: Byte): ProviderSupplier = { session.configStore?.value }
