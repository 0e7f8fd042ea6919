/*
 * Matches the VOD series of a guide's source to the guide's channels by trimmed, case-insensitive
 * name, and marks each as empty, suspect or unmarked from the channel's next programme time and
 * the tokens parsed from its tvgId. These marks are merged with earlier tags and the user's match
 * decisions into EpgTagEntity rows, each with an optional suggestion of another channel. Automatic
 * TVG_ID matches of suspect entries are sent back to review. Everything is written in one
 * transaction, and the summary counts the written rows per status plus the demoted matches.
 */
package unnamed

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.database.VersoDatabase
import unnamed.MatchRow as EpgMatchEntity
import unnamed.SignatureVerdict as SuspectMark
import unnamed.SuspectTag as EpgTagEntity

// Marks channels whose names look suspect and summarises the recorded tags
class ChannelSuspectScanner(
    val database: VersoDatabase,
    val nowProvider: Clock2
) {

    /**
     * Shared marker compared by identity: it keeps a manually suspected tag marked as suspect
     * while its sign is still written as null.
     */
    private companion object {
        @JvmField
        val EMPTY_REF = Suspect("")
    }

    /**
     * All four counts are zero, and nothing is written, when the guide has no sourceId, no
     * channels, or no channel with a programme after now.
     */
    suspend fun computeSuspectCounts(guide: GuideEntity, liveNowCache: HashMap<String, Long>?): SuspectSummary {
        val sourceId = guide.sourceId ?: return SuspectSummary(0, 0, 0, 0)
        val now = nowProvider.now()
        val channels = database.getHiddenDao().findChannels(guide.id)
        if (channels.isEmpty()) return SuspectSummary(0, 0, 0, 0)

        // Keys are lowercased so series names can be matched regardless of case. When two channel
        // names differ only by case, the last one wins.
        val channelNameByKey = channels.associateBy({it.name.lowercase()}, {it.name})
        // A given cache is used as is. Otherwise the map is built from each channel's
        // lastProgrammeMs and keyed by the exact name, which is why matches go back through
        // channelNameByKey.
        val effectiveLiveNow: HashMap<String, Long> = liveNowCache ?: channels.mapNotNull { c ->
            c.lastProgrammeMs?.let { c.name to it }
        }.toMap(HashMap())
        val liveUpcoming = effectiveLiveNow.any { (_, lp) -> lp > now }
        if (!liveUpcoming) {
            return SuspectSummary(0, 0, 0, 0)
        }

        val series = database.getMovieDao().loadSeries()
        val candidates = series
            .filter { it.sourceId == sourceId && !it.rawName.isNullOrBlank() }

        val matches = database.getEpgSearchDao().findMatches(sourceId)
        val matchByChannel = matches.associateBy(EpgMatchEntity::channelId)

        val existingTags = database.getMergedLineupDao().findAllBinary(guide.id)
        // Tags are keyed as "sourceId|channelId", and lookups use the guide's sourceId, so a tag
        // stored under another source is never found.
        val tagByKey = existingTags.associateBy { "${it.sourceId}|${it.channelId}" }

        val entries = candidates.mapNotNull { vod ->
            val raw = vod.rawName?.trim() ?: return@mapNotNull null
            val channelName = channelNameByKey[raw.lowercase()] ?: return@mapNotNull null
            // A channel missing from the map counts as 0L. For example, with now=1000 and
            // nextMs=900 the entry gets EmptyMark.
            val nextMs = effectiveLiveNow[channelName] ?: 0L
            val mark: SuspectMark = when {
                nextMs <= now -> EmptyMark // channel has no upcoming programmes
                else -> {
                    val sign = SuspectHelpers.extractSign(raw)
                    if (sign != null && TitleParser.matchPrefix(vod.tvgId, null) == null) {
                        val tokens = SuspectHelpers.tokens(NameParser.parse(4, vod.tvgId, vod.variant))
                        // A suspect needs exactly two tokens: the first must not be an ignored
                        // token and the second must be a marker token. Anything else is NoMark.
                        if (tokens.size == 2 && tokens[0] !in IgnoredTokens.values && tokens[1] in SuspectHelpers.markerTokens) {
                            Suspect(sign)
                        } else NoMark
                    } else NoMark
                }
            }
            SuspectEntry(vod.channelId, vod.tvgId, vod.variant, raw, channelName, mark)
        }
        // Suspect entries form the pool from which suggestions for other entries are drawn.
        val suspectSigns = entries
            .filter { it.mark is Suspect }
            .map { DecisionKey(it.tvgId, it.variant, it.matchedName) }

        val tagUpdates = mutableListOf<EpgTagEntity>()
        val newSuspectMatches = mutableListOf<EpgMatchEntity>()

        for (entry in entries) {
            val decision = matchByChannel[entry.channelId]
            // CONFIRMED/REJECTED are decisions taken by the user
            val confirmedOrRejected = decision?.status == "CONFIRMED" || decision?.status == "REJECTED"
            // The match points at this guide and at the matched channel
            val trustedChannel = decision?.guideId == guide.id && decision.matchRef == entry.matchedName
            // Decided and matched to this guide: nothing to record
            if (confirmedOrRejected && trustedChannel) continue

            val existingTag = tagByKey["$sourceId|${entry.channelId}"]
            // A suspect tag with no sign and the same name is treated as one the user set by hand.
            val isManuallySuspected = existingTag?.status == "SUSPECT" && existingTag.sign == null &&
                existingTag.name.equals(entry.rawName, ignoreCase = true)
            val mark = if (entry.mark == NoMark && isManuallySuspected) {
                EMPTY_REF
            } else entry.mark
            if (mark == NoMark) {
                // Entries decided and trusted were already skipped, so a FIXED row here comes from
                // a decision on another guide or another channel, and only when a hint exists.
                if (existingTag?.hint != null && confirmedOrRejected) {
                    tagUpdates.add(
                        EpgTagEntity(
                            sourceId = sourceId, channelId = entry.channelId,
                            guideId = guide.id, name = entry.rawName,
                            status = "FIXED", hint = existingTag.hint, correctedAt = now
                        )
                    )
                }
                continue
            }

            // Suggest another matched channel whose name carries the same single token
            val others = suspectSigns.filter { it.matchedName != entry.matchedName }
            val parsed = NameParser.parse(4, entry.tvgId, entry.variant)
            val region = parsed.countryCode
            // A suggestion is only tried when the parse yields exactly one token that is not
            // ignored and has no ambiguity.
            val token = SuspectHelpers.tokens(parsed).singleOrNull()
                ?.takeUnless { it in IgnoredTokens.values || parsed.ambiguity != 0 }
            val suggestion = token?.let { t ->
                others.filter { other ->
                    if (SuspectHelpers.tokens(NameParser.parse(4, other.tvgId, other.variant)).firstOrNull() != t) {
                        return@filter false
                    }
                    if (region == null) return@filter true
                    // For example, "news.uk" gives "UK" and is compared with the region. A name
                    // without a two-letter suffix passes the filter.
                    val country = other.matchedName.substringAfterLast('.', "").uppercase().takeIf { it.length == 2 }
                    country == null || region == country
                }
                    .map { it.matchedName }
                    .distinct()
                    .singleOrNull()
            }?.let { h ->
                // Only keep a suggestion that still has upcoming programmes
                val otherNext = effectiveLiveNow[h] ?: 0L
                if (otherNext > now) h else null
            }

            // Checking identity against EMPTY_REF keeps its sign out, so the row keeps sign null
            // and still satisfies isManuallySuspected on the next scan.
            val correctionSign = (mark as? Suspect)?.sign?.takeUnless { mark === EMPTY_REF }
            val status = if (mark == EmptyMark) "EMPTY" else "SUSPECT"
            // The hint is kept only for decided entries: the existing hint is preferred, and the
            // raw name is used otherwise.
            tagUpdates.add(
                EpgTagEntity(
                    sourceId = sourceId,
                    channelId = entry.channelId,
                    guideId = guide.id,
                    name = entry.rawName,
                    status = status,
                    sign = correctionSign,
                    suggestion = suggestion,
                    hint = if (confirmedOrRejected) (existingTag?.hint ?: entry.rawName) else null,
                    correctedAt = now
                )
            )
            // Only matches still marked AUTO and made by TVG_ID for this guide and channel are
            // demoted to REVIEW, with their score reset to 0.
            if (status == "SUSPECT" && decision != null && trustedChannel && decision.status == "AUTO" && decision.matchBy == "TVG_ID") {
                newSuspectMatches.add(
                    decision.copy(status = "REVIEW", score = 0, updatedAt = now)
                )
            }
        }

        // Room runs all three writes in one transaction, so if one fails the tags, the matches and
        // the cleared match cache are rolled back together.
        database.withTransaction {
            database.getMergedLineupDao().upsertAll(tagUpdates)
            database.getEpgSearchDao().upsert(newSuspectMatches)
            database.getVodAnalysisDao().deleteMatchCacheForGuide(guide.id)
        }

        // The counts come from the rows written in this run, not from all tags stored for the
        // guide.
        val empty = tagUpdates.count { it.status == "EMPTY" }
        val suspect = tagUpdates.count { it.status == "SUSPECT" }
        val fixed = tagUpdates.count { it.status == "FIXED" }
        return SuspectSummary(empty, suspect, fixed, newSuspectMatches.size)
    }
}

// The tree's names for what ChannelSuspectScanner reads: its "series" are the guide source's
// channels (rawName = the tvg-id, tvgId = the channel's name, variant = its tvg-name, channelId =
// its remote key), its channels the guide's channels (name = the guide channel id), its tags
// epg_tag rows and its matches epg_match rows (see GuideRefreshParts.kt).
private object NoMark : unnamed.SignatureVerdict
private object EmptyMark : unnamed.SignatureVerdict

private class SuspectEntry(
    val channelId: String,
    val tvgId: String?,
    val variant: String?,
    val rawName: String,
    val matchedName: String,
    val mark: unnamed.SignatureVerdict,
)

private data class DecisionKey(val tvgId: String?, val variant: String?, val matchedName: String)

/** The title parse the scanner reads tokens from (the channel-title parser). */
private object NameParser {
    fun parse(mode: Int, name: String?, detail: String?): ParsedTitle = CoreHelpers.parseQualityString(mode, name.orEmpty(), detail)
}

private val ParsedTitle.countryCode: String? get() = country
private val ParsedTitle.ambiguity: Int get() = quality

private object IgnoredTokens {
    val values = setOf("tv", "the", "channel", "uk", "us", "hd", "plus")
}

/**
 * The suspect rule's pieces: a tvg-id's sign is its channel part (before the region suffix,
 * "skysports.uk" -> "skysports"), a name's tokens are its parsed words, and a marker token is a
 * word that makes a variant of a channel ("Sky Sports Extra", "ESPN Alternate"): such a channel
 * carrying a tvg-id is suspected of borrowing its main channel's listings.
 */
private object SuspectHelpers {
    val markerTokens = setOf("extra", "event", "events", "alt", "alternate", "backup", "feed", "overflow", "red", "interactive")

    fun extractSign(tvgId: String): String? = tvgId.substringBefore('.').trim().lowercase().takeIf { it.isNotEmpty() }

    @Suppress("UNCHECKED_CAST")
    fun tokens(parsed: ParsedTitle): List<String> = parsed.words as List<String>
}

private class GuideChannelRow(val name: String, val lastProgrammeMs: Long?)

private class GuideChannelRows(private val database: VersoDatabase) {
    suspend fun findChannels(guideId: String): List<GuideChannelRow> =
        database.guideRows("SELECT channel_id, last_stop_ms FROM epg_channel WHERE guide_id = ?", guideId).map {
            GuideChannelRow(it["channel_id"] as String, it["last_stop_ms"] as Long?)
        }
}

private fun VersoDatabase.getHiddenDao() = GuideChannelRows(this)

private class SourceChannelRow(val sourceId: String, val channelId: String, val rawName: String?, val tvgId: String, val variant: String?)

private suspend fun MovieDao.loadSeries(): List<SourceChannelRow> =
    db.guideRows("SELECT source_id, remote_key, tvg_id, name, tvg_name FROM channel").map {
        SourceChannelRow(it["source_id"] as String, it["remote_key"] as String, it["tvg_id"] as String?, it["name"] as String, it["tvg_name"] as String?)
    }

private class MatchRows(private val database: VersoDatabase) {
    suspend fun findMatches(sourceId: String): List<unnamed.MatchRow> = database.getEpgMatchDao().matchesOfSource(sourceId).map { it.toRow() }

    suspend fun upsert(rows: List<unnamed.MatchRow>) {
        if (rows.isNotEmpty()) database.getEpgMatchDao().insertAll(rows.map { it.toEntity() })
    }
}

private fun VersoDatabase.getEpgSearchDao() = MatchRows(this)

private class TagRows(private val database: VersoDatabase) {
    suspend fun findAllBinary(guideId: String): List<unnamed.SuspectTag> = database.getEpgTagDao().tagsOfGuide(guideId).map {
        unnamed.SuspectTag(it.sourceId, it.remoteKey, it.guideId, it.tvgId, it.verdict, it.sign, it.suggested, it.workedAround, it.checkedAt)
    }

    suspend fun upsertAll(tags: List<unnamed.SuspectTag>) {
        for (tag in tags) {
            database.getEpgTagDao().put(
                unnamed.EpgTagEntity(tag.sourceId, tag.channelId, tag.guideId, tag.name, tag.status, tag.sign, tag.suggestion, tag.hint, tag.correctedAt),
            )
        }
    }
}

private fun VersoDatabase.getMergedLineupDao() = TagRows(this)

/** The match cache of a guide: the matcher version its links were made with, so the next refresh matches again. */
class MatchCache(private val database: VersoDatabase) {
    suspend fun deleteMatchCacheForGuide(guideId: String) {
        database.getKvDao().delete("guide.matcher.$guideId")
    }
}

private fun VersoDatabase.getVodAnalysisDao() = MatchCache(this)
