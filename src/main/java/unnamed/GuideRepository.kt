/*
 * Manages programme guides stored in the Room database. It lists guides as summaries, deletes
 * guides together with their channels, programmes and per-guide key-value entries, and decides
 * when a guide is stale before refreshing it through remoteSource. It also matches a channel name
 * against each guide's channels and reads current, next or windowed programmes for "id|channel"
 * keys. A refresh adds the guide to the shared refreshing map and removes it when done, and
 * topUpGuides reads that map to skip those guides. Refresh timing depends on the
 * "guide.attempt.<id>" entry, which refreshGuide writes and shouldRefresh reads.
 */
package unnamed

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.database.VersoDatabase
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.onStart
import unnamed.ChannelNameNormalizer as ChannelNames
import unnamed.ChannelSearch as ChannelIndex
import unnamed.EpgProgrammeEntity as Programme
import unnamed.GuideChannel as ChannelEntry
import unnamed.RefreshRepository as GuideMatchRepository
import unnamed.StringCleaner as HttpClientConfig
import unnamed.TimeRange as GuideSize

class GuideRepository(
    private val database: VersoDatabase,
    private val urlParser: HttpClientConfig,
    private val remoteSource: GuideMatchRepository,
    private val userSession: ConfigValueProvider,
    private val clock: Clock2,
    private val matchStore: SyncEngine,
    appScope: CoroutineScope,
    keySerializer: KeySerializer
) {
    // Guides whose refresh is currently running, keyed by guide id.
    private val refreshing = MutableStateFlow<Map<String, Any>>(emptyMap())
    /**
     * Read-only view of refreshing. The progress callback in refreshGuide adds an entry and its
     * finally block removes it, so a key is present only while a refresh is in progress.
     */
    val refreshingGuides: StateFlow<Map<String, Any>> = refreshing.asStateFlow()

    private val stateHolder = StateHolder4(appScope, keySerializer)
    /**
     * Exposes the cacheFlow of the StateHolder4 built from the application scope and key
     * serializer.
     */
    val guidesFlow: StateFlow<Map<String, Long>> = stateHolder.cacheFlow

    /**
     * DEFAULT_RESULT is a sentinel that fetchGuideIfStale compares by identity, so it must stay a
     * single shared instance.
     */
    companion object {
        // Returned when a guide turned out not to need a refresh after all.
        val DEFAULT_RESULT = GuideResult(true)

        /**
         * Used both to label a user guide when no name is given and to derive a display name from
         * a decoded guide URL.
         */
        fun guideIdFrom(url: String): String? = GuideIdParser.parse(url)
    }

    /**
     * toGuideInfo reads a key-value entry for each guide, so the number of queries grows with the
     * number of guides.
     */
    suspend fun loadAllGuides(): List<GuideSummary> =
        database.getGuideDao().getAllOrdered().map { g -> toGuideInfo(g) }

    /**
     * Every emission from the DAO rebuilds the whole summary list, including a size lookup for
     * each guide.
     */
    fun observeGuides(): Flow<List<GuideSummary>> =
        database.getGuideDao().observeAll().map { guides -> guides.map { toGuideInfo(it) } }

    /**
     * Does nothing when the guide id is unknown.
     */
    suspend fun resetGuide(guideId: String) {
        val guide = database.getGuideDao().findById(guideId) ?: return
        // Programmes are deleted in batches of 20000 over the full Int range of the middle
        // arguments, outside the transaction that follows.
        deleteProgrammesInBatches(database, guideId, Int.MIN_VALUE, Int.MAX_VALUE, 20000L)
        // Channels and the guide row are removed in one transaction, so neither is left without
        // the other.
        database.withTransaction {
            database.getEpgChannelDao().deleteByGuide(guideId)
            database.getGuideDao().delete(guide)
        }
        // Clears the size, top-up and attempt entries so a guide added again under the same id
        // does not inherit an old attempt time in shouldRefresh.
        database.getKvDao().delete("guide.size.$guideId")
        database.getKvDao().delete("guide.topup.$guideId")
        database.getKvDao().delete("guide.attempt.$guideId")
        reclaimSpace(database)
    }

    /**
     * Guides are reset one at a time, and each reset runs its own transaction and reclaimSpace
     * call.
     */
    suspend fun deleteGuidesForSource(sourceId: String) {
        database.getGuideDao().getAll()
            .filter { it.sourceId == sourceId }
            .forEach { resetGuide(it.id) }
    }

    /**
     * Guides with a null sourceId are never removed here, whatever is in keep.
     */
    suspend fun removeGuidesExcept(keep: Set<String>) {
        database.getGuideDao().getAll()
            .filter { it.sourceId != null && it.sourceId !in keep }
            .forEach { resetGuide(it.id) }
    }

    /**
     * Returns null both when the first check finds the guide fresh and when the second check
     * inside runExclusive does. The check is repeated because an attempt may have been recorded
     * between the two.
     */
    suspend fun fetchGuideIfStale(guideId: String, force: Boolean): GuideResult? {
        if (!shouldRefresh(guideId, force)) return null
        val result = coroutineScope {
            stateHolder.runExclusive(guideId) {
                if (shouldRefresh(guideId, force)) refreshGuide(guideId) else DEFAULT_RESULT
            }
        }
        // Compared by identity, so only the sentinel itself is turned into null.
        return if (result !== DEFAULT_RESULT) result else null
    }

    suspend fun refreshGuide(guideId: String): GuideResult {
        try {
            // The attempt time is stored before fetching, so shouldRefresh throttles the guide
            // even if the refresh fails or throws. It is written as a number string that
            // shouldRefresh parses with toLongOrNull.
            database.getKvDao().put(SettingWrite("guide.attempt.$guideId", clock.now().toString()))
            val result = remoteSource.refresh(guideId) { progress ->
                refreshing.update { it + (guideId to progress) }
            }
            val reason = FailureReason.fromError(result.error)
            // Connectivity problems do not count as an attempt, so the guide is retried soon.
            if (reason != null &&
                (reason == FailureReason.UNREACHABLE || reason == FailureReason.CONNECTION || reason == FailureReason.VPN_DOWN)
            ) {
                // Removing the attempt makes shouldRefresh fall back to lastFetchAt, so a
                // connectivity failure does not hold back the next retry.
                database.getKvDao().delete("guide.attempt.$guideId")
            }
            return result
        } finally {
            // Runs on failure and cancellation too, so the guide never stays marked as refreshing.
            refreshing.update { it - guideId }
        }
    }

    /**
     * A guide is a candidate if it failed for any reason other than TOO_LARGE, whatever its age,
     * or if it was never fetched or its lastFetchAt is at least maxAgeMs old. TOO_LARGE failures
     * are then dropped even when old. For example, with maxAgeMs 3600000 a healthy guide fetched
     * 4000000 ms ago is a candidate, but fetchGuideIfStale still applies its own TTL.
     */
    suspend fun refreshStaleGuides(maxAgeMs: Long, force: Boolean): List<GuideResult> {
        val due = database.getGuideDao().getAll()
            .filter { guide ->
                (guide.syncState == "FAILED" && FailureReason.fromName(guide.syncMessage) != FailureReason.TOO_LARGE) ||
                    guide.lastFetchAt.let { it == null || clock.now() - it >= maxAgeMs }
            }
            .filterNot { it.syncState == "FAILED" && FailureReason.fromName(it.syncMessage) == FailureReason.TOO_LARGE }
        val results = ArrayList<GuideResult>()
        // Guides are refreshed one after another, and null results (not stale after all) are left
        // out.
        for (guide in due) {
            val result = fetchGuideIfStale(guide.id, force)
            if (result != null) results.add(result)
        }
        return results
    }

    /**
     * Skips guides being refreshed and guides never fetched, and counts only top-ups that returned
     * a non-null result.
     */
    suspend fun topUpGuides(): Int {
        var count = 0
        for (guide in database.getGuideDao().getAll()) {
            if (guide.id !in refreshingGuides.value.keys && guide.lastFetchAt != null) {
                if (!remoteSource.needsTopUp(guide.id)) continue
                if (remoteSource.topUp(guide.id) != null) count++
            }
        }
        return count
    }

    /**
     * Searches every guide that belongs to this source or to no source. It merges the per-guide
     * candidates and returns the best limit suggestions overall, each with the current and next
     * programme for the six hours from now.
     */
    suspend fun matchChannels(
        sourceId: String,
        remoteKey: String,
        channelName: String,
        tvgId: String,
        region: String,
        limit: Int
    ): List<ChannelSuggestion> {
        val now = clock.now()
        val aliases = remoteSource.currentConfig().aliases
        val guides = database.getGuideDao().getAll()
            .filter { it.sourceId == null || it.sourceId == sourceId }
        val suggestions = ArrayList<ChannelSuggestion>()
        for (guide in guides) {
            val channels = database.getEpgChannelDao().getByGuide(guide.id)
            val channelsById = channels.associateBy { it.id }
            // Channel names are stored as one string separated by the unit-separator character.
            val entries = dedupeChannelEntries(channels.map { ChannelEntry(it.id, it.names.split("\u001f")) })
            val index = ChannelIndex.build(entries, NameMatcher(), aliases)
            val entriesByName = entries.associateBy { it.id.lowercase(Locale.ROOT) }

            // Ids of channels whose names ChannelNameRules counts as time-shifted, used to filter
            // candidates further down.
            val shiftedIds = entries.filter { ChannelNameRules.isShifted(it.names) }.mapTo(HashSet()) { it.id }
            // Collects the strict key of every name in the guide, so a loose normalisation is used
            // only when it differs from its strict form and matches no strict key.
            val strictKeys = HashSet<String>()
            for (entry in entries) {
                strictKeys.addAll(entry.names.map { ChannelNames.normalize(it).key })
            }

            val variantsById = LinkedHashMap<String, List<NormalizedName>>()
            for (entry in entries) {
                val entryRegion = regionFromId(entry.id)
                val normalized = entry.names.map { name ->
                    val strict = ChannelNames.normalize(name)
                    val loose = ChannelNames.normalize(name, aggressive = false)
                    if (loose.key != strict.key && loose.key !in strictKeys) loose else strict
                }
                // Names whose key is empty are dropped, and a name with no region takes the region
                // derived from its channel id.
                var variants = normalized
                    .filter { it.key.isNotEmpty() }
                    .map { if (it.region == null && entryRegion != null) it.copy(region = entryRegion) else it }
                // Alias-resolved forms are appended only when not already present, and duplicates
                // among them are removed.
                if (aliases.rules.isNotEmpty()) {
                    val resolved = variants.map { aliases.resolve(it) }
                    val extra = resolved.filter { it !in variants }
                    variants = variants + extra.toSet().toList()
                }
                variantsById[entry.id] = variants
            }

            val shifts = ArrayList<Pair<String, TimeShift>>()
            for (entry in entries) {
                val names = entry.names
                var shift: TimeShift? = null
                // Only the first name matching the time-shift pattern is used, unless its base is
                // in ignoredBases. The hour offset is read only when the second group is "DT", and
                // it defaults to 0. The label is the first other name that does not match the
                // pattern, trimmed and lowercased.
                for ((position, name) in names.withIndex()) {
                    val match = TimeShifts.pattern.matchEntire(name.trim()) ?: continue
                    val base = match.groupValues[1]
                    if (base in TimeShifts.ignoredBases) continue
                    val hours = if (match.groupValues[2] == "DT") match.groupValues[3].toIntOrNull() ?: 0 else 0
                    val label = names
                        .filterIndexed { i, other -> i != position && TimeShifts.pattern.matchEntire(other.trim()) == null }
                        .firstOrNull()
                        ?.trim()
                        ?.lowercase(Locale.ROOT)
                    shift = TimeShift(hours, base, label)
                    break
                }
                if (shift != null) shifts.add(entry.id to shift)
            }
            val shiftsByBase = shifts.groupBy { it.second.base }

            buildMap<String, MutableList<Pair<String, NormalizedName>>> {
                for ((id, variants) in variantsById) {
                    for (variant in variants) {
                        getOrPut(variant.key) { ArrayList() }.add(id to variant)
                    }
                }
            }

            // The query is normalised with the caller's region and then alias-resolved, the same
            // way the guide's names were.
            val query = aliases.resolve(ChannelNames.normalize(channelName, region))
            // Time-shifted channels are only offered when the searched channel is itself shifted.
            val candidates = if (!ChannelNameRules.isShiftedName(channelName, tvgId) && shiftedIds.isNotEmpty()) {
                index.search(query, limit + 10).filter { it.id !in shiftedIds }.take(limit)
            } else {
                index.search(query, limit)
            }
            val guideSuggestions = ArrayList<ChannelSuggestion>(candidates.size)
            for (candidate in candidates) {
                // Programmes from now to six hours later (21600000 ms). Current and next are the
                // first items in returned order that start at or before now and after now.
                val programmes = database.getEpgProgrammeDao()
                    .forChannel(guide.id, candidate.id, now, now + 21600000L)
                // The display name is the first stored name, or the candidate id when the channel
                // row is not found.
                val displayName = channelsById[candidate.id]?.names?.substringBefore("\u001f") ?: candidate.id
                val current = programmes.firstOrNull { it.start <= now }
                val next = programmes.firstOrNull { it.start > now }
                guideSuggestions.add(ChannelSuggestion(guide.id, candidate.id, displayName, candidate.score, current, next))
            }
            suggestions.addAll(guideSuggestions)
        }
        // Each guide contributes up to limit suggestions, and the merged list is sorted by score,
        // highest first, and cut to limit.
        return suggestions.sortedWith(compareByDescending { it.score }).take(limit)
    }

    /**
     * Keys have the form "sourceId|remoteKey". A key without '|' is used whole as both parts.
     * Lookups go in chunks of 500, and keys without an icon row are missing from the result.
     */
    suspend fun fetchChannelIcons(keys: List<String>): Map<String, String> = buildMap {
        val bySource = keys.distinct().groupBy { it.substringBefore('|') }
        for ((sourceId, sourceKeys) in bySource) {
            val remoteKeys = sourceKeys.map { it.substringAfter('|', it) }
            for (chunk in remoteKeys.chunked(500)) {
                for (row in database.getEpgMatchDao().iconsFor(sourceId, chunk)) {
                    put("$sourceId|${row.remoteKey}", row.iconUrl)
                }
            }
        }
    }

    /** GuideLoader's name for the database the repository reads (its stored matches). */
    val guideDatabase: VersoDatabase get() = database

    suspend fun findGuideName(guideId: String): String? =
        database.getGuideDao().findById(guideId)?.name

    /**
     * Keys have the form "guideId|channelId". Each channel's programmes between aroundTime and six
     * hours later are sorted and give a current and next pair. Channels with no programmes are
     * left out.
     */
    suspend fun fetchEpgEntries(keys: ArrayList<String>, aroundTime: Long): Map<String, Pair<Programme?, Programme?>> = buildMap {
        val byGuide = keys.distinct().groupBy { it.substringBefore('|') }
        for ((guideId, guideKeys) in byGuide) {
            val channelIds = guideKeys.map { it.substringAfter('|', it) }
            for (chunk in channelIds.chunked(500)) {
                val programmes = database.getEpgProgrammeDao().between(guideId, chunk, aroundTime, aroundTime + 21600000L)
                for ((channelId, channelProgrammes) in programmes.groupBy { it.channelId }) {
                    val sorted = sortProgrammes(channelProgrammes)
                    if (sorted.isNotEmpty()) {
                        val current = sorted.firstOrNull { it.start <= aroundTime }
                        val next = sorted.firstOrNull { it.start > aroundTime }
                        put("$guideId|$channelId", current to next)
                    }
                }
            }
        }
    }

    /**
     * Same key grouping and 500-id chunks as fetchEpgEntries, but returns every sorted programme
     * between start and end for each channel.
     */
    suspend fun fetchEpgWindow(
        keys: ArrayList<String>,
        start: Long,
        end: Long
    ): Map<String, List<Programme>> = buildMap {
        val byGuide = keys.distinct().groupBy { it.substringBefore('|') }
        for ((guideId, guideKeys) in byGuide) {
            val channelIds = guideKeys.map { it.substringAfter('|', it) }
            for (chunk in channelIds.chunked(500)) {
                val programmes = database.getEpgProgrammeDao().between(guideId, chunk, start, end)
                for ((channelId, channelProgrammes) in programmes.groupBy { it.channelId }) {
                    val sorted = sortProgrammes(channelProgrammes)
                    if (sorted.isNotEmpty()) {
                        put(guideId + "|" + channelId, sorted)
                    }
                }
            }
        }
    }

    suspend fun addUserGuide(url: String, name: String): String? {
        val trimmed = url.trim()
        if (!trimmed.startsWith("http://", ignoreCase = true) && !trimmed.startsWith("https://", ignoreCase = true)) {
            return null
        }
        val guideId = "user:" + userSession.current()
        val dao = database.getGuideDao()
        val encodedUrl = urlParser.normalize(trimmed)
        val guideName = name.trim().ifEmpty { guideIdFrom(trimmed) ?: "My guide" }
        dao.insert(GuideEntity(clock.now(), guideId, "USER", null, encodedUrl, guideName))
        return guideId
    }

    /**
     * A failure reason and detail are reported only while syncState is "FAILED". The size entry
     * must be exactly two longs: "1200,34" gives GuideSize(1200, 34), while "1200" or "a,34" gives
     * null.
     */
    suspend fun toGuideInfo(guide: GuideEntity): GuideSummary {
        val urlName = guide.urlEnc?.let { urlParser.decode(it) }?.let { guideIdFrom(it) }
        var failure = FailureReason.fromName(guide.syncMessage)
        if (guide.syncState != "FAILED") failure = null
        val rawSize = database.getKvDao().get("guide.size.${guide.id}")
        // Stored as "<first>,<second>".
        val size = rawSize?.split(',')?.takeIf { it.size == 2 }?.let { parts ->
            val first = parts[0].toLongOrNull() ?: return@let null
            val second = parts[1].toLongOrNull() ?: return@let null
            GuideSize(first, second)
        }
        val detail = FailureDetail.fromMessage(guide.syncMessage)
        return GuideSummary(
            guide.id,
            guide.name,
            guide.kind,
            urlName,
            guide.channelCount,
            guide.programmeCount,
            guide.lastFetchAt,
            guide.lastProgrammeMs,
            guide.syncState,
            failure,
            size,
            if (guide.syncState == "FAILED") detail else null
        )
    }

    /**
     * A null guideId records a rejection. The entry is saved with origin USER and score 1.0,
     * passed to matchStore.confirm, and then synced to the channel mapping, in that order.
     */
    suspend fun saveMatch(sourceId: String, remoteKey: String, guideId: String?, epgChannelId: String?, replaceNum: Int) {
        val status = if (guideId == null) "REJECTED" else "CONFIRMED"
        val entry = EpgMatchEntity(
            sourceId,
            remoteKey,
            guideId,
            epgChannelId,
            "USER",
            1.0,
            status,
            replaceNum,
            clock.now()
        )
        database.getEpgMatchDao().insertAll(listOf(entry))
        matchStore.confirm(entry)
        syncChannelMapping(database, sourceId, remoteKey)
    }

    /**
     * Does nothing when no match exists. A match without a guide keeps its status, while any other
     * match becomes CONFIRMED, and each case gets the new replaceNum and time.
     */
    suspend fun confirmMatch(sourceId: String, remoteKey: String, replaceNum: Int) {
        val existing = database.getEpgMatchDao().find(sourceId, remoteKey) ?: return
        val updated = existing.copy(
            origin = "USER",
            status = if (existing.guideId == null) existing.status else "CONFIRMED",
            offsetMin = replaceNum,
            updatedAt = clock.now()
        )
        database.getEpgMatchDao().insertAll(listOf(updated))
        matchStore.confirm(updated)
    }

    /**
     * Unknown guides never refresh. The attempt time is used before lastFetchAt, and when neither
     * exists the guide refreshes. The TTL is 12 h for TOO_LARGE failures and healthy guides, 1 h
     * for other failures, and 10 min for other failures when forced. For example, a failed guide
     * tried 1200000 ms ago refreshes only with force.
     */
    suspend fun shouldRefresh(guideId: String, force: Boolean): Boolean {
        val entity = database.getGuideDao().findById(guideId) ?: return false
        val attemptRaw = database.getKvDao().get("guide.attempt.$guideId")
        val last = attemptRaw?.toLongOrNull() ?: entity.lastFetchAt
        if (last == null) return true
        val ttl = if (entity.syncState == "FAILED") {
            if (FailureReason.fromName(entity.syncMessage) == FailureReason.TOO_LARGE) 43200000L else if (force) 600000L else 3600000L
        } else 43200000L
        return clock.now() - last >= ttl
    }
}

// The names GuideRepository calls under, over the tables and classes in the build
// (GuideRepositoryParts.kt holds the classes it names that the tree holds nowhere).

/** The key store seals a user guide's address (normalize) and opens it (decode). */
private fun HttpClientConfig.normalize(url: String): String = encrypt(url)

private fun HttpClientConfig.decode(sealed: String): String = decrypt(sealed)

/** A new id each call (the graph passes ConfigValueProvider kind 13: a random UUID). */
private fun ConfigValueProvider.current(): String = invoke() as String

private suspend fun GuideDao.getAll(): List<GuideEntity> = allGuides()

/** Oldest first, as the guides were added. */
private suspend fun GuideDao.getAllOrdered(): List<GuideEntity> = allGuides().sortedBy { it.createdAt }

private fun GuideDao.observeAll(): Flow<List<GuideEntity>> =
    db.invalidationTracker.createFlow("guide").onStart { emit(emptySet()) }.map { getAll() }

private suspend fun GuideDao.findById(guideId: String): GuideEntity? = findGuide(guideId)

private suspend fun GuideDao.delete(guide: GuideEntity) = execute(db, "DELETE FROM guide WHERE id = ?", guide.id)

private suspend fun EpgChannelDao.deleteByGuide(guideId: String) = execute(db, "DELETE FROM epg_channel WHERE guide_id = ?", guideId)

private suspend fun EpgChannelDao.getByGuide(guideId: String): List<unnamed.ChannelEntry> =
    db.guideRows("SELECT * FROM epg_channel WHERE guide_id = ?", guideId).map {
        unnamed.ChannelEntry(it["guide_id"] as String, it["channel_id"] as String, it["names"] as String, it["icon_url"] as String?, it["last_stop_ms"] as Long?)
    }

private val unnamed.ChannelEntry.id: String get() = channelId

@Suppress("UNCHECKED_CAST")
private val ChannelEntry.names: List<String> get() = displayNames as List<String>

/** The same channel listed twice (ids differing in case) is one entry with the names of both. */
private fun dedupeChannelEntries(entries: List<ChannelEntry>): List<ChannelEntry> =
    entries.groupBy { it.id.lowercase(Locale.ROOT) }.values.map { same ->
        if (same.size == 1) same[0] else ChannelEntry(same[0].id, same.flatMap { it.names }.distinct())
    }

/** An XMLTV channel id's country: "BBCOne.uk" gives "uk"; null when the last part is not two letters. */
private fun regionFromId(id: String): String? =
    id.substringAfterLast('.', "").lowercase(Locale.ROOT).takeIf { it.length == 2 && it.all { c -> c in 'a'..'z' } }

private suspend fun GuideMatchRepository.currentConfig(): MatchConfig = loadMatcherParams()

private val MatchConfig.aliases: ChannelAliases get() = ChannelAliases(aliasByKey)

/** A guide whose programmes end within a day (or has none) wants a top-up. */
private suspend fun GuideMatchRepository.needsTopUp(guideId: String): Boolean {
    val guide = database.getGuideDao().findGuide(guideId) ?: return false
    val last = guide.lastProgrammeMs ?: return true
    return last - System.currentTimeMillis() < 86_400_000L
}

/** A top-up is the guide's refresh; null when it failed. */
private suspend fun GuideMatchRepository.topUp(guideId: String): GuideResult? = refresh(guideId) { }.takeIf { it.success }

private suspend fun EpgProgrammeDao.forChannel(guideId: String, channelId: String, fromMs: Long, toMs: Long): List<Programme> =
    sortProgrammes(between(guideId, listOf(channelId), fromMs, toMs))

private val Programme.start: Long get() = startMs

private fun sortProgrammes(programmes: List<Programme>): List<Programme> = programmes.sortedWith(compareBy({ it.startMs }, { it.stopMs }))

private class MatchedIcon(val remoteKey: String, val iconUrl: String)

/** The icons of a source's channels: the icon of the guide channel each is matched to. */
private suspend fun EpgMatchDao.iconsFor(sourceId: String, remoteKeys: List<String>): List<MatchedIcon> =
    db.guideRows(
        "SELECT m.remote_key, c.icon_url FROM epg_match m JOIN epg_channel c ON c.guide_id = m.guide_id AND c.channel_id = m.epg_channel_id " +
            "WHERE m.source_id = ? AND c.icon_url IS NOT NULL AND m.remote_key IN (" + remoteKeys.joinToString(",") { "?" } + ")",
        sourceId, *remoteKeys.toTypedArray(),
    ).map { MatchedIcon(it["remote_key"] as String, it["icon_url"] as String) }

/** A guide's programmes of generations minGen..maxGen, deleted by id ranges of batch rows (with their details). */
private suspend fun deleteProgrammesInBatches(database: VersoDatabase, guideId: String, minGen: Int, maxGen: Int, batch: Long) {
    val range = database.guideRows("SELECT MIN(id) AS lo, MAX(id) AS hi FROM epg_programme WHERE guide_id = ?", guideId).firstOrNull()
    val low = range?.get("lo") as Long? ?: return
    val high = range?.get("hi") as Long? ?: return
    var from = low
    while (from <= high) {
        database.getEpgProgrammeDao().deleteRange(from, from + batch - 1, guideId, minGen, maxGen)
        from += batch
    }
}

/** Hands the pages the deleted rows freed back to the file system (an incremental vacuum). */
private suspend fun reclaimSpace(database: VersoDatabase) {
    database.writeOn { connection -> connection.prepare("PRAGMA incremental_vacuum").use { while (it.step()) Unit } }
}

/** A channel the user matched (or rejected) no longer waits on the matcher's candidates for it. */
private suspend fun syncChannelMapping(database: VersoDatabase, sourceId: String, remoteKey: String) =
    execute(database, "DELETE FROM epg_candidate WHERE source_id = ? AND remote_key = ?", sourceId, remoteKey)

/** A user's match is an EPG_MATCH change of the cloud sync (SyncEngine records USER matches). */
private suspend fun SyncEngine.confirm(match: EpgMatchEntity) = pushUserProfile(match)

private suspend fun execute(database: RoomDatabase, sql: String, vararg args: String) {
    database.writeOn { connection ->
        connection.prepare(sql).use { st ->
            args.forEachIndexed { i, arg -> st.bindText(i + 1, arg) }
            st.step()
        }
    }
}
