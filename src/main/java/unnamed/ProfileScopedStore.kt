/*
 * Stores screen settings under keys prefixed per profile, and any database failure is swallowed.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

class ProfileScopedStore(
    private val database: VersoDatabase,
    private val profileProvider: ProfileSelector,
) {
    fun scopedKey(key: String): String {
        val profileId = profileProvider.currentProfileId()
        // The main profile keeps unprefixed keys: "theme" becomes "screen.theme", while profile 7
        // gives "p.7.screen.theme".
        return if (profileId == "main") {
            "screen.$key"
        } else {
            "p.$profileId.screen.$key"
        }
    }

    suspend fun readSetting(key: String): String? = runCatching {
        // A missing or non-String value fails the cast and reads as null.
        database.getKvDao().get(scopedKey(key)) as String
    }.getOrNull()

    suspend fun writeSetting(key: String, value: String) {
        runCatching {
            database.getKvDao().put(SettingWrite(scopedKey(key), value))
        }
    }
}
