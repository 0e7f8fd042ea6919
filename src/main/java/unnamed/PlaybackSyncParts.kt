/*
 * What the watched-marks manager (PlaybackSyncManager) is handed and the tree holds nowhere under
 * the names it uses: the Trakt gate (PendingUpdateGate: may a profile's marks go to Trakt, and a
 * request to sync them; DefaultPendingUpdateGate asks the profile's Trakt sync, a ValueCallback as
 * TraktSyncManager is), the media-server outbox it starts with (PlaybackSyncDefaults.KIND_EIGHTEEN,
 * PlatformAdapter kind 18's bodies: every source may sync, nothing is queued).
 */
package unnamed

/** Whether a profile's marks may go to Trakt now, and the request to send them. */
interface PendingUpdateGate {
    suspend fun fetchValue(userId: String): Boolean

    fun onValue(userId: String)
}

/** The gate over each profile's Trakt sync ([trakt] gives it, null when the profile has none). */
class DefaultPendingUpdateGate(private val trakt: (String) -> ValueCallback?) : PendingUpdateGate {
    override suspend fun fetchValue(userId: String): Boolean = trakt(userId)?.fetchValue(userId) == true

    override fun onValue(userId: String) {
        trakt(userId)?.onValue(userId)
    }
}

/** PlatformAdapter kind 18 as the manager's first media-server outbox: every source may sync, nothing is queued. */
object PlaybackSyncDefaults {
    @JvmField
    val KIND_EIGHTEEN: SyncStore = object : SyncStore {
        override suspend fun invokeWithParams(serverId: String, ratingKeys: List<String>, kind: ContentKind, action: SyncAction, markedAt: Long) = Unit

        override suspend fun invokeSimple(id: String, kind: String): Boolean = true
    }
}
