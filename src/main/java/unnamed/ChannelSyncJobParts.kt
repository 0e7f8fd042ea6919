/*
 * What ChannelSyncJob (the Live TV controller's background jobs, PlaybackController) leans on and
 * the tree holds nowhere: the profile's id as a flow, the loader of a profile's favourite channels
 * (switched on each profile change), the combine of the source rows with the merged lineup's
 * revision that decides when the source shown is loaded again, and the collectLatest over the
 * lowered SuspendTaskRunner that loads it (kind 13).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/** The active profile's id: its current value, then each change. */
fun ProfileSelector.observe(): Flow<String> = profileIdState

/**
 * A profile's favourite channels (favourite rows of item type CHANNEL), read again whenever the
 * favourite table changes; ChannelSyncJob switches to the new profile's list on a profile change.
 */
class DeviceChannelLoader(
    private val completion: Continuation<*>?,
    private val repository: ContentRepository,
    private val kind: Int,
) : suspend (String) -> Flow<List<FavouriteEntity>> {
    override suspend fun invoke(profileId: String): Flow<List<FavouriteEntity>> {
        val dao = repository.database.getFavouritesDao()
        return repository.database.invalidationTracker.createFlow("favourite").map { dao.forProfile(profileId, "CHANNEL") }
    }
}

/**
 * The combine of the source rows (with the profile) and the merged lineup's revision: both values
 * as one, so a change of either tells the controller to load the source it shows again.
 */
class ResolutionFilter(private val arity: Int, private val completion: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(sources: Any?, revision: Any?): Any? = sources to revision
}

/** collectLatest with a lowered suspend lambda (SuspendTaskRunner) as the action, called with each value. */
suspend fun Flow<Any?>.observeLatest(action: SuspendTaskRunner) {
    @Suppress("UNCHECKED_CAST")
    collectLatest(action as suspend (Any?) -> Unit)
}
