/*
 * The original's player view model under the name DelegatingFunction's factory branch builds it (the screens'
 * channel picks open it: ActionDispatcher3 cases 11/12/16/17, whose open(PlayerRequest) is the build's
 * handleEvent(PlaybackRequest)): the build's player, PlaybackViewModel over the two engines through
 * ProviderRouter, made from the seventeen collaborators the branch gathers from the player's host
 * (ChannelRepository: the engines, its scope, a media server's source, its event tracker) and from the graph
 * (AppContainer's player pieces, AppContainer.kt). The graph's one player (AppContainer.playerViewModel) is
 * built through that branch. What the build's player takes comes from them: the engines are the host's items,
 * the orchestrator and the engine chosen per channel the player service's, the stored playback settings the
 * settings store, the clock the static action (kind 9), the profile whose watch progress is read and written
 * the container action (kind 14: the active profile's key, read at each use, so the one player follows a
 * profile switch), and the times each source started playing the tracker's. The other collaborators are kept
 * as the controller's own; the build's player reads nothing of them.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.playback.PlayerBackend
import com.tordavex.core.playback.release
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class PlayerController(
    items: ArrayList<*>,
    playerService: PlayerService,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val onDismiss: Action,
    @JvmField val guideService: GuideService,
    @JvmField val channelStore: ChannelStore,
    @JvmField val scope: CoroutineScope,
    settingsStore: PlayerPreferences,
    containerAction: ContainerAction,
    @JvmField val source: PlaybackSource?,
    tracker: EventTracker,
    staticAction: StaticAction,
    /** The profile active when the controller was built (null: the profile table has no row for it yet). */
    @JvmField val profile: Profile?,
    @JvmField val streamResolver: StreamResolver,
    @JvmField val flag: Boolean,
    @JvmField val networkMonitor: NetworkMonitor,
    @JvmField val recordingStore: RecordingStore,
) : PlaybackViewModel(
    playerService.orchestrator,
    items.map { it as PlayerBackend },
    playerService.engineModes,
    { containerAction.invoke() as String },
    { staticAction.invoke() as Long },
    settingsStore,
    playerService.scrobbler,
) {
    init {
        rateTracker = tracker.startTimes
    }
}

/** The player's host: its engines (media3, then mpv), its scope, the media server's source it plays (null: none), its tracker. */
class ChannelRepository(
    @JvmField val items: ArrayList<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val source: PlaybackSource?,
    @JvmField val tracker: EventTracker,
) {
    /** The session its engines play in (ReleasableViewModel releases it when cleared). */
    @JvmField val session = PlayerSession(items)
}

/** The host's playing session over its engines: a release gives up what each engine holds (PlayerBackend.release). */
class PlayerSession(private val engines: List<Any?>) {
    fun release() {
        for (engine in engines) (engine as PlayerBackend).release()
    }
}

/**
 * The player's service: the orchestrator it resolves streams through and keeps its session in, the engine pinned per channel,
 * and the active profile's Trakt scrobbler the player's films and episodes are scrobbled to.
 */
class PlayerService(@JvmField val orchestrator: ChannelList, @JvmField val engineModes: EngineModePrefs, @JvmField val scrobbler: () -> RemoteSyncer? = { null })

/** The guides the player's channels are matched to (the graph's GuideRepository, built on first use). */
class GuideService(@JvmField val guides: Lazy<GuideRepository>)

/** The store the player's watch progress is recorded in (the database's watch_progress rows). */
class RecordingStore(@JvmField val database: VersoDatabase)

/** The player's event tracker: when each source last started playing (BoundFunctionRef's rate tracker, in memory). */
class EventTracker(@JvmField val startTimes: SourceStartTimes)

/** A lambda over nothing: kind 9 reads the wall clock (ms). */
class StaticAction(@JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        9 -> System.currentTimeMillis()
        else -> throw IllegalStateException("StaticAction kind $kind")
    }
}

/** A lambda over the graph: kind 14 reads the active profile's key. */
class ContainerAction(@JvmField val container: AppContainer, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        14 -> container.orchestrator.session().currentProfileId()
        else -> throw IllegalStateException("ContainerAction kind $kind")
    }
}

/**
 * The profiles as DelegatingFunction reads them: the selection's current profile key (the orchestrator's session)
 * and the state of a profile by key, with its row from the profile table (null while it has none).
 */
class ProfileManager(private val session: ProfileSelector, private val profiles: ProfileRepository) {
    fun interface Selection {
        fun current(): String
    }

    class ProfileState(@JvmField val profile: Profile?)

    @JvmField val selection = Selection { session.currentProfileId() }

    fun stateFor(key: String): ProfileState = ProfileState(runBlocking { profiles.findById(key) })
}
