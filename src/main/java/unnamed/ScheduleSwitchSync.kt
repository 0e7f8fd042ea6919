/*
 * Reconciles schedule-based switches for one server in two phases. First it picks the SWITCHED
 * records of this server that must be undone, then it scans the flagged channel/programme keys for
 * mappings on other servers that could move to an item here. syncSwitches drives the flow and
 * calls resolveRecords, which asks checkEligibility about each record. One SourceResolver is
 * shared by both phases. All reads happen before a single transaction that writes every change
 * together, so the loop never sees the reverts of the same run.
 */
package unnamed

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.database.VersoDatabase
import unnamed.EpgUpgradeEntity as SwitchRecord
import unnamed.OffsetMatch as ScheduleAlignment
import unnamed.SwitchEligibility as ChannelNameMatcher
import unnamed.SwitchInputs as SettingsDefaults

/**
 * Re-checks SWITCHED records of a server against the current schedule and
 * creates new switches for programmes whose mapping can move to this server.
 */
class ScheduleSwitchSync(
    val database: VersoDatabase,
    val clock: Clock2
) {

    /**
     * Check all SWITCHED records for the given server against the current schedule.
     * Returns the counts of new mappings, new offers and restored mappings.
     */
    suspend fun syncSwitches(
        entity: GuideEntity,
        settings: SettingsDefaults,
        alignments: Map<Pair<String, String>, ScheduleAlignment>,
        availableUntil: HashMap<String, Long>
    ): SyncCounts {
        val allSwitched = database.switchDao().getByStatus("SWITCHED")
        // Filtering by server happens in memory, after loading every SWITCHED record.
        val serverSwitched = allSwitched.filter { it.serverId == entity.id }

        // Returns early only when both lists are empty; with no flags, stale switches are still
        // reverted.
        if (settings.flags.isEmpty() && serverSwitched.isEmpty()) return SyncCounts(0, 0, 0)

        val nowMs = clock.now()
        val resolver = SourceResolver(database)
        val serverSource = resolver.currentSource(entity.id)

        // Reverts are only computed here and are not yet stored, so the loop below still reads the
        // old switches and mappings.
        val (restoredMappings, revertedSwitches) = resolveRecords(serverSwitched, serverSource, resolver, nowMs)

        val newMappings = ArrayList<EpgMatchEntity>()
        val newSwitches = ArrayList<SwitchRecord>()

        for (key in settings.flags) {
            // Keys have the form "channelId|programId"
            val channelId = key.substringBefore('|')
            val programId = key.substringAfter('|')
            val mapping = database.mappingDao().get(channelId, programId) ?: continue
            val status = mapping.status
            val mappedServer = mapping.serverId ?: continue
            val mappedItem = mapping.itemId ?: continue
            // Mappings that already point at this server have nothing to move.
            if (mappedServer == entity.id) continue
            val confirmed = status == "CONFIRMED"
            if (!confirmed && status != "AUTO") continue

            val programSource = resolver.sourceOfProgram(key)
            // Skips the key only when both sources are known and differ; an unknown source on
            // either side lets it through.
            if (sourceChanged(programSource, serverSource)) continue

            // An earlier automatic switch of this programme that can be rolled forward
            val stored = database.switchDao().get(channelId, programId)
            // A previous switch counts only if it is still SWITCHED, the mapping came from
            // SCHEDULE, is not CONFIRMED, and points at the record's server. In that case the new
            // record copies its previous fields, so undoing it returns to the first origin rather
            // than to the last switch.
            val previous = stored?.takeIf {
                it.status == "SWITCHED" && mapping.method == "SCHEDULE" && !confirmed &&
                    it.serverId == mapping.serverId
            }
            val previousServer = previous?.previousServerId ?: mappedServer
            val previousItem = previous?.previousItemId ?: mappedItem

            // With no stored item or expiry, the source is assumed to last one day past now.
            val sourceExpiry = database.itemDao().get(previousServer, previousItem)?.expiresAt
                ?: (nowMs + 86400000L)

            val sourceMatches = programSource != null && resolver.sourceOf(mappedServer) == programSource
            val targetMatches = programSource != null && resolver.sourceOf(entity.id) == programSource

            // A chained switch is not moved off a server of the programme's source onto one that
            // is not.
            if (previous != null && sourceMatches && !targetMatches) continue

            // With a previous switch, the start bound is the expiry of the item the mapping points
            // at now, not the original one.
            val startBound = if (previous != null && (!targetMatches || sourceMatches)) {
                database.itemDao().get(mappedServer, mappedItem)?.expiresAt ?: sourceExpiry
            } else {
                sourceExpiry
            }

            // Candidate items that stay available at least one day past the current one
            val candidates = (settings.alternatives[key] ?: emptyList()).mapNotNull { itemId ->
                val alignment = alignments[Pair(key, itemId)]
                    ?.takeIf { it.isComplete() && it.offsetSeconds % 60 == 0 }
                    ?: return@mapNotNull null
                val until = availableUntil[itemId] ?: return@mapNotNull null
                // The candidate must outlast the later bound by at least one day. Example:
                // sourceExpiry 1,000, startBound 5,000, until 86,405,000 gives 86,400,000, so the
                // candidate is kept with remaining 86,404,000.
                if (until - maxOf(startBound, sourceExpiry) >= 86400000L) {
                    Triple(itemId, alignment, until - sourceExpiry)
                } else {
                    null
                }
            }

            // The longest remaining time wins; on a tie, maxWithOrNull keeps the first in
            // alternatives order.
            val best = candidates.maxWithOrNull(compareBy { it.third }) ?: continue
            val (itemId, alignment, remainingMs) = best

            // A switch the user declined for exactly this server and item is not offered again.
            if (stored != null && stored.status == "DECLINED" && stored.serverId == entity.id &&
                stored.itemId == itemId
            ) continue

            newSwitches.add(
                SwitchRecord(
                    channelId,
                    programId,
                    if (confirmed) "OFFER" else "SWITCHED",
                    entity.id,
                    itemId,
                    alignment.offsetSeconds,
                    alignment.matched,
                    alignment.total,
                    remainingMs,
                    nowMs,
                    previousServer,
                    previousItem,
                    previous?.previousMethod ?: mapping.method,
                    previous?.previousScore ?: mapping.score,
                    previous?.previousStatus ?: mapping.status,
                    previous?.previousOffsetSeconds ?: mapping.offsetSeconds
                )
            )
            // Only AUTO mappings are rewritten now; CONFIRMED ones produce just an OFFER record.
            if (!confirmed) {
                newMappings.add(
                    EpgMatchEntity(
                        channelId,
                        programId,
                        entity.id,
                        itemId,
                        "SCHEDULE",
                        alignment.matched.toDouble() / alignment.total,
                        "AUTO",
                        alignment.offsetSeconds,
                        nowMs
                    )
                )
            }
        }

        // Restored mappings come only from reverted records, so nothing is written when both of
        // these lists are empty.
        if (newSwitches.isEmpty() && revertedSwitches.isEmpty()) return SyncCounts(0, 0, 0)

        database.withTransaction {
            // Deletes run before the upserts, and new mappings are written last, so on a shared
            // key they replace restored ones.
            database.switchDao().delete(revertedSwitches)
            database.mappingDao().upsert(restoredMappings)
            database.switchDao().upsert(newSwitches)
            database.mappingDao().upsert(newMappings)
        }

        return SyncCounts(
            newMappings.size,
            newSwitches.size - newMappings.size,
            restoredMappings.size
        )
    }

    /**
     * Checks the programme details and the categories of the switched item with [ChannelNameMatcher].
     */
    suspend fun checkEligibility(
        switchRecord: SwitchRecord,
        details: ProgramDetails?
    ): Boolean {
        // Missing details never mark a record as stale.
        if (details == null) return false

        if (ChannelNameMatcher.matches(details.name, details.group)) {
            return false
        }

        val item = database.itemDao().get(
            switchRecord.serverId,
            switchRecord.itemId
        )
        // Categories are stored as one string split on the unit separator; a missing item or null
        // categories returns false.
        val categories = item?.categories ?: return false
        return ChannelNameMatcher.parse(categories.split("\u001F"))
    }

    /**
     * Selects the switched records whose source changed or that fail [checkEligibility],
     * and builds the mappings to restore for those still pointing at the switched item.
     */
    suspend fun resolveRecords(
        records: List<SwitchRecord>,
        serverSource: String?,
        resolver: SourceResolver,
        nowMs: Long
    ): Pair<List<EpgMatchEntity>, List<SwitchRecord>> {
        val staleRecords = ArrayList<SwitchRecord>()

        for (record in records) {
            val key = "${record.channelId}|${record.programId}"
            // A source change is only checked when the server's source is known.
            val changed = serverSource != null && sourceChanged(resolver.sourceOfProgram(key), serverSource)
            // Because of short-circuiting, checkEligibility runs only for records whose source did
            // not change.
            if (changed || checkEligibility(record, resolver.programDetails(key))) {
                staleRecords.add(record)
            }
        }

        val restoredMappings = ArrayList<EpgMatchEntity>()
        for (record in staleRecords) {
            val mapping = database.mappingDao().get(record.channelId, record.programId)
            // A mapping is restored only while it still points at the switched item; otherwise the
            // record is deleted and the mapping stays as it is.
            if (mapping != null && mapping.serverId == record.serverId && mapping.itemId == record.itemId) {
                restoredMappings.add(
                    EpgMatchEntity(
                        record.channelId,
                        record.programId,
                        record.previousServerId,
                        record.previousItemId,
                        record.previousMethod ?: "NAME",
                        record.previousScore,
                        record.previousStatus ?: "AUTO",
                        record.previousOffsetSeconds,
                        nowMs
                    )
                )
            }
        }

        return Pair(restoredMappings, staleRecords)
    }

    companion object {
        /** True when both sources are known and differ. */
        fun sourceChanged(current: String?, expected: String?): Boolean =
            current != null && expected != null && current != expected
    }
}

// The tree's names for what ScheduleSwitchSync reads: a "server" is a guide, an "item" its guide
// channel, a "programme" key a source channel ("sourceId|remoteKey"), a switch record an
// epg_upgrade row and a mapping an epg_match row (see GuideRefreshParts.kt).
private val SwitchRecord.channelId: String get() = sourceId
private val SwitchRecord.programId: String get() = remoteKey
private val SwitchRecord.status: String get() = kind
private val SwitchRecord.serverId: String get() = guideId
private val SwitchRecord.itemId: String get() = epgChannelId
private val SwitchRecord.previousServerId: String? get() = prevGuideId
private val SwitchRecord.previousItemId: String? get() = prevEpgChannelId
private val SwitchRecord.previousMethod: String? get() = prevOrigin
private val SwitchRecord.previousScore: Double get() = prevScore
private val SwitchRecord.previousStatus: String? get() = prevStatus
private val SwitchRecord.previousOffsetSeconds: Int get() = prevOffsetMin
private val EpgMatchEntity.serverId: String? get() = guideId
private val EpgMatchEntity.itemId: String? get() = epgChannelId
private val EpgMatchEntity.method: String get() = origin
private val EpgMatchEntity.offsetSeconds: Int get() = offsetMin

/** The switch records (epg_upgrade). */
private class SwitchDao(private val database: VersoDatabase) {
    suspend fun getByStatus(status: String): List<unnamed.EpgUpgradeEntity> =
        database.guideRows("SELECT * FROM epg_upgrade WHERE kind = ?", status).map { it.toUpgrade() }

    suspend fun get(sourceId: String, remoteKey: String): unnamed.EpgUpgradeEntity? =
        database.guideRows("SELECT * FROM epg_upgrade WHERE source_id = ? AND remote_key = ?", sourceId, remoteKey).firstOrNull()?.toUpgrade()

    suspend fun delete(records: List<unnamed.EpgUpgradeEntity>) {
        for (record in records) {
            database.guideExec("DELETE FROM epg_upgrade WHERE source_id = ? AND remote_key = ?", record.sourceId, record.remoteKey)
        }
    }

    suspend fun upsert(records: List<unnamed.EpgUpgradeEntity>) {
        if (records.isNotEmpty()) database.getEpgUpgradeDao().insertAll(records)
    }

    private fun Map<String, Any?>.toUpgrade() = unnamed.EpgUpgradeEntity(
        this["source_id"] as String, this["remote_key"] as String, this["kind"] as String, this["guide_id"] as String,
        this["epg_channel_id"] as String, (this["offset_min"] as Long).toInt(), (this["agreed"] as Long).toInt(),
        (this["compared"] as Long).toInt(), this["gain_ms"] as Long, this["at"] as Long, this["prev_guide_id"] as String?,
        this["prev_epg_channel_id"] as String?, this["prev_origin"] as String?, (this["prev_score"] as Number).toDouble(),
        this["prev_status"] as String?, (this["prev_offset_min"] as Long).toInt(),
    )
}

private fun VersoDatabase.switchDao() = SwitchDao(this)

/** The channel links (epg_match). */
private class MappingDao(private val database: VersoDatabase) {
    suspend fun get(sourceId: String, remoteKey: String): EpgMatchEntity? = database.getEpgMatchDao().find(sourceId, remoteKey)

    suspend fun upsert(rows: List<EpgMatchEntity>) {
        if (rows.isNotEmpty()) database.getEpgMatchDao().insertAll(rows)
    }
}

private fun VersoDatabase.mappingDao() = MappingDao(this)

/** A guide channel as a switch target: until when it has listings, and the categories of its latest programme. */
private class SwitchTarget(val expiresAt: Long?, val categories: String?)

private class ItemDao(private val database: VersoDatabase) {
    suspend fun get(guideId: String, channelId: String): SwitchTarget? {
        val channel = database.getEpgChannelDao().find(guideId, channelId) ?: return null
        val categories = database.guideRows(
            "SELECT categories FROM epg_programme WHERE guide_id = ? AND channel_id = ? ORDER BY start_ms DESC LIMIT 1",
            guideId, channelId,
        ).firstOrNull()?.get("categories") as String?
        return SwitchTarget(channel.lastStopMs, categories)
    }
}

private fun VersoDatabase.itemDao() = ItemDao(this)
