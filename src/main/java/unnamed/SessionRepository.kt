/*
 * The playback session as PlaybackSessionLambda follows it (the tree holds that lambda alone; written
 * over the playback session the graph has, the orchestrator's PlaybackSession and the player it holds):
 * SessionRepository's updates() are the player's screen states and its events() the playing title's
 * position; each PlaybackCollector keeps what it is handed in the session's SessionParams (0: the
 * player's status, 1: the position). The player starts both collections when it is built. The graph is
 * busy while the session's player plays (AppContainer.isBusy, which VodMergeWorker retries on).
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** One player's session: its screen states and the playing title's position (ms). */
class SessionRepository(private val player: PlaybackViewModel) {
    fun updates(): Flow<PlaybackUiState> = player.uiState

    fun events(): SharedFlow<Long> = player.positionFlow
}

/** What the playback session knows of its player: the status shown and the position reached. */
class SessionParams {
    @Volatile @JvmField var status: PlayerStatus? = null

    @Volatile @JvmField var positionMs: Long = 0L

    val playing: Boolean get() = status == PlayerStatus.PLAYING
}

/** Keeps a session flow's values in [params]: [tag] 0 the player's status, 1 the position. */
class PlaybackCollector(private val params: SessionParams, private val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (tag == 0) params.status = (value as PlaybackUiState).status else params.positionMs = value as Long
    }
}

object FlowGuards {
    /** After collecting a flow that never completes (a SharedFlow's collect returns Nothing). */
    fun unreachable(): Nothing = throw IllegalStateException("a shared flow's collection completed")
}
