/*
 * Tracks one active scrobble item and reports its playback state to Trakt through
 * auth.requestWithAuth, turning each reply into a ScrobbleResult. startScrobble sets the shared
 * current item and playback.lastUserId, pauseScrobble reads them, and stopScrobble clears them and
 * settles the local playback entry. Every method holds mutex for its whole body, so starts, pauses
 * and stops never interleave.
 */
package unnamed

import com.tordavex.core.api.TraktScrobbleResponse
import com.tordavex.core.data.trakt.TraktAuthManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ScrobbleMovie as MovieScrobbleItem
import unnamed.ScrobblePermission as DispatchedTask
import unnamed.TraktResult.Failure as TraktCallFailure
import unnamed.TraktResult.Success as TraktCallSuccess
import com.tordavex.core.api.TraktScrobbleAction as ScrobbleResponseAction

/**
 * Sends Trakt scrobble start, pause and stop calls for the item being played.
 * All calls are serialized through [mutex].
 */
class RemoteSyncer(
    val auth: TraktAuthManager,
    val frame: FrameOwner,
    val sync: TraktSyncRepository,
    val playback: PlaybackSyncManager,
    val dispatched: DispatchedTask,
) {
    companion object

    val mutex = Mutex()
    var current: ScrobbleItem? = null

    suspend fun pauseScrobble(
        progress: Float,
    ): ScrobbleResult {
        return mutex.withLock {
            // Without a prior successful start, a pause sends nothing and reports SKIPPED.
            val item = current ?: return ScrobbleResult.SKIPPED
            val response = auth.requestWithAuth { frame.scrobble(it, ScrobbleAction.PAUSE, item, progress) }
            if (response is TraktCallSuccess<*>) ScrobbleResult.SENT else ScrobbleResult.FAILED
        }
    }

    suspend fun startScrobble(
        item: ScrobbleItem?,
        progress: Float,
        key: String?,
    ): ScrobbleResult {
        return mutex.withLock {
            // Scrobbling needs an item, the feature switched on, a signed-in
            // account and, when a key is given, its permission.
            if (item == null ||
                !sync.enabled.first() ||
                !auth.isLoggedIn() ||
                (key != null && !dispatched.isEnabledFor(key))
            ) {
                // Clearing the item here makes later pause and stop calls return SKIPPED instead
                // of reporting on an earlier item.
                current = null
                playback.lastUserId = null
                return ScrobbleResult.SKIPPED
            }
            current = item
            playback.lastUserId = item.contentId()
            val response = auth.requestWithAuth { frame.scrobble(it, ScrobbleAction.START, item, progress) }
            if (response is TraktCallSuccess<*>) ScrobbleResult.SENT else ScrobbleResult.FAILED
        }
    }

    suspend fun stopScrobble(
        progress: Float,
        finished: Boolean,
    ): ScrobbleResult {
        return mutex.withLock {
            val item = current ?: return ScrobbleResult.SKIPPED
            // The item is cleared before any request, so even a FAILED stop leaves nothing active
            // for a later pause.
            current = null
            playback.lastUserId = null

            // An unfinished stop sends a PAUSE at the given progress and leaves the local playback
            // entry untouched.
            if (!finished) {
                val response = auth.requestWithAuth { frame.scrobble(it, ScrobbleAction.PAUSE, item, progress) }
                return if (response is TraktCallSuccess<*>) ScrobbleResult.SENT else ScrobbleResult.FAILED
            }

            // Any item that is not a MovieScrobbleItem is treated as an episode when its local
            // entry is removed.
            val type = if (item is MovieScrobbleItem) MediaType.MOVIE else MediaType.EPISODE
            val response = auth.requestWithAuth { frame.scrobble(it, ScrobbleAction.STOP, item, progress) }
            // A STOP counts as scrobbled when Trakt answers with the SCROBBLE action or fails with
            // AlreadyScrobbledError.
            val scrobbled =
                ((response as? TraktCallSuccess<*>)?.data as TraktScrobbleResponse?)?.action ==
                    ScrobbleResponseAction.SCROBBLE ||
                    (response as? TraktCallFailure)?.error == AlreadyScrobbledError
            if (scrobbled) {
                // Scrobbled (or already scrobbled): drop the local entry.
                playback.removeItem(type, item.contentId())
                return ScrobbleResult.SCROBBLED
            }
            // Otherwise the local entry is kept and updated, and the result reflects only whether
            // the STOP call succeeded.
            playback.updateItem(item.contentId())
            if (response is TraktCallSuccess<*>) ScrobbleResult.SENT else ScrobbleResult.FAILED
        }
    }
}

// The names this file calls under (ScrobbleItems.kt holds the classes it names that the tree holds
// nowhere). Trakt's 409 to a stop (already scrobbled) reaches the client as TraktError.Unknown
// (TraktError.fromStatus names no 409); the scrobble switch is TraktSyncRepository's.
private val AlreadyScrobbledError: TraktError = TraktError.Unknown
private val TraktCallSuccess<*>.data: Any? get() = value
private val TraktSyncRepository.enabled get() = scrobbleStateFlow
private suspend fun TraktAuthManager.isLoggedIn(): Boolean = isSignedIn()
private suspend fun FrameOwner.scrobble(token: TokenPair, action: ScrobbleAction, item: ScrobbleItem, progress: Float) = scrobble(token, action, item.request(progress))
private suspend fun PlaybackSyncManager.updateItem(contentId: String) = removeIfUnsynced(contentId)
