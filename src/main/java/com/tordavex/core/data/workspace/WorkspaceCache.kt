/*
 * Stores two per-feed JSON maps as string settings through epgSportDao, each under its own key
 * prefix. Every public method holds the one mutex, so a read never interleaves with a
 * read-modify-write. save calls the unlocked loadSuggestions inside its lock, because kotlinx
 * Mutex is not reentrant. A missing key or stored JSON that fails to decode is read as an empty
 * map, so the next write replaces it instead of throwing.
 */
package com.tordavex.core.data.workspace

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import unnamed.KvDao
import unnamed.SettingWrite
import unnamed.VersoJson

/**
 * Persists feed-wide matching results to the local database. Two layers:
 *
 *  - Per-feed **suggestions** (`workspace.suggestions.<feedId>`): the accumulated
 *    channelId → StoredSuggestion map.
 *  - Per-feed **feed** (`workspace.feed.<feedId>`): the full channelId →
 *    FeedSuggestion map.
 *
 * Both layers are keyed by feed.
 */
class WorkspaceCache(
    private val database: VersoDatabase,
) {

    /** Serializes read-modify-write access to the cache. */
    private val mutex = Mutex()

    /** Cached per-feed suggestions (channelId → StoredSuggestion). Empty if no cache exists. */
    suspend fun getSuggestions(feedId: String): Map<String, StoredSuggestion> = mutex.withLock {
        // Delegates to the unlocked helper so save can reuse the same filtered read while already
        // holding the lock.
        loadSuggestions(feedId)
    }

    /** Full cached feed matching (channelId → FeedSuggestion). Empty if no cache exists. */
    suspend fun loadFeed(feedId: String): Map<String, FeedSuggestion> = mutex.withLock {
        val dao = database.epgSportDao
        dao.read(feedKey(feedId))
            ?.let { runCatching { VersoJson.decodeFromString(feedSuggestionsSerializer, it) }.getOrNull() }
            .orEmpty()
    }

    /**
     * Takes no lock itself, so callers must already hold mutex. Example: a NAME entry with a
     * channelId and matcher 10 is dropped, matcher 11 is kept, and an entry with a null channelId
     * is always kept.
     */
    private suspend fun loadSuggestions(feedId: String): Map<String, StoredSuggestion> {
        val dao = database.epgSportDao
        val raw = dao.read(SUGGESTIONS_PREFIX + feedId)
            ?.let { runCatching { VersoJson.decodeFromString(storedSuggestionsSerializer, it) }.getOrNull() }
            .orEmpty()

        // Drop entries that were matched by name alone with a value below 11.
        return raw.filterValues { suggestion ->
            suggestion.channelId == null ||
                suggestion.method != "NAME" ||
                suggestion.matcher >= 11
        }
    }

    /**
     * Merges new suggestions into the feed's existing cache (new values win).
     * A no-op when `updates` is empty.
     */
    suspend fun save(feedId: String, updates: HashMap<String, StoredSuggestion>) {
        mutex.withLock {
            // Returning before the read means nothing is rewritten, so filtered-out entries stay
            // in storage.
            if (updates.isEmpty()) return@withLock
            val dao = database.epgSportDao

            // Already filtered, so any write also permanently drops low-scoring name-only entries.
            val existing = loadSuggestions(feedId)

            // On duplicate keys the right-hand map wins, so {a:1,b:2} plus {b:3} stores {a:1,b:3}.
            val encoded = VersoJson.encodeToString(storedSuggestionsSerializer, existing + updates)
            dao.write(SettingWrite(SUGGESTIONS_PREFIX + feedId, encoded))
        }
    }

    /**
     * Applies a feed scan's result to the cache: entries for `removedChannelIds`
     * are removed first, then each channel in `updates` gets the fresh entry;
     * channels with no update keep their prior entry. The key is deleted when
     * nothing remains.
     */
    suspend fun updateFeed(
        feedId: String,
        removedChannelIds: ArrayList<String>,
        updates: HashMap<String, FeedSuggestion>,
    ) {
        mutex.withLock {
            val dao = database.epgSportDao

            val cached = dao.read(feedKey(feedId))
                ?.let { runCatching { VersoJson.decodeFromString(feedSuggestionsSerializer, it) }.getOrNull() }
                .orEmpty()
            var feed = cached.toMutableMap()
            // Removal runs before putAll, so a channel listed in both removedChannelIds and
            // updates ends up with its update.
            feed.keys.removeAll(removedChannelIds.toSet())
            feed.putAll(updates)

            // If every cached channel is removed and updates is empty, the key is deleted rather
            // than stored as an empty map.
            if (feed.isEmpty()) {
                dao.delete(feedKey(feedId))
            } else {
                dao.write(SettingWrite(feedKey(feedId), VersoJson.encodeToString(feedSuggestionsSerializer, feed)))
            }
        }
    }

    private companion object {
        private const val SUGGESTIONS_PREFIX = "workspace.suggestions."

        fun feedKey(feedId: String) = "workspace.feed.$feedId"

        val storedSuggestionsSerializer = MapSerializer(String.serializer(), StoredSuggestion.serializer())

        val feedSuggestionsSerializer = MapSerializer(String.serializer(), FeedSuggestion.serializer())
    }
}

// The two per-feed maps live in the settings (kv) table.
private val VersoDatabase.epgSportDao get() = getKvDao()
private suspend fun KvDao.read(key: String) = get(key)
private suspend fun KvDao.write(entry: SettingWrite) = put(entry)
