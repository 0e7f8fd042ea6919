/*
 * Holds the active profile id and its kids flag as StateFlows, loads both from Room and persists
 * the choice under KEY_ACTIVE_PROFILE. loadActiveProfile serves startup: it makes sure a "main"
 * row exists, restores the stored id and then refreshes the kids flag. selectProfile switches
 * profiles later. It writes the setting before publishing, so if that write throws, neither flow
 * changes.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// ── Profile selection ────────────────────────────────────────────────────────

/**
 * Tracks the active profile id and whether it is a kids profile ([kidsModeState]).
 */
class ProfileSelector(private val database: VersoDatabase) {

    companion object {
        /** Settings key for the id of the profile to activate on launch. */
        const val KEY_ACTIVE_PROFILE = "profile.active"
    }

    /**
     * The currently active profile id, "main" until another one is loaded or selected.
     */
    private val _profileIdState = MutableStateFlow("main")
    val profileIdState: StateFlow<String> = _profileIdState.asStateFlow()

    /** The currently active profile id (plain read of [profileIdState]). */
    fun currentProfileId(): String = profileIdState.value

    /** Observable kids flag of the active profile. */
    private val _kidsModeState = MutableStateFlow(false)
    val kidsModeState: StateFlow<Boolean> = _kidsModeState.asStateFlow()

    // ── Profile selection ────────────────────────────────────────────────────
    /**
     * Point the active profile at [id] and refresh its kids flag. Returns false, changing
     * nothing, if no profile with [id] exists; otherwise stores [id] as the active profile
     * and returns true.
     */
    suspend fun selectProfile(id: String): Boolean {
        val cached = database.getProfileDao().find(id) ?: return false
        database.getKvDao().put(SettingWrite(KEY_ACTIVE_PROFILE, id))
        // The kids flag is set before the id, so a collector reacting to the new id already sees
        // that profile's flag.
        _kidsModeState.value = cached.kind == "KIDS"
        _profileIdState.value = id
        return true
    }

    /**
     * Resolve which profile to activate on startup and make it the current one.
     *
     * Creates the "main" profile if it is missing, then uses the stored [KEY_ACTIVE_PROFILE]
     * id if it still resolves to a profile, else falls back to "main".
     */
    suspend fun loadActiveProfile(): String {
        // Inserting the row here when it is absent gives the "main" fallback below a profile to
        // resolve to.
        database.getProfileDao().find("main") ?: database.getProfileDao().upsert(
            CachedPage(0, 0L, "main", "", "MOON", "SKY", "STANDARD")
        )
        // A stored id that still resolves is honoured, anything else lands on "main".
        val stored = database.getKvDao().get(KEY_ACTIVE_PROFILE)
        val active = stored?.takeIf { database.getProfileDao().find(it) != null } ?: "main"
        _profileIdState.value = active
        refreshKidsMode()
        return active
    }

    /** Re-read the active profile's kids flag from Room. */
    suspend fun refreshKidsMode() {
        val p = database.getProfileDao().find(_profileIdState.value)
        // A profile that is missing, so find yields null, reads as not kids.
        _kidsModeState.value = p?.kind == "KIDS"
    }

    /** The active profile's id as a value flow (DependencyProvider case 1's settings flow). */
    fun valueFlow(): ValueFlow = ValueFlow(profileIdState)

    /** The active profile's id (DependencyProvider's componentHolder().component()). */
    fun component(): String = currentProfileId()
}
