/*
 * What ChannelGuideViewModel (the live guide grid) leans on and the tree holds nowhere: its row
 * state, rows, category tabs, caches and merge groups, the programme window of matched channels
 * (GuideWindow over epg_match and each guide's current generation), the backend switches it
 * follows (BackendConfigRepository), the per-lineup category store (GuideCategoryStore over the
 * key-value table), the channel-name parse that groups one channel's feeds, and the quality tags.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.ChannelSummary
import com.tordavex.core.presentation.model.Programme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * The guide grid's state: its rows (a channel with its programmes), the window, the tabs and the lineup.
 * The guide screen (GuideUi.renderGuideCell) reads the same values under its own names (the fields in
 * the body); providerNotes (a channel's guide note by channel key) and updating (a guide refresh running)
 * are what the view model's twelve values leave at their defaults.
 */
data class GuideRowState(
    @JvmField val updatedAtMs: Long,
    @JvmField val windowStartMs: Long,
    @JvmField val rows: List<ChannelSlot>,
    @JvmField val focusedChannel: ChannelSummary,
    @JvmField val extras: Map<String, Any?>,
    @JvmField val noGuide: Boolean,
    @JvmField val tabs: List<CategoryItem2>,
    @JvmField val category: String,
    @JvmField val sources: List<SourceSummary>,
    @JvmField val lineupId: String,
    @JvmField val channelKeys: Map<String, String>,
    @JvmField val offline: Boolean,
    @JvmField val providerNotes: Map<String, ProviderNote> = emptyMap(),
    @JvmField val updating: Boolean = false,
) {
    @JvmField val nowMs = updatedAtMs
    @JvmField val baseMs = windowStartMs
    @JvmField val channels = rows
    @JvmField val selectedChannel = focusedChannel
    /** A programme's description by programme id, loaded when the programme is focused (GuideAction FocusProgramme). */
    @JvmField val descriptions = extras
    @JvmField val guideMissing = noGuide
    @JvmField val groups = tabs
    /** The chosen category tab's key. */
    @JvmField val channelKey = category
    /** The lineups (playlist sources) the picker offers, and the one shown. */
    @JvmField val tags = sources
    @JvmField val channelName = lineupId
}

/** A channel's guide note: the provider sent no listings, the match looks suspect (with the station it suggests), or it was fixed. */
data class ProviderNote(@JvmField val status: ProviderStatus, @JvmField val station: String?)

/** In the order the guide's note text reads the ordinal: 0 provider empty, 1 suspect, 2 fixed. */
enum class ProviderStatus { PROVIDER_EMPTY, SUSPECT, FIXED }

/** A channel's row of the grid (the view model's ChannelSlot, the screen's ChannelRow). */
data class ChannelRow(@JvmField val channel: ChannelSummary, @JvmField val programmes: List<Programme>)
typealias ChannelSlot = ChannelRow

/** A category tab with the number of channels it holds ("__fav__" favourites, "__all__" every channel); the guide screen reads the key as id. */
data class CategoryItem2(@JvmField val count: Int, @JvmField val key: String, @JvmField val name: String) {
    @JvmField val id = key
}

/** Rows whose programmes were loaded lately, in use order (the caller trims it). */
class RecentCache<K, V> {
    @JvmField val entries = LinkedHashMap<K, V>()
}

/** A channel feed with its rank among the feeds of one channel. */
data class RankedChannel(@JvmField val channel: ChannelSummary, @JvmField val rank: Int)

/** Feeds in rank order, best first (StoreAction's kind 0: the other feeds of a channel's group). */
object RankOrder : Comparator<RankedChannel> {
    override fun compare(a: RankedChannel, b: RankedChannel): Int = b.rank.compareTo(a.rank)
}

/** The feeds grouped per channel (group key: source, base name, region, variant) and each feed's group. */
class GroupIndex {
    @JvmField val groups = LinkedHashMap<String, MutableList<RankedChannel>>()
    @JvmField val groupKeyByChannel = HashMap<String, String>()
}

/**
 * Quality and feed marks a channel name carries, in the order the guide's chip reads the ordinal (SD,
 * HD, FHD, 4K, HDR, Dolby Vision, Atmos, 5.1, 7.1, stereo, 50 fps, catch-up, HEVC, backup).
 */
enum class QualityTag {
    SD, HD, FHD, UHD_4K, HDR, DOLBY_VISION, ATMOS, SURROUND_5_1, SURROUND_7_1, STEREO, FPS_50, CATCH_UP, HEVC, BACKUP;

    companion object {
        /** The view model's name for 4K. */
        val UHD get() = UHD_4K
    }
}

/** A channel name taken apart: the name without its marks, its region and variant, its quality tags. */
data class ParsedChannelName(@JvmField val baseName: String, @JvmField val region: String, @JvmField val variant: String, @JvmField val tags: Set<QualityTag>)

private val qualityMarks = mapOf(
    "4k" to QualityTag.UHD_4K, "uhd" to QualityTag.UHD_4K, "2160p" to QualityTag.UHD_4K,
    "fhd" to QualityTag.FHD, "1080p" to QualityTag.FHD, "hd" to QualityTag.HD, "720p" to QualityTag.HD,
    "sd" to QualityTag.SD, "backup" to QualityTag.BACKUP, "alt" to QualityTag.BACKUP,
)

/** "UK: BBC One FHD (backup)" gives base "bbc one", region "uk", tags FHD and BACKUP. */
fun parseChannelName(name: String): ParsedChannelName {
    val region = Regex("^\\s*([A-Za-z]{2,3})\\s*[:|]").find(name)?.groupValues?.get(1)?.lowercase() ?: ""
    val rest = if (region.isEmpty()) name else name.substringAfter(name.first { it == ':' || it == '|' })
    val words = rest.lowercase().split(Regex("[^\\p{L}\\p{N}+]+")).filter { it.isNotEmpty() }
    val tags = words.mapNotNull { qualityMarks[it] }.toSet()
    val base = words.filter { it !in qualityMarks }.joinToString(" ")
    return ParsedChannelName(base, region, "", tags)
}

/** The backend switches the guide follows: merge one channel's feeds across sources; offline mode. */
class BackendConfigRepository {
    @JvmField val mergeSources = MutableStateFlow(false)
    @JvmField val offlineMode = MutableStateFlow(false)
}

/** The category last chosen per lineup, kept in the key-value table. */
class GuideCategoryStore(@JvmField val database: VersoDatabase) {
    fun keyFor(lineupId: String): String = "guide.category.$lineupId"
}

/** A guide as the grid counts it. */
data class GuideSourceCount(@JvmField val id: String, @JvmField val channelCount: Int)

/**
 * One channel's (content key "sourceId|remoteKey") programmes overlapping [from, until), of each guide's
 * current generation on the guide channel matched to it (epg_match rows AUTO, REVIEW or CONFIRMED, the
 * ones DatabaseRowMapper reads; a REJECTED match shows no guide), in start order; at most [limit] (-1: all).
 */
suspend fun EpgProgrammeDao.matchedProgrammes(key: String, from: Long, until: Long, limit: Int = -1): List<Programme> = db.readOn { connection ->
    connection.prepare(
        "SELECT p.id, p.title, p.start_ms, p.stop_ms, p.category, p.season, p.episode FROM epg_match m " +
            "JOIN guide g ON g.id = m.guide_id JOIN epg_programme p ON p.guide_id = g.id AND p.gen = g.current_gen AND p.channel_id = m.epg_channel_id " +
            "WHERE m.source_id = ? AND m.remote_key = ? AND m.status IN ('AUTO', 'REVIEW', 'CONFIRMED') AND p.stop_ms > ? AND p.start_ms < ? ORDER BY p.start_ms LIMIT ?"
    ).use { st ->
        st.bindText(1, key.substringBefore('|'))
        st.bindText(2, key.substringAfter('|'))
        st.bindLong(3, from)
        st.bindLong(4, until)
        st.bindLong(5, limit.toLong())
        val rows = ArrayList<Programme>()
        while (st.step()) {
            rows += Programme(st.getLong(0).toString(), st.getText(1), st.getLong(2), st.getLong(3), null,
                if (st.isNull(4)) null else st.getText(4), if (st.isNull(5)) null else st.getLong(5).toInt(),
                if (st.isNull(6)) null else st.getLong(6).toInt(), 0)
        }
        rows
    }
}

/**
 * The programme window of channels (content keys "sourceId|remoteKey"): each guide's current
 * generation on the guide channel matched to the channel (epg_match), overlapping [from, until),
 * in start order; channels without a match or programmes are left out.
 */
class GuideWindow(@JvmField val db: VersoDatabase) {
    suspend fun fetchEpgWindow(channelKeys: List<String>, from: Long, until: Long): Map<String, List<Programme>> {
        val result = LinkedHashMap<String, List<Programme>>()
        for (key in channelKeys.distinct()) {
            val list = db.getEpgProgrammeDao().matchedProgrammes(key, from, until)
            if (list.isNotEmpty()) result[key] = list
        }
        return result
    }

    /** A programme's description (epg_programme_detail, by the id matchedProgrammes gives), or null when it has none. */
    suspend fun describe(programmeId: String): String? = db.getEpgProgrammeDao().db.readOn { connection ->
        connection.prepare("SELECT description FROM epg_programme_detail WHERE programme_id = ?").use { st ->
            st.bindLong(1, programmeId.toLongOrNull() ?: return@readOn null)
            if (st.step() && !st.isNull(0)) st.getText(0) else null
        }
    }

    /** The guides and how many channels each holds. */
    suspend fun getSources(): List<GuideSourceCount> = db.getGuideDao().db.readOn { connection ->
        connection.prepare("SELECT id, channel_count FROM guide ORDER BY created_at").use { st ->
            val rows = ArrayList<GuideSourceCount>()
            while (st.step()) rows += GuideSourceCount(st.getText(0), st.getLong(1).toInt())
            rows
        }
    }
}

/** Each matched channel's guide channel ("guideId|epgChannelId") by content key, read when collected. */
fun guideChannelKeys(db: VersoDatabase): Flow<Map<String, String>> = flow {
    emit(db.getEpgMatchDao().db.readOn { connection ->
        connection.prepare("SELECT source_id, remote_key, guide_id, epg_channel_id FROM epg_match WHERE guide_id IS NOT NULL AND epg_channel_id IS NOT NULL AND status IN ('AUTO', 'REVIEW', 'CONFIRMED')").use { st ->
            val map = LinkedHashMap<String, String>()
            while (st.step()) map[st.getText(0) + "|" + st.getText(1)] = st.getText(2) + "|" + st.getText(3)
            map
        }
    })
}
