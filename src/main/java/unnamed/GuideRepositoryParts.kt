/*
 * What GuideRepository names and the tree holds nowhere: a channel suggestion for a source channel
 * (ChannelSuggestion), the channel-name normal form the suggestions are searched by
 * (NormalizedName, built by ChannelNameNormalizer: GuideRepository's "ChannelNames"), the
 * time-shift rules (TimeShifts, TimeShift, ChannelNameRules), the search over one guide's channels
 * (ChannelSearch: GuideRepository's "ChannelIndex"; the tree's ChannelIndex is another table) and
 * the station aliases it resolves names through (ChannelAliases), a guide's name from its address
 * (GuideIdParser), a failed refresh's detail (FailureDetail) and the one-refresh-per-guide lock
 * (StateHolder4).
 */
package unnamed

import java.net.URI
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A guide channel offered for a source channel, with its score (0..1) and the programme now and next. */
data class ChannelSuggestion(
    val guideId: String,
    val channelId: String,
    val displayName: String,
    val score: Double,
    val current: EpgProgrammeEntity?,
    val next: EpgProgrammeEntity?,
)

/** A channel name in normal form: the words that name the channel, and the region it carried (if any). */
data class NormalizedName(val key: String, val region: String?)

/**
 * Channel names in normal form: lower case, accents and punctuation dropped, quality tags (HD, FHD,
 * UHD, 4K, SD, HEVC ...) left out; a country word ("UK", "US", "DE" ...) at either end is the
 * region. The strict form (aggressive) leaves the region out of the key, the loose one keeps it. A
 * region given by the caller stands when the name carries none.
 */
object ChannelNameNormalizer {
    private val qualityTags = setOf("hd", "fhd", "uhd", "sd", "4k", "8k", "hevc", "h265", "h264", "hdr", "1080p", "720p", "raw", "backup")
    private val regions = setOf(
        "uk", "gb", "us", "usa", "ca", "de", "at", "ch", "fr", "be", "nl", "it", "es", "pt", "ie", "au", "nz", "pl", "se", "no", "dk", "fi",
        "tr", "gr", "ro", "in", "br", "mx", "ar", "za",
    )

    fun normalize(name: String, region: String? = null, aggressive: Boolean = true): NormalizedName {
        val plain = java.text.Normalizer.normalize(name.lowercase(Locale.ROOT), java.text.Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "")
            .replace('&', ' ').replace('+', ' ')
        val words = plain.split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() && it !in qualityTags }.toMutableList()
        var found: String? = null
        if (words.size > 1 && words.last() in regions) {
            found = words.last()
            if (aggressive) words.removeAt(words.size - 1)
        } else if (words.size > 1 && words.first() in regions) {
            found = words.first()
            if (aggressive) words.removeAt(0)
        }
        return NormalizedName(words.joinToString(" "), found?.let { if (it == "gb") "uk" else if (it == "usa") "us" else it } ?: region)
    }
}

/** A time-shifted channel: its base name, the hours it is shifted by and the label of its other names. */
data class TimeShift(val hours: Int, val base: String, val label: String?)

/**
 * A time-shifted channel's name: "<base> +<n>" (groups: base, "+", hours) or "<base> DT<n>"
 * (groups: base, "DT", hours); ignoredBases are names whose "+n" is part of the channel's name.
 */
object TimeShifts {
    val pattern: Regex = Regex("(.+?)\\s*(\\+|DT)\\s*(\\d{1,2})(?:\\s*h)?", RegexOption.IGNORE_CASE)
    val ignoredBases: Set<String> = setOf("Canal", "Canal+", "ITV", "Disney", "Sky Sports", "Movies")
}

/** Whether channel names are time-shifted (a "+1" channel, a name matching TimeShifts.pattern). */
object ChannelNameRules {
    fun isShifted(names: List<String>): Boolean = names.any { isShiftedName(it, "") }

    /** A name, or its tvg-id, that names a time-shifted channel. */
    fun isShiftedName(name: String, tvgId: String): Boolean =
        listOf(name, tvgId).any { text ->
            val match = TimeShifts.pattern.matchEntire(text.trim()) ?: return@any false
            match.groupValues[1].trim() !in TimeShifts.ignoredBases
        }
}

/** The station aliases of the matcher's config: a name's key is replaced by the one it is an alias of. */
class ChannelAliases(val rules: Map<String, String>) {
    fun resolve(name: NormalizedName): NormalizedName = rules[name.key]?.let { name.copy(key = it) } ?: name
}

/**
 * The search over one guide's channels: each channel's score is its best name's against the
 * query: 1 for the same key (0.95 when the regions differ), else the names' similarity
 * (AppHelpersKt.similarityScore), kept from 0.5 up. The best come first, up to limit.
 */
class ChannelSearch(private val variants: Map<String, List<NormalizedName>>) {
    class Candidate(val id: String, val score: Double)

    fun search(query: NormalizedName, limit: Int): List<Candidate> =
        variants.mapNotNull { (id, names) ->
            val best = names.maxOfOrNull { name ->
                when {
                    name.key == query.key -> if (name.region == null || query.region == null || name.region == query.region) 1.0 else 0.95
                    else -> AppHelpersKt.similarityScore(name.key, query.key)
                }
            } ?: return@mapNotNull null
            if (best >= 0.5) Candidate(id, best) else null
        }.sortedByDescending { it.score }.take(limit)

    companion object {
        /** GuideRepository's ChannelIndex.build(entries, matcher, aliases): each channel's names in strict form, alias-resolved. */
        fun build(entries: List<GuideChannel>, matcher: NameMatcher, aliases: ChannelAliases): ChannelSearch =
            ChannelSearch(
                entries.associate { entry ->
                    @Suppress("UNCHECKED_CAST")
                    val names = (entry.displayNames as List<String>).map { ChannelNameNormalizer.normalize(it) }.filter { it.key.isNotEmpty() }
                    entry.id to (names + names.map { aliases.resolve(it) }).distinct()
                },
            )
    }
}

/** A guide's name from its address: the host, without "www.". */
object GuideIdParser {
    fun parse(url: String): String? =
        runCatching { URI(url.trim()).host }.getOrNull()?.removePrefix("www.")?.takeIf { it.isNotEmpty() }
}

/** The detail of a failed refresh from the guide's sync message ("REASON|detail|time", FailureReport). */
object FailureDetail {
    fun fromMessage(message: String?): FailureInfo? {
        val parts = message?.split('|')?.takeIf { it.size == 3 } ?: return null
        val reason = FailureReason.fromName(message)
        val retryable = reason == FailureReason.UNREACHABLE || reason == FailureReason.CONNECTION || reason == FailureReason.VPN_DOWN
        return FailureInfo(null, parts[1], retryable, parts[2].toLongOrNull() ?: 0L)
    }
}

/**
 * One refresh per guide at a time (the key serializer's lock per guide id); cacheFlow holds the
 * guides being refreshed under it, with the time each started.
 */
class StateHolder4(private val scope: CoroutineScope, private val keys: KeySerializer) {
    private val running = MutableStateFlow<Map<String, Long>>(emptyMap())
    val cacheFlow: StateFlow<Map<String, Long>> = running

    suspend fun <T> runExclusive(key: String, block: suspend () -> T): T =
        keys.run(key) {
            running.update { it + (key to System.currentTimeMillis()) }
            try {
                block()
            } finally {
                running.update { it - key }
            }
        }
}
