/*
 * Records a user's guide-channel choice for one playlist channel, copies it to eligible sibling
 * channels, and keeps enough earlier state to undo it. saveDecision writes user-origin match rows,
 * publishes them and refreshes each channel's guide, settles any pending offer, and updates two
 * JSON values in the settings table: the map of propagated matches and a per-source decision log.
 * It then asks the resolver to apply the decision and returns a DecisionUndo holding the earlier
 * rows, map entries and log. undoDecision replays that snapshot and reverts the resolver, and both
 * methods hold the same mutex so a save and an undo never interleave.
 */
package com.tordavex.core.data.workspace

import com.tordavex.core.api.MatchDecision
import com.tordavex.core.api.MatchExample
import com.tordavex.core.data.guide.SmartGuideRepository
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import unnamed.Clock2
import unnamed.RefreshCoordinator as DecisionOutbox
import com.tordavex.core.data.workspace.DecisionOutbox as RefreshCoordinator
import unnamed.DecisionResult
import unnamed.DecisionUndo
import unnamed.DetailsSource
import unnamed.EpgMatchEntity
import unnamed.MatchStatus
import unnamed.ProgramInfo
import unnamed.SettingEntity
import unnamed.SyncEngine
import unnamed.refreshChannelGuide
import unnamed.EpgUpgradeEntity
import unnamed.guideExec
import unnamed.guideRows
import unnamed.guideChannelId
import unnamed.shiftHours

class WorkspaceDecisionStore(
    private val database: VersoDatabase,
    private val matcher: DecisionOutbox,
    private val resolver: RefreshCoordinator,
    private val clock: Clock2,
    private val notifier: SyncEngine,
    private val guideMatcher: SmartGuideRepository?,
    private val remoteSource: DetailsSource?,
) {
    /**
     * Both saveDecision and undoDecision read, modify and rewrite the shared settings values, so
     * they are serialized on this lock.
     */
    private val mutex = Mutex()

    companion object {
        // Maps each sibling key to the key of the channel whose decision was copied onto it.
        private val propagatedSerializer: KSerializer<Map<String, String>> =
            MapSerializer(String.serializer(), String.serializer())
        private val logSerializer = ListSerializer(LoggedDecision.serializer())
    }

    /**
     * Keys have the form "playlistId|channelKey", and the same split is repeated in undoDecision.
     */
    suspend fun saveDecision(sourceId: String, key: String, option: ProgramInfo): DecisionResult = mutex.withLock {
        val snapshot = matcher.load()
        val playlistId = key.substringBefore('|')
        // With no '|', substringAfter returns the whole key, so "abc" gives both playlistId and
        // channelKey "abc".
        val channelKey = key.substringAfter('|', key)
        val entry = snapshot.entryFor(key)
        val now = clock.now()
        val propagated = readPropagated()
        val matches = LinkedHashMap<String, EpgMatchEntity>()
        val guideChannelId = option.guideChannelId
        val shiftHours = option.shiftHours
        // A null guideChannelId stores a rejection with no source; otherwise a confirmation. Both
        // get confidence 1.0 and the shift converted to minutes.
        matches[key] = EpgMatchEntity(
            playlistId,
            channelKey,
            if (guideChannelId != null) sourceId else null,
            guideChannelId,
            "USER",
            1.0,
            if (guideChannelId == null) "REJECTED" else "CONFIRMED",
            shiftHours * 60,
            now,
        )
        val previousMatches = LinkedHashMap<String, EpgMatchEntity?>()
        // The row is read before upsertAll so undo can restore it, or delete the key when it was
        // null.
        previousMatches[key] = database.epgMatchDao().find(playlistId, channelKey)
        // The source is looked up only for confirmations; its playlistId, when set, limits which
        // siblings receive the match.
        val source = if (option.guideChannelId == null) null else database.epgSourceDao().find(sourceId)
        for (sibling in snapshot.siblingsOf(key)) {
            if (source != null) {
                val restrictedTo = source.playlistId
                if (restrictedTo != null && restrictedTo != sibling.channel.playlistId) continue
            }
            val existing = database.epgMatchDao().find(sibling.channel.playlistId, sibling.channel.channelKey)
            // Decided matches that were not propagated from another channel are left alone.
            if (existing != null &&
                MatchStatus.from(existing.status).isDecided() &&
                !propagated.containsKey(sibling.key)
            ) continue
            // Shift of the sibling relative to the decided channel, in hours.
            val offset = if (option.guideChannelId == null) {
                0
            } else {
                // The sibling keeps its own shift relative to the chosen channel: option 2,
                // sibling 3, entry 1 gives 4 hours. Rejections use 0, so they always pass the
                // range check below.
                option.shiftHours + sibling.shiftHours - (entry?.shiftHours ?: 0)
            }
            // Siblings whose derived shift falls outside 0 to 12 hours are skipped and left out of
            // the undo snapshot.
            if (offset in 0..12) {
                previousMatches[sibling.key] = existing
                val channel = sibling.channel
                val siblingGuideId = option.guideChannelId
                matches[sibling.key] = EpgMatchEntity(
                    channel.playlistId,
                    channel.channelKey,
                    if (siblingGuideId != null) sourceId else null,
                    siblingGuideId,
                    "USER",
                    1.0,
                    if (siblingGuideId == null) "REJECTED" else "CONFIRMED",
                    offset * 60,
                    now,
                )
            }
        }
        // All rows are stored before any is published or refreshed, so listeners and the guide
        // refresh read the new matches.
        database.epgMatchDao().upsertAll(matches.values.toList())
        for (match in matches.values) {
            notifier.publish(match)
        }
        for (match in matches.values) {
            refreshChannelGuide(database, match.playlistId, match.channelKey)
        }
        // Only the chosen channel's pending offer is settled, not those of its siblings.
        handleOffer(playlistId, channelKey, sourceId, option)
        // Holds the earlier origin of every written key, null when absent, so undo can either
        // restore or remove it.
        val previousPropagated = matches.keys.associateWith { propagated[it] }
        val propagatedTargets = matches.keys.filter { it != key }.associateWith { key }
        // The chosen channel is dropped from the map, since it is now decided directly, and every
        // written sibling points at it: for key "p|a" and sibling "p|b", the map gains "p|b" to
        // "p|a".
        writePropagated(propagated - key + propagatedTargets)
        guideMatcher?.rememberManualMatch(sourceId, playlistId, channelKey, option.guideChannelId != null)
        // This earlier log becomes previousLog in the undo snapshot.
        val log = readLog(sourceId)
        val decision = if (entry != null) {
            val channel = entry.channel
            // Built only when the snapshot has an entry for the key; the pair holds the index of
            // the channel's playlist and the decision sent to the resolver.
            snapshot.indexOf(channel.playlistId) to MatchDecision(
                option.shiftHours,
                channel.name,
                channel.groupTitle,
                option.guideChannelId,
                channel.tvgId,
            )
        } else {
            null
        }
        if (entry != null) {
            val channel = entry.channel
            val logged = LoggedDecision(
                option.shiftHours,
                now,
                key,
                channel.name,
                channel.groupTitle,
                option.guideChannelId,
            )
            // The new entry goes to the front and any older entry for the same key is dropped, so
            // each key appears at most once.
            writeLog(sourceId, listOf(logged) + log.filter { it.key != key })
        }
        // A hint is only looked up when the snapshot has an entry and a remote source is present.
        val hint = if (entry == null) null else remoteSource?.lookup(entry.channel.playlistId)
        val applied = if (decision != null) {
            resolver.applyDecision(sourceId, decision.first, decision.second, hint)
        } else {
            false
        }
        val others = matches.keys.filter { it != key }
        DecisionResult(
            key,
            option,
            others,
            applied,
            DecisionUndo(
                sourceId,
                previousMatches,
                previousPropagated,
                log,
                if (decision != null && applied) decision else null,
                hint,
            ),
        )
    }

    /**
     * Because writeLog puts new decisions first, this returns the newest examples. A negative
     * limit makes take throw.
     */
    suspend fun loadExamples(limit: Int, sourceId: String): List<MatchExample> {
        val items = readLog(sourceId)
        return items.take(limit).map { item ->
            MatchExample(
                channelName = item.name,
                groupTitle = item.groupTitle,
                guideChannelId = item.channelId,
            )
        }
    }

    /**
     * A missing value or JSON that fails to decode both yield an empty list, since runCatching
     * swallows the error.
     */
    suspend fun readLog(sourceId: String): List<LoggedDecision> =
        database.settingDao().getValue("workspace.log.$sourceId")?.let { raw ->
            runCatching { Json.decodeFromString(logSerializer, raw) }.getOrNull()
        } ?: emptyList()

    /**
     * Like readLog, an absent or unreadable value gives an empty map.
     */
    suspend fun readPropagated(): Map<String, String> =
        database.settingDao().getValue("workspace.propagated")?.let { raw ->
            runCatching { Json.decodeFromString(propagatedSerializer, raw) }.getOrNull()
        } ?: emptyMap()

    /** Stores at most the first 100 entries; new decisions are placed at the front. */
    suspend fun writeLog(sourceId: String, list: List<LoggedDecision>) {
        val settings = database.settingDao()
        val limited = list.take(100)
        val encoded = Json.encodeToString(logSerializer, limited)
        settings.upsert(SettingEntity("workspace.log.$sourceId", encoded))
    }

    suspend fun writePropagated(map: Map<String, String>) {
        database.settingDao().upsert(
            SettingEntity("workspace.propagated", Json.encodeToString(propagatedSerializer, map))
        )
    }

    /**
     * Only an offer whose status is exactly "OFFER" is handled; any other offer, or none, returns
     * with no change.
     */
    suspend fun handleOffer(playlistId: String, channelKey: String, sourceId: String, option: ProgramInfo) {
        val offer = database.epgOfferDao().find(playlistId, channelKey)
            ?.takeIf { it.status == "OFFER" }
            ?: return
        // A pending offer the decision agrees with is removed; any other is replaced by its declined copy.
        if (offer.sourceId == sourceId && offer.guideChannelId == option.guideChannelId) {
            database.epgOfferDao().delete(playlistId, channelKey)
        } else {
            database.epgOfferDao().upsertAll(listOf(offer.declined()))
        }
    }

    suspend fun undoDecision(result: DecisionResult) {
        mutex.withLock {
            val undo = result.undo
            // A null earlier row means the key had no match before the save, so it is deleted.
            // Only restored rows are published, and deletions publish nothing.
            for ((entryKey, previous) in undo.previousMatches) {
                val playlistId = entryKey.substringBefore('|')
                val channelKey = entryKey.substringAfter('|', entryKey)
                if (previous == null) {
                    database.epgMatchDao().delete(playlistId, channelKey)
                } else {
                    database.epgMatchDao().upsertAll(listOf(previous))
                }
                if (previous != null) {
                    notifier.publish(previous)
                }
            }
            val propagated = readPropagated().toMutableMap()
            for ((target, origin) in undo.previousPropagated) {
                // A null origin means the key was not propagated before the save, so its entry is
                // removed.
                if (origin == null) {
                    propagated.remove(target)
                    continue
                }
                propagated[target] = origin
            }
            writePropagated(propagated)
            // Restoring the earlier log also undoes the removal of any earlier entry for the same
            // key.
            writeLog(undo.sourceId, undo.previousLog)
            // Without an applied decision there is nothing to revert, and the lock block ends
            // here.
            val (index, decision) = undo.decision ?: return@withLock
            val reverted = resolver.revertDecision(undo.sourceId, index, decision, undo.hint)
            // This is the chosen channel's row as it was before the save.
            val current = undo.previousMatches[result.key]
            // If reverting did not take, re-apply the user's earlier decision.
            if (!reverted && current != null && current.origin == "USER" &&
                MatchStatus.from(current.status).isDecided()
            ) {
                val restored = MatchDecision(
                    current.shiftMinutes / 60,
                    decision.channelName,
                    decision.groupTitle,
                    current.guideChannelId,
                    decision.tvgId,
                )
                resolver.applyDecision(undo.sourceId, index, restored, undo.hint)
            }
        }
    }
}

// What the store reads under its own names: its snapshot is the
// channel lookup RefreshCoordinator caches (matcher.load()), its resolver the decision outbox
// (applyDecision = recordDecision, revertDecision = supersede), its notifier the cloud sync
// (publish = SyncEngine.pushUserProfile: a USER match is recorded as a change), the smart guide's
// manual-match memory its recordFeedback; the tables under the DAO names it calls: epg_match
// (epgMatchDao), the guide table (epgSourceDao: a guide's playlistId is the source it belongs to),
// kv (settingDao) and epg_upgrade (epgOfferDao: the schedule sync's OFFER records).

private suspend fun DecisionOutbox.load(): ChannelLookupSnapshot = refreshCache()

private typealias ChannelLookupSnapshot = unnamed.ChannelLookup

private suspend fun RefreshCoordinator.applyDecision(guideId: String, cluster: Int, decision: MatchDecision, hint: String?): Boolean =
    recordDecision(guideId, cluster, decision, hint.orEmpty())

private suspend fun RefreshCoordinator.revertDecision(guideId: String, cluster: Int, decision: MatchDecision, hint: String?): Boolean =
    supersede(guideId, cluster, decision, hint.orEmpty())

private suspend fun SyncEngine.publish(match: EpgMatchEntity) = pushUserProfile(match)

private suspend fun SmartGuideRepository.rememberManualMatch(guideId: String, playlistId: String, channelKey: String, accepted: Boolean) =
    recordFeedback(guideId, playlistId, channelKey, accepted)

private val MatchDecision.channelName: String? get() = name

private val EpgMatchEntity.playlistId: String get() = sourceId
private val EpgMatchEntity.channelKey: String get() = remoteKey
private val EpgMatchEntity.guideChannelId: String? get() = epgChannelId
private val EpgMatchEntity.shiftMinutes: Int get() = offsetMin

/** MatchExample's constructor as the store calls it, by name. */
private fun MatchExample(channelName: String?, groupTitle: String?, guideChannelId: String?, byName: Unit = Unit): MatchExample =
    com.tordavex.core.api.MatchExample(channelName, groupTitle, guideChannelId)

private fun VersoDatabase.epgMatchDao() = MatchRows(this)
private fun VersoDatabase.epgSourceDao() = GuideRows(this)
private fun VersoDatabase.settingDao() = SettingRows(this)
private fun VersoDatabase.epgOfferDao() = OfferRows(this)

private class MatchRows(private val database: VersoDatabase) {
    suspend fun find(playlistId: String, channelKey: String): EpgMatchEntity? = database.getEpgMatchDao().find(playlistId, channelKey)

    suspend fun delete(playlistId: String, channelKey: String) = database.getEpgMatchDao().delete(playlistId, channelKey)

    suspend fun upsertAll(matches: List<EpgMatchEntity>) {
        for (m in matches) {
            database.guideExec(
                "INSERT OR REPLACE INTO epg_match (source_id, remote_key, guide_id, epg_channel_id, origin, score, status, offset_min, updated_at) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                m.sourceId, m.remoteKey, m.guideId, m.epgChannelId, m.origin, m.score, m.status, m.offsetMin.toLong(), m.updatedAt,
            )
        }
    }
}

/** A guide as the store reads it: the source it belongs to (null: a guide of its own, for every playlist). */
private class GuideRow(val playlistId: String?)

private class GuideRows(private val database: VersoDatabase) {
    suspend fun find(guideId: String): GuideRow? =
        database.guideRows("SELECT source_id FROM guide WHERE id = ?", guideId).firstOrNull()?.let { GuideRow(it["source_id"] as String?) }
}

private class SettingRows(private val database: VersoDatabase) {
    suspend fun getValue(key: String): String? = database.getKvDao().get(key)

    suspend fun upsert(entry: SettingEntity) = database.getKvDao().put(entry)
}

/** A schedule sync record as an offer: its kind is the status, its guide and guide channel what it offers. */
private class Offer(val row: EpgUpgradeEntity) {
    val status: String get() = row.kind
    val sourceId: String get() = row.guideId
    val guideChannelId: String get() = row.epgChannelId

    fun declined(): Offer = Offer(row.copy(kind = "DECLINED"))
}

private class OfferRows(private val database: VersoDatabase) {
    suspend fun find(playlistId: String, channelKey: String): Offer? =
        database.guideRows("SELECT * FROM epg_upgrade WHERE source_id = ? AND remote_key = ?", playlistId, channelKey).firstOrNull()?.let { r ->
            Offer(EpgUpgradeEntity(
                r["source_id"] as String, r["remote_key"] as String, r["kind"] as String, r["guide_id"] as String,
                r["epg_channel_id"] as String, (r["offset_min"] as Long).toInt(), (r["agreed"] as Long).toInt(),
                (r["compared"] as Long).toInt(), r["gain_ms"] as Long, r["at"] as Long, r["prev_guide_id"] as String?,
                r["prev_epg_channel_id"] as String?, r["prev_origin"] as String?, (r["prev_score"] as Number).toDouble(),
                r["prev_status"] as String?, (r["prev_offset_min"] as Long).toInt(),
            ))
        }

    suspend fun delete(playlistId: String, channelKey: String) =
        database.guideExec("DELETE FROM epg_upgrade WHERE source_id = ? AND remote_key = ?", playlistId, channelKey)

    suspend fun upsertAll(offers: List<Offer>) {
        for (o in offers) {
            val r = o.row
            database.guideExec(
                "INSERT OR REPLACE INTO epg_upgrade (source_id, remote_key, kind, guide_id, epg_channel_id, offset_min, agreed, compared, gain_ms, at, " +
                    "prev_guide_id, prev_epg_channel_id, prev_origin, prev_score, prev_status, prev_offset_min) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                r.sourceId, r.remoteKey, r.kind, r.guideId, r.epgChannelId, r.offsetMin.toLong(), r.agreed.toLong(), r.compared.toLong(),
                r.gainMs, r.at, r.prevGuideId, r.prevEpgChannelId, r.prevOrigin, r.prevScore, r.prevStatus, r.prevOffsetMin.toLong(),
            )
        }
    }
}

