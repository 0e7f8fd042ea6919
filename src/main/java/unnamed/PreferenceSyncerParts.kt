/*
 * The store PreferenceSyncer reports to, under the syncer's names: a preference store whose watcher takes the
 * markers of each sync run through its marker sink (null while nobody watches): a start, a reset request, a finish.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A marker of a preference sync run, as the store's watcher receives it. */
sealed interface SyncMarker

/** A sync run started. */
class StartMarker : SyncMarker

/** A sync run finished. */
class FinishMarker : SyncMarker

/** A request to reset the synced preferences. */
class ResetMarker : SyncMarker

/** A preference store watched through its marker sink (null: no watcher, the markers are dropped). */
class PreferenceStore(@JvmField val markerSink: MutableSharedFlow<SyncMarker>? = null)
