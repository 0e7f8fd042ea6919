/*
 * What MatchKeyBuilder (the cloud records of favourites, progress and guide matches; SyncEngine's
 * ChangeBuilder forwards to it) names and the tree holds nowhere: the id maps of one sync cycle
 * (MatchLookups), a record to push (MatchResult: SyncEngine's LocalChange), the local write a
 * pulled record becomes (MatchItem: SyncEngine's SyncWrite, with its favourite, progress and guide
 * match kinds), and the key rules (MatchUtils): a favourite's key is "kind:provider:item", a guide
 * match's "provider:channel", a progress row's its content key (JsonValues reads and keeps their data).
 */
package unnamed

import com.tordavex.core.api.SyncType
import kotlinx.serialization.json.JsonElement

/**
 * The ids of one cycle: sourceIds (a provider's key -> the local source id), providerIds (local
 * source id -> key), guideIds (a guide's key -> the local guide id), epgChannelIds (local guide id
 * -> key).
 */
class MatchLookups(
    @JvmField val sourceIds: Map<String, String>,
    @JvmField val providerIds: Map<String, String>,
    @JvmField val guideIds: Map<String, String>,
    @JvmField val epgChannelIds: Map<String, String>,
)

/** One record to push: its type, its key and its data (null: a deletion). */
class MatchResult(@JvmField val type: SyncType, @JvmField val key: String, @JvmField val data: JsonElement?)

typealias LocalChange = MatchResult

/** A pulled record as a local write. */
sealed class MatchItem

/** A favourite of a profile: [favourite] to store, or null to remove it. */
class FavouriteItem(
    @JvmField val profileId: String,
    @JvmField val kind: String,
    @JvmField val sourceId: String,
    @JvmField val itemId: String,
    @JvmField val favourite: FavouriteEntity?,
) : MatchItem()

class ProgressItem(@JvmField val progress: PlaybackProgress) : MatchItem()

class EpgItem(@JvmField val channel: EpgMatchEntity) : MatchItem()

typealias SyncWrite = MatchItem
typealias LocalWrite = FavouriteItem
typealias WatchWrite = ProgressItem
typealias MergeWrite = EpgItem

/** A key's pattern: [matches] is true when the whole key matches. */
class KeyPattern(pattern: String) {
    private val regex = Regex(pattern)

    fun matches(key: String): Boolean = regex.matches(key)
}

object MatchUtils {
    /**
     * A record key: 1 to 512 characters, none of them white space. Keys travel inside a profile's
     * "<profile>/<type>/<key>" and as the vault's record names.
     */
    @JvmField
    val KEY_PATTERN = KeyPattern("\\S{1,512}")

    /** "kind:provider:item" split in its three parts, none empty; null otherwise. */
    @JvmStatic
    fun parseFavouriteKey(key: String): Triple<String, String, String>? {
        val parts = key.split(':', limit = 3)
        if (parts.size != 3 || parts.any { it.isEmpty() }) return null
        return Triple(parts[0], parts[1], parts[2])
    }

    /** "provider:channel" split in its two parts, none empty; null otherwise. */
    @JvmStatic
    fun parseEpgKey(key: String): Pair<String, String>? {
        val parts = key.split(':', limit = 2)
        if (parts.size != 2 || parts.any { it.isEmpty() }) return null
        return Pair(parts[0], parts[1])
    }

    /** A key of [type]: a valid key, and for favourites and guide matches one of their forms. */
    @JvmStatic
    fun isValid(type: SyncType, key: String): Boolean = isValidKey(key) && when (type) {
        SyncType.FAVOURITE -> parseFavouriteKey(key) != null
        SyncType.EPG_MATCH -> parseEpgKey(key) != null
        else -> true
    }

    @JvmStatic
    fun isValidKey(key: String): Boolean = KEY_PATTERN.matches(key)

    @JvmStatic
    fun isBlank(text: String?): Boolean = text == null || text.isBlank()
}

/** String tests as kotlin.text has them, for MatchKeyBuilder. */
object StringChecks {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
