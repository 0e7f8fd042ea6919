/*
 * The content filter ContentRepository reads through (its ContentFilters): the parental lock's
 * locked categories. ParentalControl keeps locked category names per media type ("LIVE|news", the
 * name trimmed and lower-cased, as ParentalControl.lockKey makes them); while the lock is active
 * (a PIN set, the setting on, something locked) every category of that name in every source is
 * hidden with its items. The all-sources index's merged categories ("m:" + the lower-cased name)
 * are matched by their key.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import java.util.Locale

class ParentalFilters(private val database: VersoDatabase, private val parental: ParentalControl) : ContentFilters {
    override val state: Any? = null

    /** Null (nothing hidden) while no category of [type] is locked. */
    override suspend fun filterFor(type: MediaType2): ContentFilter? {
        val locked = parental.getLockedKeysFor(type)
        if (locked.isEmpty()) return null
        val names = HashMap<Pair<String, String>, String>()
        for (source in database.getSourceDao().getAll()) {
            for (category in database.getCategoryDao().getByKind(source.id, type.name)) {
                names[source.id to category.remoteId] = category.name
            }
        }
        return LockedCategories(locked, names)
    }

    private class LockedCategories(
        private val locked: Set<String>,
        private val names: Map<Pair<String, String>, String>,
    ) : ContentFilter {
        private fun nameOf(sourceId: String, categoryId: String): String? =
            if (sourceId == "*") categoryId.removePrefix("m:") else names[sourceId to categoryId]

        private fun isLocked(name: String?) = name != null && name.trim().lowercase(Locale.ROOT) in locked

        override fun hidesCategory(sourceId: String, categoryId: String, title: String?): Boolean =
            isLocked(title ?: nameOf(sourceId, categoryId))

        override fun hidesItem(sourceId: String, categoryId: String?): Boolean =
            categoryId != null && isLocked(nameOf(sourceId, categoryId))
    }
}
