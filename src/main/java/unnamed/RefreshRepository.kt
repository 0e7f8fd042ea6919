/*
 * Recomputes and stores the links between one guide's EPG channels and the playlist channels, and
 * adds helpers for failure reporting, matcher version checks, batched id assignment and building a
 * guide's XMLTV URL. computeMatches does the main work. It loads every channel and every stored
 * match row, splits the channels by whether their source is the guide's provider, and runs
 * RecordMatcher over the guide's own channels. It then settles conflicts with rows owned by other
 * guides and upserts only the rows that really changed. Its version metadata write is what
 * isVersionCurrent later compares against loadMatcherParams, and the companion helpers give the
 * matching loop and its final summary the same lock and candidate rules.
 */
package unnamed

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.data.station.StationCatalogueRepository
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.tordavex.core.data.station.StationCatalogueRepository as StationCatalogue
import kotlin.Any as DataStoreFile
import kotlin.Any as SettingsRepository
import unnamed.ChannelEntity as ChannelRow
import unnamed.ChannelMatch as MatchResult
import unnamed.ClockOf as Action
import unnamed.DataKeyStore as ConfigStoreImpl
import unnamed.FeedSuggestions as VpnStatusRepository
import unnamed.GuideChannel as EpgChannel
import unnamed.GuideChoices as AppRepository
import unnamed.GuidePhase as MatchPhase
import unnamed.GuideProgress as MatchProgress
import unnamed.LogSink as Logger2
import unnamed.MatchField as MatchMethod
import unnamed.MatchRow as EpgMatchEntity
import unnamed.MatchTier as MatchStatus
import unnamed.SettingWrite as MetadataEntry
import unnamed.SourceRecord as MatchInput
import unnamed.StringCleaner as ConfigStore

class RefreshRepository(
    val database: VersoDatabase,
    val appRepository: AppRepository,
    configStore: ConfigStoreImpl,
    val timeSource: DataStoreFile,
    val settings: SettingsRepository?,
    val clock: Action<Long>,
    val dispatcher: CoroutineDispatcher,
    val logger: Logger2,
    val stationCatalogue: StationCatalogueRepository?,
    vpnStatus: VpnStatusRepository?
) {
    /**
     * buildXmltvUrl uses this store to decode stored URLs, hosts and credentials.
     */
    val configStore: ConfigStore = configStore
    /**
     * These sub-components are built once per repository and share its database and clock.
     */
    val channelSyncRepository = ChannelSyncRepository(database, clock, vpnStatus)
    val scheduleSwitchSync = ScheduleSwitchSync(database, clock)
    val suspectScanner = ChannelSuspectScanner(database, clock)

    /** GuideRefresher's downloader and failed-refresh retries, set by the graph (RepositoryHub). */
    lateinit var downloader: GuideDownloader
    lateinit var retryJobs: GuideRetryJobs

    /** The one pending retry of this repository's refreshes. */
    val retryJobKey: String get() = "guide-refresh-retry"

    /** One guide's refresh (GuideRefresher), its progress going to [sink]. */
    suspend fun refresh(guideId: String, sink: ProgressSink): GuideResult =
        GuideRefresher(sink, this, guideId).refresh() as GuideResult

    suspend fun reportFailure(guide: GuideEntity, snapshot: GuideSnapshot, reason: FailureReason): GuideResult {
        // The report is stamped with the injected clock, and the snapshot is returned unchanged so
        // the caller keeps its previous state.
        val error = FailureReport(reason, null, clock.now()).serialize()
        database.getGuideDao().setMatchStatus("FAILED", error, guide.id)
        return GuideResult(success = false, snapshot = snapshot)
    }

    /**
     * The result is the union of EPG ids already linked to the guide and the ids of FIXED tags;
     * the hash set drops duplicates.
     */
    suspend fun loadFixedChannelIds(guideId: String): HashSet<String> {
        val linked = database.getEpgMatchDao().loadEpgIds(guideId)
        val fixed = ArrayList<EpgTagEntity>()
        val all = this.database.getEpgTagDao().loadAll(guideId)
        for (tag in all) {
            if (tag.mode == "FIXED") {
                fixed.add(tag)
            }
        }
        return (linked + fixed.map { it.id }).toHashSet()
    }

    suspend fun computeMatches(
        guide: GuideEntity,
        records: List<EpgChannel>,
        progress: MatchProgress,
        config: MatchConfig
    ): MatchSummary {
        val guideId = guide.id
        val matcher = RecordMatcher(records, MatchMethod.entries.toSet(), params = config.params)
        // This is a new AppRepository over the same database, not the injected appRepository, and
        // it is used only for preferred-guide lookups when guides conflict.
        val guideRepository = AppRepository(database)
        val channels = database.getChannelDao().loadAll()
        val sourceIds = channels.map { it.sourceId }.distinct()
        val storedMatches = ArrayList<EpgMatchEntity>()
        // Rows are gathered per distinct source, so existing covers every channel whichever guide
        // owns its row; when a key repeats, associateBy keeps the later row.
        for (sourceId in sourceIds) {
            storedMatches.addAll(database.getEpgMatchDao().loadBySource(sourceId))
        }
        val existing = storedMatches.associateBy { Pair(it.sourceId, it.itemId) }
        val tags = database.getEpgTagDao().loadAll(guideId)
        val suspects = tags.filter { it.mode == "SUSPECT" }.associateBy { Pair(it.sourceId, it.itemId) }

        // Channels of the guide's own provider are matched; the others only get stale links cleared.
        val own = ArrayList<ChannelRow>()
        val foreign = ArrayList<ChannelRow>()
        for (channel in channels) {
            val providerId = guide.providerId
            // A guide with no providerId treats every channel as its own.
            if (providerId != null && providerId != channel.sourceId) {
                foreign.add(channel)
            } else {
                own.add(channel)
            }
        }
        val now = clock.now()
        val updates = ArrayList<EpgMatchEntity>()
        for (channel in foreign) {
            val current = existing[Pair(channel.sourceId, channel.itemId)]
            // A foreign channel's row is cleared only when this guide owns it and it is not
            // CONFIRMED. For example, an AUTO row owned by this guide becomes NONE with score 0.
            if (current == null || current.channel != guideId || current.status == "CONFIRMED") {
                continue
            }
            updates.add(current.copy(channel = null, epgId = null, score = 0, status = "NONE", updatedAt = now))
        }
        val pending = LinkedHashMap<String, List<String>>()
        // This set is filled only for USER guides. It holds the ids of non-user guides that have a
        // provider, and it decides which existing links a user guide keeps reporting candidates
        // for.
        val providerGuides: Set<String> = if (guide.type != "USER") {
            emptySet()
        } else {
            database.getGuideDao().loadAll()
                .filter { it.providerId != null && it.type != "USER" }
                .mapTo(HashSet()) { it.id }
        }
        val linked = LinkedHashMap<String, List<String>>()
        progress.state = progress.state.copy(
            phase = MatchPhase.MATCHING,
            recordCount = records.size,
            processed = 0,
            channelCount = own.size,
            matched = 0
        )
        // The progress state is reset and published before the loop, so counts from an earlier run
        // never show.
        progress.publish(true)
        var matchedCount = 0
        for ((index, channel) in own.withIndex()) {
            progress.update(index, matchedCount)
            val sourceId = channel.sourceId
            val tvgId = channel.tvgId
            val itemId = channel.itemId
            val current = existing[Pair(sourceId, itemId)]
            val key = "$sourceId|$itemId"
            val input = MatchInput(key, channel.name, tvgId, channel.extra)
            // keepLinked is true when the channel already has an EPG id from a provider guide with
            // AUTO or CONFIRMED status, or, for a user guide, a schedule lock held by another
            // guide. Such channels still record candidate ids in linked even when their row is
            // left alone.
            val keepLinked = if (current != null && current.epgId != null) {
                val owner = current.channel
                val status = current.status
                (providerGuides.contains(owner) && (status == "AUTO" || status == "CONFIRMED")) ||
                    (guide.type == "USER" && isLockedOverride(current, guideId))
            } else {
                false
            }
            val ownSchedule = current != null && current.kind == "SCHEDULE" &&
                current.status == "AUTO" && current.channel == guideId
            if (current != null) {
                val status = current.status
                // Confirmed, rejected, locked and self-made schedule rows are never rematched or
                // overwritten here.
                if (status == "CONFIRMED" || status == "REJECTED" || isLockedOverride(current, guideId) || ownSchedule) {
                    if (keepLinked) {
                        linked[key] = matchedIdsFor(matcher, input, matcher.match(input))
                    }
                    continue
                }
            }
            val result = matcher.match(input)
            var status = result.status
            // An automatic tvg-id match is sent to REVIEW when a SUSPECT tag for this channel has
            // an id equal to the trimmed tvgId, ignoring case.
            if (status == MatchStatus.AUTO && result.method == MatchMethod.TVG_ID) {
                val tag = suspects[Pair(sourceId, itemId)]
                if (tag?.id.equals(tvgId?.trim(), ignoreCase = true)) {
                    status = MatchStatus.REVIEW
                }
            }
            // Candidate ids are kept only when the matcher did not skip the input; every non-AUTO
            // result is queued in pending for review.
            if (result.skipReason == null) {
                val ids = matchedIdsFor(matcher, input, result)
                if (status != MatchStatus.AUTO) {
                    pending[key] = ids
                }
                if (keepLinked) {
                    linked[key] = ids
                }
            }
            // With no usable match, the row is cleared only if this guide owned it; rows owned by
            // other guides stay as they are.
            if (result.epgId == null || status == MatchStatus.NONE) {
                if (current != null && current.channel == guideId) {
                    updates.add(current.copy(channel = null, epgId = null, score = 0, status = "NONE", updatedAt = now))
                }
                continue
            }
            if (current != null) {
                val owner = current.channel
                // If the preferred guide resolves to the owner and not to this guide, the stored
                // row stays. If it resolves to this guide and the result is AUTO, the row is
                // overwritten whatever the scores. Otherwise the stored row stays when its score
                // is equal or higher: with 80 stored and 75 new, or a 75–75 tie, it is kept.
                if (owner != guideId && owner != null) {
                    // Another guide owns the channel: the preferred guide decides, else the higher score wins.
                    val preferred = guideRepository.preferredGuideFor(key)
                    var verdict: Pair<Boolean, Boolean>? = null
                    if (preferred != null) {
                        val ours = guideRepository.resolveGuide(guideId) == preferred
                        val theirs = guideRepository.resolveGuide(owner) == preferred
                        verdict = Pair(ours, theirs)
                    }
                    val overrides = verdict != null && verdict.first && !verdict.second && status == MatchStatus.AUTO
                    if ((verdict != null && verdict.second && !verdict.first) ||
                        (!overrides && current.score >= result.score)
                    ) {
                        continue
                    }
                }
            }
            // The offset is stored multiplied by 60, so 2 becomes 120.
            val kind = result.method?.name ?: "SHORTLIST"
            updates.add(
                EpgMatchEntity(sourceId, itemId, guideId, result.epgId, kind, result.score, status.name, result.offset * 60, now)
            )
            if (status == MatchStatus.AUTO || status == MatchStatus.REVIEW) {
                matchedCount++
            }
        }
        progress.update(own.size, matchedCount)
        // Rows are compared with updatedAt ignored, so a row that differs only in its timestamp is
        // not rewritten; new rows, with a null previous, always pass.
        val changed = updates.filter { update ->
            val previous = existing[Pair(update.sourceId, update.itemId)]
            previous?.copy(updatedAt = update.updatedAt) != update
        }
        for (batch in changed.chunked(1000)) {
            database.getEpgMatchDao().upsertAll(batch)
        }
        // The version key is written after the upserts and uses the same string format that
        // isVersionCurrent checks.
        database.getMetadataDao().put(MetadataEntry("guide.matcher.$guideId", "11.${config.version}"))

        // Updates replace stored rows with the same key, and the keys are rewritten as
        // "sourceId|itemId" strings to match pending and linked.
        val merged = existing + updates.associateBy { Pair(it.sourceId, it.itemId) }
        val byKey = merged.mapKeys { "${it.key.first}|${it.key.second}" }
        // A pending entry needs review unless its final row is AUTO, CONFIRMED or REJECTED; a key
        // with no row counts as needing review.
        val needsReview = pending.filter { (key, _) ->
            val status = byKey[key]?.status
            status != "AUTO" && status != "CONFIRMED" && status != "REJECTED"
        }
        val keptLinks = linked.filter { (key, _) ->
            val match = byKey[key]
            match != null && (providerGuides.contains(match.channel) || isLockedOverride(match, guideId))
        }
        // locked is the subset of kept links whose final row is a schedule lock held by another
        // guide.
        val locked = keptLinks.keys.filterTo(HashSet()) { key ->
            val match = byKey[key]
            match != null && isLockedOverride(match, guideId)
        }
        // The count is taken over all updates, including rows dropped from changed as unchanged.
        val autoCount = updates.count {
            it.channel == guideId && (it.status == "AUTO" || it.status == "REVIEW")
        }
        return MatchSummary(autoCount, needsReview, keptLinks, locked)
    }

    /** Returns true when the stored matcher version differs from the current matcher configuration. */
    suspend fun isVersionCurrent(key: String): Boolean {
        val stored = this.database.getMetadataDao().get("guide.matcher.$key")
        val config = loadMatcherParams()
        // A missing stored value also counts as a difference.
        return stored != "11.${config.version}"
    }

    suspend fun runGuideQuery(key: String, request: MatchRequest): GuideResult {
        // The request runs at most twice on the dispatcher, and the second result is returned
        // whatever its shouldRetry says.
        val first = withContext(this.dispatcher) { request.execute(this@RefreshRepository, key) }
        if (!first.shouldRetry) {
            return first
        }
        return withContext(this.dispatcher) { request.execute(this@RefreshRepository, key) }
    }

    suspend fun refreshInBatches(key: String, map: HashMap<String, String>) {
        // Each 2000-entry chunk runs in its own transaction, so a failure in a later chunk leaves
        // the earlier chunks committed.
        for (batch in map.entries.chunked(2000)) {
            this.database.withTransaction {
                this.database.getEpgMatchDao().assignEpgIds(key, batch)
            }
        }
    }

    suspend fun loadMatcherParams(): MatchConfig {
        // DEFAULT is used when there is no station catalogue or it returns no config.
        val source = this.stationCatalogue?.loadMatcherConfig() ?: return MatchConfig.DEFAULT
        return source
    }

    suspend fun buildXmltvUrl(guide: GuideEntity): String? {
        // Non-provider guides return their decoded stored URL, or null if they have none.
        if (guide.type != "PROVIDER") {
            val encoded = guide.url ?: return null
            return this.configStore.decode(encoded)
        }
        val providerId = guide.providerId ?: return null
        val provider = this.database.getStationDao().readProvider(providerId)
        if (provider == null) return null
        val name = this.configStore.decode(provider.host)!!
        val user = provider.username?.let { this.configStore.decode(it) } ?: ""
        val pass = provider.password?.let { this.configStore.decode(it) } ?: ""
        var url = name.trim().trimEnd('/')
        if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) url = "http://$url"
        val end = url.indexOf('/', url.indexOf("://") + 3)
        val base = if (end > 0) url.substring(0, end) else url
        // Missing credentials become empty strings, and both values are URL-encoded.
        return base + "/xmltv.php?username=" + UrlEncoder.encode(user) + "&password=" + UrlEncoder.encode(pass)
    }

    companion object {
        fun matchedIdsFor(
            matcher: RecordMatcher,
            input: MatchInput,
            result: MatchResult
        ): List<String> {
            // The primary epgId comes first, followed by the result's ids. When the result has no
            // ids, the list falls back to matcher.candidates on the normalized name, and distinct
            // removes any repeat of the primary id.
            val list = listOfNotNull(result.epgId)
            var ids = result.ids
            if (ids.isEmpty()) {
                val normalized = matcher.normalizer.normalize(CoreHelpers.parseQualityString(4, input.name, input.extra))
                ids = matcher.candidates(normalized, 5, EpisodePattern.parse(input.name, input.code))
            }
            val resolved = ids.map { it.id }
            return list.plus(resolved).distinct()
        }

        fun isLockedOverride(entry: EpgMatchEntity, key: String): Boolean {
            // True only for an AUTO SCHEDULE row owned by a non-null guide other than key. For
            // example, owner "a" with key "b" gives true, and key "a" gives false.
            if (entry.kind == "SCHEDULE" && entry.status == "AUTO") {
                val channel = entry.channel
                if (channel != null && channel != key) {
                    return true
                }
            }
            return false
        }
    }
}

// The tree's names for what RefreshRepository reads (see GuideRefreshParts.kt).
private val GuideEntity.providerId: String? get() = sourceId
private val GuideEntity.type: String get() = kind
private val GuideEntity.url: String? get() = urlEnc
private fun unnamed.StringCleaner.decode(stored: String): String? = decrypt(stored)
private val MatchConfig.params: NameNormalizer get() = nameMatcher
private val MatchConfig.Companion.DEFAULT: MatchConfig get() = MatchConfig.EMPTY
private suspend fun StationCatalogue.loadMatcherConfig(): MatchConfig? = getCatalogue()
private val EpgTagEntity.mode: String get() = verdict
private val EpgTagEntity.id: String get() = tvgId
private val EpgTagEntity.itemId: String get() = remoteKey
private val unnamed.ChannelEntity.itemId: String get() = remoteKey
private val unnamed.ChannelEntity.extra: String? get() = null
private val unnamed.SourceRecord.extra: String? get() = detail
private val unnamed.SourceRecord.code: String? get() = tvgId
private val ChannelRef.id: String get() = channelId
private val unnamed.ChannelMatch.status: unnamed.MatchTier get() = confidence
private val unnamed.ChannelMatch.method: unnamed.MatchField? get() = field
private val unnamed.ChannelMatch.epgId: String? get() = channelId
private val unnamed.ChannelMatch.offset: Int get() = quality
private val unnamed.ChannelMatch.skipReason: OverrideRule? get() = override
@Suppress("UNCHECKED_CAST")
private val unnamed.ChannelMatch.ids: List<ChannelRef> get() = shortlist as List<ChannelRef>
private fun RecordMatcher.match(input: unnamed.SourceRecord): unnamed.ChannelMatch = RecordMatcher.match(this, input)

/** RecordMatcher's constructor as computeMatches calls it: every stage the caller names, the station aliases. */
@Suppress("FunctionName")
private fun RecordMatcher(records: List<unnamed.GuideChannel>, fields: Set<unnamed.MatchField>, params: NameNormalizer): RecordMatcher =
    RecordMatcher(records, fields, params, 0)

private fun VersoDatabase.getMetadataDao(): KvDao = getKvDao()

private suspend fun GuideDao.setMatchStatus(state: String, message: String?, guideId: String) =
    setStatus(guideId, state, message)

private suspend fun GuideDao.loadAll(): List<GuideEntity> = allGuides()

private suspend fun EpgMatchDao.loadEpgIds(guideId: String): List<String> =
    db.guideRows("SELECT DISTINCT epg_channel_id FROM epg_match WHERE guide_id = ? AND epg_channel_id IS NOT NULL", guideId)
        .map { it["epg_channel_id"] as String }

private suspend fun EpgMatchDao.loadBySource(sourceId: String): List<unnamed.MatchRow> = matchesOfSource(sourceId).map { it.toRow() }

private suspend fun EpgMatchDao.upsertAll(rows: List<unnamed.MatchRow>) = insertAll(rows.map { it.toEntity() })

/** The guide's links of the given channels ("sourceId|remoteKey" to guide channel id) pointed at new guide channels. */
private suspend fun EpgMatchDao.assignEpgIds(guideId: String, batch: List<Map.Entry<String, String>>) {
    for ((key, epgId) in batch) {
        db.guideExec(
            "UPDATE epg_match SET epg_channel_id = ? WHERE guide_id = ? AND source_id = ? AND remote_key = ?",
            epgId, guideId, key.substringBefore('|'), key.substringAfter('|', key),
        )
    }
}

private suspend fun EpgTagDao.loadAll(guideId: String): List<EpgTagEntity> = tagsOfGuide(guideId)

private suspend fun ChannelDao.loadAll(): List<unnamed.ChannelEntity> = allChannels()

/** A provider's stored address and credentials (sealed) from the source table. */
private class ProviderRow(val host: String, val username: String?, val password: String?)

private suspend fun StationDao.readProvider(sourceId: String): ProviderRow? =
    db.guideRows("SELECT url_enc, username_enc, password_enc FROM source WHERE id = ?", sourceId).firstOrNull()?.let {
        ProviderRow(it["url_enc"] as String, it["username_enc"] as String?, it["password_enc"] as String?)
    }
