/*
 * Decides whether a value passes the suspend predicate and the named shared preferences hold at
 * least one watched key, or any entry at all when every key is watched.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

internal class PreferencesHasKeysChecker(
    private val context: Context,
    private val preferencesName: String,
    keys: Set<String>,
    private val predicate: SuspendWorker,
    private val keyStore: PreferencesHandler,
) {
    private val preferences = LazyLoader {
        context!!.getSharedPreferences(preferencesName, 0)
    }
    /**
     * KeySets.ALL is matched by identity and becomes null, meaning no key filter.
     */
    private val keys: Set<String>? = if (keys === KeySets.ALL) null else CollectionUtils.toSet(keys)

    /**
     * Because of &&, the preferences are read only after the predicate returns true.
     */
    suspend fun hasPermission(o: Any?): Boolean = predicate.invoke(o) && matches(preferences.value)

    // Without a key set any stored preference counts.
    private fun matches(p: SharedPreferences): Boolean {
        val keys = keys
        return when {
            keys == null -> p.all.isNotEmpty()
            else -> keys.any(p::contains)
        }
    }
}
