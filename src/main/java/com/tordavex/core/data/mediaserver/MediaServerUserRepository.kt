/*
 * Resolves a media server source's config for one profile by overlaying that profile's own user on
 * the shared config. The shared config is read from the source table and decrypted through the
 * ConfigStore. Each profile's override is stored as encrypted JSON in the settings table under a
 * key from userKey. saveUser keeps an override only when it differs from the config's user, and
 * listUsers reports which profiles have one.
 */
package com.tordavex.core.data.mediaserver

import com.tordavex.core.database.VersoDatabase
import unnamed.SettingWrite
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.serialization.json.Json
import unnamed.CachedPage
import unnamed.ProfileDao
import unnamed.SourceDao
import unnamed.SourceEntity
import unnamed.StringCleaner as ConfigStore

/**
 * Tracks the active user of each profile for a media server source. A profile's user is
 * kept under its own settings key, apart from the shared [MediaServerConfig].
 */
class MediaServerUserRepository(
    private val database: VersoDatabase,
    private val cipher: ConfigStore,
) {
    /** The source's config with the profile's user applied, or null if no config is saved. */
    suspend fun resolveUserConfig(sourceId: String, profileId: String): MediaServerConfig? {
        // A missing or unreadable config yields null even when the profile has a stored user.
        val config = loadConfig(sourceId) ?: return null
        // With no stored user, or one that fails to decrypt or parse, the shared config is
        // returned unchanged.
        val user = loadUser(sourceId, profileId) ?: return config
        return config.copy(
            userId = user.userId,
            userName = user.userName,
            token = user.token,
            connectUserId = user.connectUserId,
            connectToken = user.connectToken,
        )
    }

    suspend fun loadUser(sourceId: String, profileId: String): ServerUser? {
        val json = database.getKvDao().get(userKey(sourceId, profileId)) ?: return null
        // Decryption and parsing failures become null, so a damaged entry reads the same as an
        // absent one.
        val decrypted = runCatching { cipher.decrypt(json) }.getOrNull() ?: return null
        return runCatching { Json.decodeFromString(ServerUser.serializer(), decrypted) }.getOrNull()
    }

    suspend fun loadConfig(sourceId: String): MediaServerConfig? {
        // A source of any other type is treated as having no config.
        val source = database.sourceDao.find(sourceId)?.takeIf { it.type == "MEDIA_SERVER" }
        return source?.value?.let { raw ->
            runCatching { cipher.decrypt(raw) }.getOrNull()?.let { MediaServerConfig.fromJson(it) }
        }
    }

    suspend fun saveUser(sourceId: String, profileId: String, user: ServerUser) {
        val main = loadConfig(sourceId)
        // The main user lives in the source config, so it isn't stored separately.
        if (main?.userId == user.userId) {
            // Deleting clears any earlier override, so this profile falls back to the config's
            // user.
            database.getKvDao().delete(userKey(sourceId, profileId))
        } else {
            database.getKvDao().put(
                SettingWrite(
                    key = userKey(sourceId, profileId),
                    value = cipher.encrypt(Json.encodeToString(ServerUser.serializer(), user)),
                ),
            )
        }
    }

    /** All profiles, with which of them have a saved user of their own. */
    suspend fun listUsers(sourceId: String): List<UserEntry> {
        val config = loadConfig(sourceId) ?: return emptyList()
        // The main profile sorts first, since false orders before true, and the rest follow by
        // title.
        return database.syncRecordDao.getPages()
            .sortedWith(compareBy({ it.id != "main" }, { it.title }))
            .map { page ->
                val user = loadUser(sourceId = sourceId, profileId = page.id)
                // switchable is true only when the profile has its own stored user; otherwise the
                // config's user name is shown.
                UserEntry(
                    id = page.id,
                    name = page.title.ifBlank { null },
                    hasPin = page.sectionType == "KIDS",
                    userName = user?.userName ?: config.userName,
                    switchable = user != null,
                )
            }
    }

    companion object {
        fun userKey(sourceId: String, profileId: String): String {
            val stem = "mediaserver.user.$sourceId"
            // For source abc, profile main maps to mediaserver.user.abc and profile kids maps to
            // p.kids.mediaserver.user.abc.
            return if (profileId == "main") stem else "p.$profileId.$stem"
        }
    }
}

// The tree's names for what this file reads: the source row's encrypted config, the profile table
// (one row per viewer profile: key, name, kind) and the config copy with one profile's user.
private val VersoDatabase.sourceDao: SourceDao get() = getSourceDao()
private val VersoDatabase.syncRecordDao: ProfileDao get() = getProfileDao()
private suspend fun SourceDao.find(id: String): SourceEntity? = getById(id)
private val SourceEntity.value: String? get() = configEnc
private suspend fun ProfileDao.getPages(): List<CachedPage> = getAll()
private val CachedPage.id: String get() = key
private val CachedPage.title: String get() = name
private val CachedPage.sectionType: String get() = kind

private fun MediaServerConfig.copy(
    userId: String?,
    userName: String?,
    token: String?,
    connectUserId: String?,
    connectToken: String?,
): MediaServerConfig = MediaServerConfig.copy(this, userId, userName, token, connectUserId, connectToken, 0)
