/*
 * Where the VPN account and settings are kept: two rows of the kv table, "vpn.account" (the
 * account's JSON sealed with the app's data key, since it holds the tunnel's private key and the
 * provider sign-in) and "vpn.settings" (plain JSON). VpnAccountStore writes them and reads them
 * through fetchAccount/fetchSettings; an account row that can't be opened or read raises
 * StoreException, which the store reports as an unreadable account.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.vpn.VpnAccount
import com.tordavex.core.vpn.VpnSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class VpnRepository(@JvmField val database: VersoDatabase, @JvmField val codec: VpnCodec) {

    /** The stored account, or null when none is stored. */
    suspend fun fetchAccount(): VpnAccount? {
        val blob = database.getKvDao().get(ACCOUNT_KEY) ?: return null
        return try {
            format.decode(VpnAccount.serializer(), codec.unwrap(blob))
        } catch (e: Exception) {
            throw StoreException(e)
        }
    }

    /** The stored settings, or null when none are stored or the row is not readable. */
    suspend fun fetchSettings(): VpnSettings? {
        val text = database.getKvDao().get(SETTINGS_KEY) ?: return null
        return runCatching { format.decode(VpnSettings.serializer(), text) }.getOrNull()
    }

    companion object {
        const val ACCOUNT_KEY = "vpn.account"
        const val SETTINGS_KEY = "vpn.settings"

        @JvmField val format = VpnFormat(Json { ignoreUnknownKeys = true })
    }
}

/** The JSON form of the stored VPN rows. */
class VpnFormat(private val json: Json) {
    fun <T> encode(serializer: KSerializer<T>, value: T): String = json.encodeToString(serializer, value)
    fun <T> decode(serializer: KSerializer<T>, text: String): T = json.decodeFromString(serializer, text)
}

/** Seals the account row with the app's data key (the catalogue key store). */
class VpnCodec(private val keys: StringCleaner) {
    fun wrap(text: String): String = keys.encrypt(text)
    fun unwrap(text: String): String = keys.decrypt(text)
}

/** A stored VPN row that could not be opened or decoded. */
class StoreException(cause: Throwable) : Exception(cause)
