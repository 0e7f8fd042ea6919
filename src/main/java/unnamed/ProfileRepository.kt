/*
 * The viewer profiles (the `profile` table) and which one is active, as their callers use them:
 * the debug "verso.profile" switch (ResumableTask2 kind 13: getAll, dispatcher, CreateProfileTask,
 * then the session's select), the profile editor (findById, create, save; activation is the session's select), the profile
 * settings (deleteProfile) and the cloud sync (currentProfileId, refresh). The active profile is the
 * orchestrator's ProfileSelector (its session). Written from those callers: a new profile gets a
 * random UUID key, the next position and the clock's time; at most six profiles exist (the profile
 * list's limit), so create answers null at six; "main" is never deleted, and deleting the active
 * profile makes "main" active again.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ProfileRepository(
    private val database: VersoDatabase,
    private val session: ProfileSelector,
    /** The dispatcher creation and activation run on (the orchestrator's background threads). */
    @JvmField val dispatcher: CoroutineDispatcher,
    private val clock: () -> Long,
) : PageRepository {
    companion object {
        /** The most profiles there can be (the profile list flags LIMIT at six). */
        const val MAX_PROFILES = 6
    }

    /** Every profile, by position, then creation time. */
    suspend fun getAll(): List<Profile> =
        database.getProfileDao().getAll().map(::toProfile).sortedWith(compareBy<Profile>({ it.position }, { it.createdAt }))

    suspend fun findById(id: String): Profile? = database.getProfileDao().find(id)?.let(::toProfile)

    /** Stores a new profile after the others; null when there are already [MAX_PROFILES]. */
    suspend fun create(name: String, icon: SyncOption, colour: SyncMode, kind: SyncPriority): Profile? {
        val all = getAll()
        if (all.size >= MAX_PROFILES) return null
        val profile = Profile(UUID.randomUUID().toString(), name, icon, colour, kind, (all.maxOfOrNull { it.position } ?: -1) + 1, clock())
        save(profile)
        return profile
    }

    /** Writes the profile (a stored one under the same key is replaced) and re-reads the active one's kids flag. */
    suspend fun save(profile: Profile) {
        database.getProfileDao().upsert(
            CachedPage(profile.position, profile.createdAt, profile.key, profile.name, profile.avatar.name, profile.colour.name, profile.kind.name),
        )
        if (profile.key == session.currentProfileId()) session.refreshKidsMode()
    }

    /** Deletes a profile other than "main"; true when one was removed. */
    suspend fun deleteProfile(id: String): Boolean {
        if (id == "main") return false
        val removed = database.getProfileDao().delete(id)
        if (removed && session.currentProfileId() == id) session.selectProfile("main")
        return removed
    }

    fun currentProfileId(): String = session.currentProfileId()

    /** The active profile's kids flag as a value flow (DependencyProvider case 1's preference flow). */
    fun valueFlow(): ValueFlow = ValueFlow(session.kidsModeState)

    /** Re-reads the active profile (its kids flag), after a change made elsewhere (cloud sync). */
    suspend fun refresh() = session.refreshKidsMode()

    private fun toProfile(row: CachedPage) = Profile(
        row.key, row.name,
        SyncOption.values().firstOrNull { it.name == row.avatar } ?: SyncOption.MOON,
        SyncMode.values().firstOrNull { it.name == row.colour } ?: SyncMode.SKY,
        if (row.kind == SyncPriority.KIDS.name) SyncPriority.KIDS else SyncPriority.STANDARD,
        row.position, row.createdAt,
    )
}

/** Creates a profile on the dispatcher it is run on (ResumableTask2 runs it through withContext). */
class CreateProfileTask(
    private val repository: ProfileRepository,
    private val name: String,
    private val icon: SyncOption,
    private val colour: SyncMode,
    private val kind: SyncPriority,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Profile? {
    override suspend fun invoke(scope: CoroutineScope): Profile? = repository.create(name, icon, colour, kind)
}
