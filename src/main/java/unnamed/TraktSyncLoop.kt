/*
 * The Trakt watched sync's loop (GuideRefreshCoroutine2's second form, AppContainer.startWatchedSync)
 * and what it reads that the tree holds nowhere: its wait is the active profile's next queued sync
 * request (TraktSyncManager.onValue, from the scrobbler and the watched marks), its check a run of that
 * profile's watched sync (fetchNow), whose outcome is the loop's ConnectionState (the same eight
 * constants as SyncStatus).
 */
package unnamed

/** The loop's wait and check over the active profile's Trakt group. */
internal class WatchedSyncPolicy(private val groups: PageCacheRegistry, private val profiles: ProfileSelector) {
    private fun current(): TraktSyncManager = groups.getEntry(profiles.currentProfileId()).manager

    /** The next sync request queued for the active profile. */
    suspend fun awaitTrigger() = current().awaitRequest()

    /** The active profile's watched sync. */
    fun checker(): TraktSyncManager = current()
}

/** One run of the watched sync; its outcome under the loop's name. */
internal suspend fun TraktSyncManager.check(): ConnectionState = ConnectionState.valueOf(fetchNow().name)
