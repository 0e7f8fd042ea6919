/*
 * What CommonUtils.playerLayout runs off the composition (its restart lambda PlayerLayoutAction is all
 * the tree holds of it): PlayChosen is the effect an item chosen launches, handing the item to the
 * layout's `next` (a suspend function: plays it, true once the player has it) and then to its first
 * callback when it plays or its second when it does not; PlayOnPlayer is the media-server tab's `next`,
 * MediaServerBrowser.play on the graph's player.
 */
package unnamed

import com.tordavex.core.mediaserver.ItemDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class PlayChosen(
    private val next: SuspendFunction2,
    private val item: Any,
    private val played: ActionCallback3,
    private val notPlayed: ActionCallback3,
    private val done: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = suspendCoroutineUninterceptedOrReturn<Any?> { next.invoke(item, it) }
        if (answer == true) played.invoke(item) else notPlayed.invoke(item)
        done()
    }
}

/** The media-server tab's `next`: plays the item on [player]; true once the player has the server's stream. */
class PlayOnPlayer(private val browser: MediaServerBrowser, private val player: PlaybackViewModel) : SuspendFunction2 {
    override fun invoke(item: Any?, continuation: Any?): Any? {
        val play: suspend () -> Boolean = { browser.play(item as ItemDto, player) }
        @Suppress("UNCHECKED_CAST")
        return play.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
    }
}
