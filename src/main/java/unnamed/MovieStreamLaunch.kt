/*
 * The movie screen's two play actions LaunchActionDispatcher starts: QueryCoroutine plays the offer the
 * user chose (its id, "source:item", resuming where the profile left the movie), PlaybackCoroutine the
 * screen's own choice (resume or from the start). Each resolves the offer through
 * MovieStreamRepository.resolveOffer, hands the request to the player and opens the player screen; an
 * offer that resolves to nothing (no movie shown yet) plays nothing.
 */
package unnamed

import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class QueryCoroutine(
    private val source: MovieStreamRepository,
    private val offerId: String,
    private val player: PlaybackViewModel,
    private val navigator: StateHolder2,
    completion: Any?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playOffer(source.resolveOffer(offerId, true), player, navigator)
}

@Suppress("UNUSED_PARAMETER")
class PlaybackCoroutine(
    private val source: MovieStreamRepository,
    private val resume: Boolean,
    private val player: PlaybackViewModel,
    private val navigator: StateHolder2,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playOffer(source.resolveOffer(null, resume), player, navigator)
}

private fun playOffer(request: VodPlaybackRequest?, player: PlaybackViewModel, navigator: StateHolder2) {
    if (request == null) return
    player.play(VodPlay(request, null))
    navigator.navigate(DestPlayer("vod"))
}
