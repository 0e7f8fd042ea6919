/*
 * What ProfileWatchStateLoader reads and builds (held nowhere in the tree; its `entry` is imported as
 * SourceRepository, the tree's SourceRepository being the providers' repository): the entry holds the
 * profile's key, its state and the four stores the loader asks (the profiles with their languages and
 * entries, the tracks' labels, the sources that resolve an entry to a path, the watch counts). The state
 * is one section per language, each item with its id, display name, track label, kind, detail and
 * whether it was watched.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class ProfileWatchEntry(
    val profileKey: String,
    val profiles: WatchProfiles,
    val tracks: WatchTracks,
    val sources: WatchSources,
    val watchCounts: WatchCounts,
) {
    val state = MutableStateFlow<ProfileWatchState?>(null)
}

interface WatchProfiles {
    suspend fun findProfile(key: String): WatchProfile?

    /** The profile's entries in one language (kind null: every kind). */
    suspend fun entriesFor(key: String, language: String, kind: String?): List<WatchEntry>
}

data class WatchProfile(val baseProfileKey: String, val langs: List<String>, val spoofLangs: List<String>)

data class WatchEntry(val contentKey: String, val sourceKey: String, val detail: String?)

fun interface WatchTracks {
    suspend fun loadAll(): List<WatchTrack>
}

data class WatchTrack(val contentKey: String, val label: String)

fun interface WatchSources {
    suspend fun resolve(contentKey: String, sourceKey: String): WatchSource?
}

data class WatchSource(val path: String)

fun interface WatchCounts {
    suspend fun countOf(contentKey: String): Int
}

data class ProfileWatchState(
    val profileKey: String,
    val baseProfileKey: String,
    val languages: List<LanguageSection>,
    val currentStartLang: String,
    val spoofLangs: List<String> = emptyList(),
    val error: String? = null,
)

data class LanguageSection(val language: String, val items: List<LanguageItem>)

data class LanguageItem(
    val id: String,
    val name: String,
    val label: String,
    val kind: String,
    val detail: String?,
    val watched: Boolean,
)

/** An item's id: its source and content keys. */
fun itemIdOf(contentKey: String, sourceKey: String): String = "$sourceKey:$contentKey"

/** What a resolved path shows as: its file name without the extension. */
fun displayNameOf(path: String): String = path.substringAfterLast('/').substringBeforeLast('.')

/** An item's kind: its path's extension, lowercased ("" when it has none). */
fun kindOf(path: String): String = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()
