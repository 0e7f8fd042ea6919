/*
 * Keeps the user's followed sports items, stored in the database as one string under a fixed key,
 * and caches the parsed set in a StateFlow that observers can watch. Every public method takes the
 * same mutex and reads through loadFollows, which parses the stored string only while the cache is
 * null. Writes go through saveFollows, which turns the set back into that string and replaces the
 * cache, so follows holds the last saved set.
 */
package unnamed

import com.tordavex.core.api.Sport as ReaderOptions
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.FollowKind as Kind

class SportsFollowsRepository(private val database: VersoDatabase) {

    private val mutex = Mutex()
    private val followsState = MutableStateFlow<Set<FollowItem>?>(null)

    val follows: StateFlow<Set<FollowItem>?> = followsState.asStateFlow()

    suspend fun getFollows(): Set<FollowItem> = mutex.withLock {
        loadFollows()
    }

    private suspend fun loadFollows(): Set<FollowItem> {
        // A cached set is returned as is; the database is read only when the cache is empty,
        // either on first use or after refreshFollows clears it.
        followsState.value?.let { return it }

        // A missing value becomes an empty string, which splits into one empty token that matches
        // no kind, so the result is an empty set.
        val raw = database.getKvDao().get(FOLLOWS_KEY).orEmpty()
        val items = HashSet<FollowItem>()
        for (token in raw.split(TOKEN_SEPARATOR)) {
            // Token format: kind[:category]:name
            val parts = token.split(':')
            val kind = Kind.entries.firstOrNull { it.name == parts.first() } ?: continue
            // Tokens with more than three parts are skipped, for example a name that contains a
            // colon.
            if (parts.size !in 2..3) continue

            val category = if (parts.size == 3) {
                ReaderOptions.entries.firstOrNull { it.name == parts[1] } ?: continue
            } else {
                null
            }
            val name = parts.last()
            if (name.isEmpty()) continue
            items.add(FollowItem(kind, name, category))
        }
        followsState.compareAndSet(null, items)
        return items
    }

    suspend fun refreshFollows(): Set<FollowItem> = mutex.withLock {
        followsState.value = null
        loadFollows()
    }

    private suspend fun saveFollows(items: Set<FollowItem>) {
        val str = items.joinToString(separator = TOKEN_SEPARATOR) { item ->
            val parts = buildList {
                add(item.kind.name)
                item.category?.let { add(it.name) }
                add(item.name)
            }
            parts.joinToString(separator = ":")
        }
        database.getKvDao().put(SettingWrite(FOLLOWS_KEY, str))
        followsState.value = items
    }

    suspend fun toggleFollow(item: FollowItem, followed: Boolean): Unit = mutex.withLock {
        // Items without a name or a category are ignored, so every follow written here is stored
        // in the three-part form.
        if (item.name.isEmpty() || item.category == null) return
        val current = loadFollows()
        val updated = if (followed) SetOps.addItem(current, item) else SetOps.removeItem(current, item)
        saveFollows(updated)
    }

    suspend fun resolveMissingCategories(categoriesByKind: Map<Kind, Map<String, Set<ReaderOptions>>>): Unit = mutex.withLock {
        val current = loadFollows()
        if (current.isEmpty() || current.all { it.category != null }) return
        val newSet = HashSet<FollowItem>()
        for (item in current) {
            val resolved = if (item.category != null) {
                item
            } else {
                val categoryMap = categoriesByKind[item.kind]
                val categories: Set<ReaderOptions>? = categoryMap?.get(item.name)
                // An unlisted name keeps no category, a name listed under exactly one category
                // gains it, and a name listed under two or more is dropped from the set.
                if (categories == null) {
                    item
                } else if (categories.size == 1) {
                    FollowItem(item.kind, item.name, categories.single())
                } else {
                    null
                }
            }
            if (resolved != null) {
                newSet.add(resolved)
            }
        }
        // The set is saved only when resolving changed it, so an unchanged set causes no database
        // write.
        if (newSet != current) {
            saveFollows(newSet)
        }
    }

    companion object {
        private const val FOLLOWS_KEY = "sports.follows"
        private const val TOKEN_SEPARATOR = "\u001F"
    }
}
