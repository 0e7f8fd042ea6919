/*
 * The player's event jobs that BoundFunctionRef (PlaybackViewModel.onTune's and MediaServerOwner's
 * collector) launches, with the objects they work on: the media-server playback reporter (STARTED,
 * PROGRESS and STOPPED reports of the session's chosen stream, through ServerPlayback's position
 * log), a source's keep-alive pings (HeartbeatTask), the view model's jobs (ViewModelTask: the recent
 * channel, a resume point, an engine pin; CoroutineWork kind 8: the source that plays) and the
 * media-server sign-in of credentials sent from the phone (MediaServerOwner.signIn, its server states,
 * RefreshAction3). The tree holds the calls, not these bodies: written from
 * them and from the classes they reach (MediaServerBrowser.addServer, RecentChannelDao,
 * EngineModePrefs, ServerPlayback.logPlaybackPosition).
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.tordavex.core.playback.PlayerEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Pings [controller]'s server for the source [key]: after 10 s, then every 5 s, until cancelled. */
suspend fun heartbeat(controller: ProgressController, key: String): Any {
    delay(10_000L)
    while (true) {
        controller.ping(key)
        delay(5_000L)
    }
}

/** ViewModelTask's bodies (see there). */
suspend fun viewModelTask(kind: Byte, owner: Any?, first: Any?, second: Any?): Any {
    val vm = owner as PlaybackViewModel
    when (kind.toInt()) {
        1 -> vm.rememberChannel(first as String, second as String)
        2 -> vm.saveResume(first as PlayRequest, (second as Number).toLong())
        3 -> vm.storePin(first as String, second as PlayerEngine?)
    }
    return Unit
}

/** CoroutineSuspendLambda's body: kind 7 names the source being started to the reporter. */
suspend fun reporterTask(kind: Byte, owner: Any?, argument: Any?): Any {
    if (kind.toInt() == 7) (owner as PlaybackReporter).startingSourceId = argument as String?
    return Unit
}

/** CoroutineWork kind 8: the source [second] plays in view model [first]; kind 15: reporter [first]'s progress reports. */
suspend fun playerWork(kind: Byte, first: Any?, second: Any?): Any {
    when (kind.toInt()) {
        8 -> (first as PlaybackViewModel).playingSource.value = second as String?
        15 -> (first as PlaybackReporter).reportWhilePlaying()
    }
    return Unit
}

/**
 * Reports a media-server stream that plays back to its server (ServerPlayback, client): the
 * session's chosen stream is the active selection (the server connection and the stream), STARTED
 * when it starts, PROGRESS every [PROGRESS_MS] while it stays the active one, STOPPED when it stops
 * or another one starts. [position] is where the player is, in ms.
 */
class PlaybackReporter(
    @JvmField val scope: CoroutineScope,
    @JvmField val client: ServerPlayback,
    private val position: () -> Long,
) {
    /** The server connection and stream (StreamCandidate, PlaybackSource) being reported; null while none is. */
    @JvmField var activeSelection: Pair<Any?, Any?>? = null

    /** The source the player is starting (CoroutineSuspendLambda kind 7). */
    @JvmField var startingSourceId: String? = null

    fun report(kind: ReportKind, positionMs: Long, paused: Boolean) {
        val selection = activeSelection ?: return
        val connection = selection.first as? StreamCandidate ?: return
        val source = selection.second as? PlaybackSource ?: return
        val event = when (kind) {
            ReportKind.STARTED -> PlaybackEvent.START
            ReportKind.PROGRESS -> PlaybackEvent.PROGRESS
            ReportKind.STOPPED -> PlaybackEvent.STOP
        }
        scope.launch { client.logPlaybackPosition(connection, PlaybackPosition(source, positionMs, paused, event)) }
    }

    /** Reports the active stream stopped at [positionMs] and forgets it. */
    fun reportStopped(positionMs: Long) {
        report(ReportKind.STOPPED, positionMs, false)
        activeSelection = null
    }

    suspend fun reportWhilePlaying() {
        val reported = activeSelection ?: return
        while (true) {
            delay(PROGRESS_MS)
            if (activeSelection !== reported) return
            report(ReportKind.PROGRESS, position(), false)
        }
    }

    companion object {
        const val PROGRESS_MS = 10_000L
    }
}

/** Where a media server's sign-in stands (MediaServerOwner.serverState). */
interface ServerState

/** Nothing asked for yet. */
object IdleServer : ServerState

/** Looking for servers on the network. */
object ScanningState : ServerState

/** Signing in to the server at [address]. */
data class ConnectingState(@JvmField val address: String) : ServerState

/** The sign-in was refused or no server answered; [message] is the form's message. */
data class ServerFailed(@JvmField val message: Int) : ServerState
