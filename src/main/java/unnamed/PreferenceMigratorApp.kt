/*
 * The app's own part of the PreferenceMigrator bag, under the class name its caller uses.
 * PreferenceMigrator.kt stays out of the build: its mode 1 is androidx.datastore's
 * SharedPreferencesMigration key cleanup (a library body merged in by R8). The one caller in the
 * build, DependencyProvider case 1, builds mode 3 over the profile session (its settingsStore) and
 * hands it to the workspace as its token source: mode 3 reads the store's first summary and gives
 * its id, here the active profile's id (the session's first value), null when there is none.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

class PreferenceMigrator(
    val target: Any?,
    continuation: Continuation<*>?,
    val mode: Byte,
) : UniquePrefixes {
    override suspend fun loadToken(): String? = (target as ProfileSelector).profileIdState.first()
}
