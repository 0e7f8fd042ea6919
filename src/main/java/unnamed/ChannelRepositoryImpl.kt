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
}
