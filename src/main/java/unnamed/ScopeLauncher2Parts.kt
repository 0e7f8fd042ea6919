/*
 * What ScopeLauncher2 (the player view model's four long-running collections) reads and the tree holds nowhere,
 * written from its calls and from the build's player (PlaybackViewModel over ProviderRouter):
 * - the player's controller (PlaybackViewModel.controller): its events, the PlayerEvents BoundFunctionRef kind 1
 *   (ScopeLauncher2's EventHandler) takes, emitted by the player where the router's states and the player's stop
 *   say so (a source picked: SourceSelected, the connection lost: ConnectionLost, playback failed: PlaybackFailed,
 *   nothing playing: ResetEvent, a stop asked: StopRequested), and its commands (the requests the player takes,
 *   ZapValue: ViewModelCollector kind 0 hands each to handleEvent);
 * - the holder's event stream (PlaybackViewModel.holder, its stream status holder): the stream statuses it publishes,
 *   which ViewModelCollector kind 2 keeps as the screen's failover state (PlaybackUiState.failover);
 * - StateMapper kind 2: the screen state's player status; OverlayCollector: a status other than PLAYING marks the
 *   device's media session (MediaSessionSync, SessionSyncTask marks it active) as no longer playing.
 * An EventStream is a MutableSharedFlow with room for the events not yet collected (source, what collectors read).
 */
package unnamed

import com.tordavex.core.playback.ExhaustedFailure
import com.tordavex.core.playback.FatalFailure
import com.tordavex.core.playback.GenericFailure
import com.tordavex.core.playback.PlayFailure
import com.tordavex.core.playback.TimeoutFailure
import com.tordavex.core.playback.UnconfirmedFailure
import com.tordavex.core.playback.UnsupportedFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/** A stream of events: [source] is what its collectors read; emit never waits. */
class EventStream {
    @JvmField val source = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    fun emit(event: Any?) {
        source.tryEmit(event)
    }
}

/** The player's controller: the events it reports (PlayerEvent) and the commands (ZapValue) the player is sent. */
class PlaybackControl {
    @JvmField val events = EventStream()
    @JvmField val commands = Channel<Any?>(Channel.UNLIMITED)
}

/** Kind 0: a command goes to the player's handleEvent; kind 2: a stream status published becomes the screen's failover state. */
class ViewModelCollector(@JvmField val owner: PlaybackViewModel, @JvmField val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind.toInt() == 0) return owner.handleEvent(value as ZapValue)
        val state = owner.uiState
        state.value = PlaybackUiState.`copy$default`(state.value, null, null, null, null, null, null, false, null, null, null, false, null,
            value as StreamStatus?, null, null, 0xEFFF)
    }
}

/** The screen state as ScopeLauncher2 follows it: kind 2 its player status. */
class StateMapper(private val state: MutableStateFlow<PlaybackUiState>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = state.map { it.status }.collect(collector)
}

/** Each player status that is not PLAYING marks the media session (if the player keeps one) as not playing. */
class OverlayCollector(@JvmField val owner: PlaybackViewModel, completion: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != PlayerStatus.PLAYING) owner.mediaSync?.active = false
    }
}

/** The controller's commands, each handed to [collector] as it arrives (the caller's frame as the continuation). */
object CommandChannel {
    fun collectAll(commands: ReceiveChannel<Any?>, collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
        commands.receiveAsFlow().collect(collector, completion)
}

/** ScopeLauncher2's flow helpers: distinct values (distinctUntilChanged), a collection in the caller's frame, the resumed error. */
object ScopeFlows {
    fun <T> distinctValues(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>, completion: Continuation<*>): Any? = flow.collect(collector, completion)

    fun wrap(result: Any?): Throwable = Failures.unexpectedCompletion(result)
}

/** A router's failure as the controller's PlaybackFailed names its cause (BoundFunctionRef's causes). */
fun PlayFailure.cause(): FailureCause = when (this) {
    TimeoutFailure -> ConnectTimeout.INSTANCE
    UnconfirmedFailure -> NoVideo.INSTANCE
    UnsupportedFailure -> UnsupportedMedia.INSTANCE
    is GenericFailure, ExhaustedFailure, is FatalFailure -> NetworkFailure
    else -> this
}

/** ScopeLauncher2 as the block its mode runs in the player's scope. */
@Suppress("UNCHECKED_CAST")
internal val ScopeLauncher2.block: suspend CoroutineScope.() -> Unit get() = this as suspend CoroutineScope.() -> Unit
