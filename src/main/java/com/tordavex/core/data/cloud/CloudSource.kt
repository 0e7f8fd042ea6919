/*
 * SyncEngine's cloud source: CloudSyncer (the tree's file, over the same constructor shape) under
 * the name and member names SyncEngine calls it by: apply = syncItem, snapshot = exportAll,
 * pendingDiff = flushChanges, applyWatched = syncWatched, watchedChange = its companion's. The
 * syncer is built at its first use, with the settings repository SyncEngine's settingsRepo supplies
 * (so no settings or VPN service is made before a cycle needs it); new local ids come from ids.
 */
package com.tordavex.core.data.cloud

import com.tordavex.core.api.SyncType
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import unnamed.AdapterSet
import unnamed.CloudDiff
import unnamed.FlowSource
import unnamed.LocalChange
import unnamed.NetworkMonitor
import unnamed.RemoteMark
import unnamed.StringCleaner
import unnamed.SyncKeys

/** One type's local state as the cloud sees it: each key's data, and every key that lives here. */
class CloudSnapshot(val entries: Map<String, JsonElement>, val liveKeys: Set<String>)

/**
 * What SyncEngine builds as CloudSettingsRepository(settingsRepo, networkMonitor): its settingsRepo
 * supplies the CloudSettingsRepository (the graph's: its namespace handlers and the VPN sign-in
 * sync), built at its first use.
 */
class CloudSettings(val settings: () -> Any?, val network: NetworkMonitor) {
    val repository: CloudSettingsRepository by lazy { settings() as CloudSettingsRepository }
}

/** SyncEngine's constructor call, under the name it uses. */
fun CloudSettingsRepository(settings: () -> Any?, network: NetworkMonitor): CloudSettings = CloudSettings(settings, network)

class CloudSource(
    database: VersoDatabase,
    crypto: StringCleaner,
    clock: () -> Long,
    ids: AdapterSet,
    app: FlowSource,
    settings: CloudSettings,
) {
    private val syncer: CloudSyncer by lazy { CloudSyncer(database, crypto, clock, ids::newId, app, settings.repository) }

    suspend fun apply(type: SyncType, key: String, deleted: Boolean, data: JsonElement?, keys: SyncKeys): Boolean =
        syncer.syncItem(type, key, deleted, data as JsonObject?, keys)

    suspend fun applyWatched(profileId: String, key: String, data: WatchedData?, keys: SyncKeys): Boolean =
        syncer.syncWatched(profileId, key, data, keys)

    fun watchedChange(key: String, entry: RemoteMark?, keys: SyncKeys): LocalChange? = CloudSyncer.watchedChange(key, entry, keys)

    /** Every section CloudSyncer exports is a CloudSnapshot. */
    suspend fun snapshot(keys: SyncKeys): Map<SyncType, CloudSnapshot> = syncer.exportAll(keys).mapValues { it.value as CloudSnapshot }

    suspend fun pendingDiff(): CloudDiff = syncer.flushChanges()
}
