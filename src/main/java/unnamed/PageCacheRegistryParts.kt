/*
 * What PageCacheRegistry reads under its own names: one profile's Trakt group (CacheEntry2: the
 * sign-in, the sync settings, the watched-marks sync and the scrobbler), the watched-marks manager
 * its scrobbler hands kept marks to (TraktMarksConfig.source: read when a group is built, as the
 * manager is built over the registry itself), and its R8 holder
 * DispatchedTask 21: the scrobbler's permission, the profile's Trakt sync being on (signed in and
 * syncing: TraktSyncManager.fetchValue of the profile).
 */
package unnamed

import com.tordavex.core.data.trakt.TraktAuthManager

/** One profile's Trakt group, built together on first use. */
data class CacheEntry2(
    val auth: TraktAuthManager,
    val syncRepo: TraktSyncRepository,
    val manager: TraktSyncManager,
    val syncer: RemoteSyncer,
)

/** Where the registry finds the watched-marks manager its scrobblers hand marks to. */
class TraktMarksConfig(val source: MarksSource)

fun interface MarksSource {
    fun current(): PlaybackSyncManager
}

/** DispatchedTask kind 21: scrobbles go to Trakt while the profile's Trakt sync is on. */
@Suppress("UNUSED_PARAMETER")
fun scrobblePermission(registry: ValueCallback, profileId: String, unused: Any?, kind: Int): ScrobblePermission =
    ScrobblePermission { registry.fetchValue(profileId) == true }
