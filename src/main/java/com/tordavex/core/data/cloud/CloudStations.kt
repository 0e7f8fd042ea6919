/*
 * The station marks SyncEngine's cloud source carries (CloudSyncer's STATION_PIN, STATION_SPLIT and
 * STATION_HIDDEN, out, over the tables as they are): a feed pinned for a station edition
 * (station_pin, as StationPinData with its source named by the provider's sync key) under
 * "<station>|<edition>", a feed split off its station (station_split, as StationMarkData holding its
 * time) under "<provider key>|<remote key>", and a hidden edition (station_hidden_edition, as
 * StationMarkData with station and edition) under "<station>|<edition>". A mark whose provider
 * has no local source yet is not applied (replayed once it has); one whose provider has no key is
 * not sent.
 */
package com.tordavex.core.data.cloud

import androidx.sqlite.SQLiteStatement
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.json.JsonElement
import unnamed.SyncKeys
import unnamed.SyncJson
import unnamed.readOn
import unnamed.writeOn

internal class CloudStations(private val database: VersoDatabase) {

    suspend fun applyPin(key: String, data: StationPinData?, keys: SyncKeys): Boolean {
        if (data == null) {
            write("DELETE FROM station_pin WHERE station_key || '|' || edition = ?", key)
            return true
        }
        val source = keys.localIds[data.sourceId] ?: return false
        write(
            "INSERT OR REPLACE INTO station_pin (station_key, edition, source_id, remote_key, pinned_at) VALUES (?, ?, ?, ?, ?)",
            data.stationKey, data.edition, source, data.remoteKey, data.pinnedAt,
        )
        return true
    }

    suspend fun applySplit(key: String, data: StationMarkData?, keys: SyncKeys): Boolean {
        val local = keys.remap(key, keys.localIds)?.takeIf { '|' in it } ?: return false
        val source = local.substringBefore('|')
        val remoteKey = local.substringAfter('|')
        if (data == null) {
            write("DELETE FROM station_split WHERE source_id = ? AND remote_key = ?", source, remoteKey)
        } else {
            write("INSERT OR REPLACE INTO station_split (source_id, remote_key, created_at) VALUES (?, ?, ?)", source, remoteKey, data.createdAt)
        }
        return true
    }

    /** A hidden mark without its station or edition is dropped (true). */
    suspend fun applyHidden(key: String, data: StationMarkData?): Boolean {
        if (data == null) {
            write("DELETE FROM station_hidden_edition WHERE station_key || '|' || edition = ?", key)
        } else if (data.stationKey != null && data.edition != null) {
            write(
                "INSERT OR REPLACE INTO station_hidden_edition (station_key, edition, created_at) VALUES (?, ?, ?)",
                data.stationKey, data.edition, data.createdAt,
            )
        }
        return true
    }

    suspend fun pins(keys: SyncKeys): CloudSnapshot {
        val entries = HashMap<String, JsonElement>()
        rows("SELECT station_key, edition, source_id, remote_key, pinned_at FROM station_pin") { st ->
            val remote = keys.remoteIds[st.getText(2)] ?: return@rows
            entries[st.getText(0) + "|" + st.getText(1)] = SyncJson.codec.encodeToJsonElement(
                StationPinData.serializer(), StationPinData(st.getLong(4), st.getText(0), st.getText(1), remote, st.getText(3)),
            )
        }
        return CloudSnapshot(entries, entries.keys)
    }

    suspend fun splits(keys: SyncKeys): CloudSnapshot {
        val entries = HashMap<String, JsonElement>()
        rows("SELECT source_id, remote_key, created_at FROM station_split") { st ->
            val remote = keys.remoteIds[st.getText(0)] ?: return@rows
            entries[remote + "|" + st.getText(1)] =
                SyncJson.codec.encodeToJsonElement(StationMarkData.serializer(), StationMarkData(st.getLong(2), null, null))
        }
        return CloudSnapshot(entries, entries.keys)
    }

    suspend fun hidden(): CloudSnapshot {
        val entries = HashMap<String, JsonElement>()
        rows("SELECT station_key, edition, created_at FROM station_hidden_edition") { st ->
            entries[st.getText(0) + "|" + st.getText(1)] = SyncJson.codec.encodeToJsonElement(
                StationMarkData.serializer(), StationMarkData(st.getLong(2), st.getText(0), st.getText(1)),
            )
        }
        return CloudSnapshot(entries, entries.keys)
    }

    private suspend fun rows(sql: String, row: (SQLiteStatement) -> Unit) = database.readOn { connection ->
        connection.prepare(sql).use { st ->
            while (st.step()) row(st)
        }
    }

    private suspend fun write(sql: String, vararg args: Any) = database.writeOn { connection ->
        connection.prepare(sql).use { st ->
            args.forEachIndexed { i, arg ->
                when (arg) {
                    is Long -> st.bindLong(i + 1, arg)
                    else -> st.bindText(i + 1, arg.toString())
                }
            }
            st.step()
        }
    }
}
