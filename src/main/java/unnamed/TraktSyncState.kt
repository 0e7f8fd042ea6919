/*
 * One profile's two Trakt switches as TraktSyncRepository caches them: whether playback is
 * scrobbled, and whether watch history is synced. Both are on unless the profile turned them off.
 */
package unnamed

data class TraktSyncState(val scrobble: Boolean, val syncHistory: Boolean)
