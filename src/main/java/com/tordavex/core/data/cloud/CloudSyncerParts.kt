/*
 * The tables as CloudSyncer reads and writes them, under the names it calls (the tree holds these
 * tables' rows and DAOs under other names): user guides (the guide table's USER rows) through
 * RecentChannelDao's getAll/getById/insert/update as UserGuideRow; station pins, split feeds and
 * hidden editions through EpgMatchDao (the station DAO StationRepository reads); profiles through
 * SyncRecordDao's getAll/upsert/delete (the profile table); watched marks through
 * WatchProgressDao's upsertAll/deleteByKeys (the watched table); the kv table as getSyncDao(); a
 * new provider's place (nextMoveIndex: after the last). Its settings repository's calls, the
 * station cache's staleness mark and the guide repository's removal.
 */
package com.tordavex.core.data.cloud

import androidx.sqlite.SQLiteStatement
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.json.JsonElement
import unnamed.CachedPage
import unnamed.EpgMatchDao
import unnamed.GuideDao
import unnamed.GuideEntity
import unnamed.GuideRepository
import unnamed.HiddenEditionEntity
import unnamed.KvDao
import unnamed.ProfileDao
import unnamed.RecentChannelDao
import unnamed.RemoteMark
import unnamed.SourceDao
import unnamed.StationRepository
import unnamed.StationSplitEntity
import unnamed.SyncKeys
import unnamed.SyncRecordDao
import unnamed.WatchProgressDao
import unnamed.WatchedTable
import unnamed.allGuides
import unnamed.readOn
import unnamed.writeOn

/**
 * A user guide as CloudSyncer keeps it: id = created at, name = the row's kind ("USER"), url = its
 * source (none), m3uUrl = its sealed address, epgUrl = its name, pk = its local id ("user:...").
 */
data class UserGuideRow(
    val id: Long,
    val name: String,
    val url: String?,
    val m3uUrl: String?,
    val epgUrl: String,
    val pk: String,
)

/** A pinned feed as CloudSyncer keeps it: sourceId/channelId = station and edition, providerId = the feed's source, pk = its remote key, sortIndex = when it was pinned. */
data class StationPinRow(
    val pk: String,
    val sourceId: String,
    val channelId: String,
    val providerId: String,
    val sortIndex: Long,
)

private fun GuideEntity.row() = UserGuideRow(createdAt, kind, sourceId, urlEnc, name, id)

internal suspend fun RecentChannelDao.getAll(): List<UserGuideRow> = GuideDao(db).allGuides().map { it.row() }

internal suspend fun RecentChannelDao.getById(pk: String): UserGuideRow? = getAll().firstOrNull { it.pk == pk }

internal suspend fun RecentChannelDao.insert(row: UserGuideRow) {
    GuideDao(db).insert(GuideEntity(row.id, row.pk, row.name, row.url, row.m3uUrl, row.epgUrl))
}

/** Only the address and the name change; the guide's fetch state stays. */
internal suspend fun RecentChannelDao.update(row: UserGuideRow) {
    val dao = GuideDao(db)
    val g = dao.allGuides().firstOrNull { it.id == row.pk } ?: return
    dao.update(
        GuideEntity(g.id, g.kind, g.sourceId, row.m3uUrl, row.epgUrl, g.createdAt, g.lastFetchAt, g.currentGen, g.channelCount,
            g.programmeCount, g.lastProgrammeMs, g.syncState, g.syncMessage),
    )
}

internal suspend fun EpgMatchDao.getStationPins(): List<StationPinRow> =
    rows("SELECT station_key, edition, source_id, remote_key, pinned_at FROM station_pin") {
        StationPinRow(it.getText(3), it.getText(0), it.getText(1), it.getText(2), it.getLong(4))
    }

internal suspend fun EpgMatchDao.upsertStationPin(pin: StationPinRow) = write(
    "INSERT OR REPLACE INTO station_pin (station_key, edition, source_id, remote_key, pinned_at) VALUES (?, ?, ?, ?, ?)",
    pin.sourceId, pin.channelId, pin.providerId, pin.pk, pin.sortIndex,
)

internal suspend fun EpgMatchDao.deleteStationPin(stationKey: String, edition: String) =
    write("DELETE FROM station_pin WHERE station_key = ? AND edition = ?", stationKey, edition)

internal suspend fun EpgMatchDao.getStationSplits(): List<StationSplitEntity> =
    rows("SELECT source_id, remote_key, created_at FROM station_split") { StationSplitEntity(it.getLong(2), it.getText(0), it.getText(1)) }

internal suspend fun EpgMatchDao.upsertStationSplit(split: StationSplitEntity) = write(
    "INSERT OR REPLACE INTO station_split (source_id, remote_key, created_at) VALUES (?, ?, ?)", split.sourceId, split.remoteKey, split.createdAt,
)

internal suspend fun EpgMatchDao.deleteStationSplit(sourceId: String, remoteKey: String) =
    write("DELETE FROM station_split WHERE source_id = ? AND remote_key = ?", sourceId, remoteKey)

internal suspend fun EpgMatchDao.getStationHidden(): List<HiddenEditionEntity> =
    rows("SELECT station_key, edition, created_at FROM station_hidden_edition") { HiddenEditionEntity(it.getLong(2), it.getText(0), it.getText(1)) }

internal suspend fun EpgMatchDao.upsertStationHidden(mark: HiddenEditionEntity) = write(
    "INSERT OR REPLACE INTO station_hidden_edition (station_key, edition, created_at) VALUES (?, ?, ?)", mark.stationKey, mark.edition, mark.createdAt,
)

internal suspend fun EpgMatchDao.deleteStationHidden(stationKey: String, edition: String) =
    write("DELETE FROM station_hidden_edition WHERE station_key = ? AND edition = ?", stationKey, edition)

private suspend fun <T> EpgMatchDao.rows(sql: String, row: (SQLiteStatement) -> T): List<T> = db.readOn { connection ->
    connection.prepare(sql).use { st ->
        val out = ArrayList<T>()
        while (st.step()) out += row(st)
        out
    }
}

private suspend fun EpgMatchDao.write(sql: String, vararg args: Any) {
    db.writeOn { connection ->
        connection.prepare(sql).use { st ->
            args.forEachIndexed { i, arg ->
                if (arg is Long) st.bindLong(i + 1, arg) else st.bindText(i + 1, arg.toString())
            }
            st.step()
        }
    }
}

internal suspend fun SyncRecordDao.getAll(): List<CachedPage> = ProfileDao(db).getAll()

internal suspend fun SyncRecordDao.upsert(profile: CachedPage) = ProfileDao(db).upsert(profile)

/** The number of profile rows removed (0 or 1). */
internal suspend fun SyncRecordDao.delete(key: String): Int = if (ProfileDao(db).delete(key)) 1 else 0

internal suspend fun WatchProgressDao.upsertAll(marks: List<RemoteMark>) {
    for (mark in marks) WatchedTable(db).upsert(mark)
}

internal suspend fun WatchProgressDao.deleteByKeys(profileKey: String, keys: List<String>) {
    for (key in keys) WatchedTable(db).delete(key, profileKey)
}

internal fun VersoDatabase.getSyncDao(): KvDao = getKvDao()

/** A provider received from the cloud is placed after the last. */
internal suspend fun SourceDao.nextMoveIndex(): Int = (getAll().maxOfOrNull { it.priority } ?: -1) + 1

/** Preferences ("namespace:key") applied under the cycle's profile pins. */
internal suspend fun CloudSettingsRepository.applyPreference(key: String, entry: JsonElement?, snapshot: SyncKeys): Boolean =
    setSetting(key, entry, snapshot.pins)

internal suspend fun CloudSettingsRepository.exportPreferences(snapshot: SyncKeys): CloudSnapshot = loadSettings(snapshot.pins)

internal suspend fun CloudSettingsRepository.exportVpn(): CloudSnapshot = getVpnSettings()

/** When the station tables were last read: Long.MIN_VALUE makes the next read recheck them. */
internal var StationRepository.loadedAt: Long
    get() = lastSyncMillis
    set(value) {
        lastSyncMillis = value
    }

/** A user guide removed with its channels and programmes. */
internal suspend fun GuideRepository.delete(guideId: String) = resetGuide(guideId)
