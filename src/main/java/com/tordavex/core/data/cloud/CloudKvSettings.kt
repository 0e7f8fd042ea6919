/*
 * The kv settings SyncEngine's cloud source carries (CloudSyncer's SETTING, out; its SettingKeys are
 * the tree's PreferenceKeys): each supported key as it is, and for every profile but the main one
 * the per-profile keys (TRAKT_KEYS) under IdGenerator's scoped form "p.<profile>.<key>", each value
 * as SettingData. The two keys whose value names a provider ("browse.source", "providers.primary")
 * carry the provider's sync key ("*" as it is); one whose provider has no key is listed but not
 * sent, and one arriving for a provider not here yet is not applied (replayed once it is). A key
 * the list does not name is ignored. A pulled primary provider is made primary as
 * SourceRepository.syncProvider does (priority 0, the others 1); the running screens read the
 * settings again when next loaded.
 */
package com.tordavex.core.data.cloud

import androidx.room.util.performSuspending
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.json.JsonElement
import unnamed.DatabaseOperation
import unnamed.IdGenerator
import unnamed.PreferenceKeys
import unnamed.SettingWrite
import unnamed.SyncJson
import unnamed.SyncKeys

internal class CloudKvSettings(private val database: VersoDatabase) {

    suspend fun apply(key: String, data: SettingData?, keys: SyncKeys): Boolean {
        if (key !in PreferenceKeys.supportedKeys && !isProfileKey(key)) {
            return true
        }
        val kv = database.getKvDao()
        if (data == null) {
            kv.delete(key)
            return true
        }
        var value = data.value
        if (key in PROVIDER_KEYS && value != "*") {
            value = keys.localIds[value] ?: return false
        }
        kv.put(SettingWrite(key, value))
        if (key == "providers.primary" && value != "*") {
            performSuspending(database.getSourceDao().db, false, true, DatabaseOperation(value, 20.toByte()))
        }
        return true
    }

    suspend fun snapshot(keys: SyncKeys): CloudSnapshot {
        val profiles = database.getProfileDao().getAll().map { it.key }.filter { it != "main" }
        val names = PreferenceKeys.supportedKeys + profiles.flatMap { profile ->
            PreferenceKeys.TRAKT_KEYS.map { IdGenerator.scopedKey(profile, it) }
        }
        val entries = HashMap<String, JsonElement>()
        val live = HashSet<String>()
        for (key in names) {
            var value = database.getKvDao().get(key) ?: continue
            live.add(key)
            if (key in PROVIDER_KEYS && value != "*") {
                value = keys.remoteIds[value] ?: continue
            }
            entries[key] = SyncJson.codec.encodeToJsonElement(SettingData.serializer(), SettingData(value))
        }
        return CloudSnapshot(entries, live)
    }

    /** "p.<profile>.<key>" of a per-profile key (the profile's name holds no dot). */
    private fun isProfileKey(key: String): Boolean {
        if (!key.startsWith("p.")) return false
        val rest = key.removePrefix("p.")
        val dot = rest.indexOf('.').takeIf { it > 0 } ?: return false
        return rest.substring(dot + 1) in PreferenceKeys.TRAKT_KEYS
    }

    private companion object {
        val PROVIDER_KEYS = setOf("browse.source", "providers.primary")
    }
}
