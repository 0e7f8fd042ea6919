/*
 * The media-server tab's model (the tree's ServerViewModel and LibraryViewModel stand in excluded
 * bundles): a server added by address, user and password (found at the address, the user signed in,
 * stored as a media-server source with its tab on), the libraries of a tab's server (movies and
 * series), a library's items (by name, one page of up to PAGE), and an item played through the
 * graph's player: the server says how to play it (MediaServerClient2 with this device's
 * capabilities), the player opens the first way offered, and the start and stop reports go back,
 * the stop naming where the player got to (the running time when it played to its end), so the
 * server keeps the watched state. The clients come from a MediaServerSession over the graph's
 * shared ktor client, as RepositoryHub's watch sync gets them.
 */
package unnamed

import com.tordavex.core.mediaserver.ItemDto
import com.tordavex.core.mediaserver.MediaServerConfig
import com.tordavex.core.playback.EndedState
import com.tordavex.core.playback.FailedState
import com.tordavex.core.playback.IdleState
import com.tordavex.core.playback.PlaybackInfo
import com.tordavex.core.playback.StreamEntry
import com.tordavex.direct.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaServerBrowser(private val graph: AppContainer) {
    private val session by lazy {
        val o = graph.orchestrator
        MediaServerSession(graph.database, graph.lineupApi, o.clientName, o.deviceType, o.deviceIdSource, o.logger)
    }

    /** The session FetchRemoteRecord loads its client through. */
    val converter: MediaServerSession get() = session

    /** The shown server's libraries, and the items of the library chosen (empty until loaded). */
    val libraries = MutableStateFlow<List<RemoteItem>>(emptyList())
    val items = MutableStateFlow<List<ItemDto>>(emptyList())
    /** The library whose items show, and the source the lists are of. */
    val library = MutableStateFlow<RemoteItem?>(null)
    private var sourceId: String? = null
    private var loading: Job? = null
    private var reports: Job? = null

    /**
     * Signs [user] in to the server at [address] and stores it (its tab on); null when done, else the
     * message the add-server form shows: the sign-in refused, or no media server at the address.
     */
    suspend fun addServer(address: String, user: String, password: String): Int? {
        val client = session.getEndpoint()
        val found = client.probeServer(address)
        if (found !is PageSuccess<*>) return failure(found)
        val server = found.value as ServerIdentity
        val signedIn = client.authenticateByName(server, user, password)
        if (signedIn !is PageSuccess<*>) return failure(signedIn)
        val s = signedIn.value as StreamCandidate
        val config = MediaServerConfig(server.endpoint.kind, s.serverId, s.userId, s.userName, s.apiKey, server.endpoint.baseUrl, null, null, null)
        val id = graph.repositories.sources().storeMediaServer(server.serverName, config)
        graph.repositories.mediaServerTabs.updateTab(id, true)
        return null
    }

    /** The add-server form's message: null while nothing was refused. */
    val addFailure = MutableStateFlow<Int?>(null)

    /** The form's sign-in: every field is needed; once signed in, [onDone] (the form closes). */
    fun submit(address: String, user: String, password: String, onDone: () -> Unit) {
        if (address.isBlank() || user.isBlank()) {
            addFailure.value = R.string.onboarding_fail_missing
            return
        }
        graph.scope.launch {
            val refused = addServer(address.trim(), user.trim(), password)
            addFailure.value = refused
            if (refused == null) onDone()
        }
    }

    private fun failure(result: PageResponse): Int = when ((result as? PageFailureResult)?.failure) {
        InvalidCredentialsFailure -> R.string.onboarding_fail_login
        else -> R.string.onboarding_fail_unreachable
    }

    /** The signed-in session of the tab's source for the active profile, at its first address. */
    private suspend fun candidate(source: String): StreamCandidate? {
        val profile = graph.orchestrator.session().currentProfileId()
        val config = graph.repositories.mediaServerUsers.resolveUserConfig(source, profile) ?: return null
        return config.createSession(config.urls.firstOrNull() ?: return null)
    }

    /** Shows the libraries of [source] (again only when another source is asked for). */
    fun show(source: String) {
        if (source == sourceId) return
        sourceId = source
        libraries.value = emptyList()
        items.value = emptyList()
        library.value = null
        loading?.cancel()
        loading = graph.scope.launch {
            val s = candidate(source) ?: return@launch
            val views = session.getEndpoint().fetchUserViews(s)
            @Suppress("UNCHECKED_CAST")
            if (views is PageSuccess<*>) libraries.value = views.value as List<RemoteItem>
        }
    }

    /** Shows the items of [folder], a library of the shown source. */
    fun open(folder: RemoteItem) {
        val source = sourceId ?: return
        library.value = folder
        items.value = emptyList()
        loading?.cancel()
        loading = graph.scope.launch {
            val s = candidate(source) ?: return@launch
            val page = session.getEndpoint().fetchItems(s, folder, 0, PAGE)
            @Suppress("UNCHECKED_CAST")
            if (page is PageSuccess<*>) items.value = (page.value as ItemsPage).items as List<ItemDto>
        }
    }

    /**
     * Plays [item] on [player]; true once the player has the server's stream. The reports then
     * follow the player: start when it plays, stop (with the position) when it stops or ends.
     */
    suspend fun play(item: ItemDto, player: PlaybackViewModel): Boolean {
        val source = sourceId ?: return false
        val s = candidate(source) ?: return false
        val client = session.getEndpoint()
        val playback = client.lazyItems.value
        // The tree's playback-info call (MediaServerApi.fetchWithTimeout: direct play on, from the start).
        val offered = FetchRemoteRecord(this, s, item.id, PlaybackCapabilities.DEFAULT_CAPABILITIES, 0L).run()
        @Suppress("UNCHECKED_CAST")
        val chosen = ((offered as? PageSuccess<*>)?.value as? List<PlaybackSource>)?.firstOrNull() ?: return false
        reports?.cancelAndJoin()
        player.stop().join()
        player.currentChannelKey = "mediaserver|$source|${item.id}"
        player.loadMedia(PlaybackInfo(player.currentChannelKey!!, listOf(StreamEntry(chosen.url, startPositionMs = 0L)), source, 0, false))
        reports?.cancel()
        reports = graph.scope.launch { report(player, playback, s, chosen) }
        return true
    }

    private suspend fun report(player: PlaybackViewModel, playback: com.tordavex.core.mediaserver.MediaServerClient2, s: StreamCandidate, source: PlaybackSource) {
        val router = player.providerRouter
        router.state.first { it is PlayingState }
        playback.reportPlaybackProgress(s, PlaybackPosition(source, 0L, false, PlaybackEvent.START))
        var at = 0L
        try {
            while (true) {
                val state = router.state.value
                if (state is EndedState) {
                    at = source.durationMs ?: state.durationMs
                    break
                }
                if (state === IdleState || state is FailedState) break
                router.getActiveProvider()?.position?.let { if (it > 0L) at = it }
                delay(POLL_MS)
            }
        } finally {
            withContext(NonCancellable) {
                playback.reportPlaybackProgress(s, PlaybackPosition(source, at, false, PlaybackEvent.STOP))
            }
        }
    }

    companion object {
        const val PAGE = 100
        const val POLL_MS = 250L
    }
}
