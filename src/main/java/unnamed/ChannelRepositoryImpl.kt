/*
 * The player manager (AppContainer's "ProbeMonitor", the container's lazy 5): it owns the two
 * playback engines, each behind a provider that builds it on first use (DependencyFactory 14 =
 * the media3 engine, 15 = the mpv engine), together with the engine and player settings stores,
 * the notification handler, its own scope and an ItemClick action over the container.
 * The container only asks whether either engine slot is running (isProbing) and waits on events
 * (awaitProbesFinished); events is true while either slot runs. The player screen's members
 * (surfaceView, aspectRatio, config, subtitle binding: HomeScreenContent, CoroutineTask) and the
 * code that starts and stops the engines, and so sets running, are not in the tree yet.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import androidx.media3.ui.SubtitleView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class ChannelRepositoryImpl(
    primaryEngine: () -> Any?,
    secondaryEngine: () -> Any?,
    @JvmField val engineModePrefs: EngineModePrefs,
    @JvmField val playerPreferences: PlayerPreferences,
    @JvmField val notifications: ContextHolder2,
    @JvmField val scope: CoroutineScope,
    @JvmField val onAction: ItemClick,
) {
    /** Whether the slot's engine is playing. */
    class EngineStatus {
        @JvmField
        val running = MutableStateFlow(false)
    }

    /** One engine, built by its provider on the first read of engine. */
    class EngineSlot(provider: () -> Any?) {
        val engine: Any? by lazy(provider)

        @JvmField
        val status = EngineStatus()
    }

    @JvmField
    val primaryProbe = EngineSlot(primaryEngine)

    @JvmField
    val secondaryProbe = EngineSlot(secondaryEngine)

    /** True while either engine slot runs. */
    @JvmField
    val events: Flow<Boolean> = combine(primaryProbe.status.running, secondaryProbe.status.running) { primary, secondary ->
        primary || secondary
    }

    /** The engine the player view model plays on (ComposeUtils.BindPlayer binds it), as the shell's video box takes it. */
    @JvmField
    var config: RetryState? = null

    private val boundEngine = MutableStateFlow<RetryState?>(null)

    private var boundPlayer: PlaybackViewModel? = null

    /** The bound engine's picture size (null while none plays or none is known). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField
    val aspectRatio: StateFlow<AspectRatioSpec?> = boundEngine
        .flatMapLatest { engine -> (engine as? com.tordavex.core.playback.PlayerBackend)?.videoSizeFlow ?: flowOf(null) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /** Binds the view model's engine (HomeScreenContent's BindPlayer), so the video box and the subtitles follow it. */
    fun bind(player: PlaybackViewModel, engine: RetryState?) {
        boundPlayer = player
        config = engine
        boundEngine.value = engine
    }

    /** The video box's subtitle view, handed to the bound view model (media3 draws its subtitles there). */
    fun bindSubtitles(view: SubtitleView) {
        boundPlayer?.setSubtitleView(view)
    }
}
