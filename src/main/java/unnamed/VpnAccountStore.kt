/*
 * Keeps the VPN account and settings in memory, loads each from the repository on first use, and
 * writes changes to the settings table before updating the cache.
 */
package unnamed

import com.tordavex.core.vpn.VpnAccount
import com.tordavex.core.vpn.VpnSettings

/** In-memory cache of the stored VPN account and settings. */
class VpnAccountStore(private val repository: VpnRepository) {
    private var account: VpnAccount? = null
    /**
     * This flag separates "loaded but absent" from "not loaded yet", since account is null in both
     * cases.
     */
    private var accountLoaded: Boolean = false
    private var settings: VpnSettings? = null

    /** Set when the last account load failed with [StoreException]. */
    var accountLoadFailed: Boolean = false
        private set

    suspend fun loadAccount(): VpnAccount? {
        if (accountLoaded) return account
        var loaded: VpnAccount? = null
        try {
            loaded = repository.fetchAccount()
        } catch (e: StoreException) {
            accountLoadFailed = true
        }
        account = loaded
        accountLoaded = true
        // The settings row is read with the account, so hasStoredSettings is known from then on.
        loadSettings()
        return account
    }

    suspend fun saveAccount(account: VpnAccount?) {
        val dao = repository. database.getKvDao()
        if (account == null) {
            dao.remove("vpn.account")
        } else {
            // The account is encoded and then wrapped by the codec before it is stored, unlike the
            // settings, which are stored only encoded.
            val bytes = VpnRepository.format.encode(VpnAccount.serializer(), account)
            val blob = repository.codec.wrap(bytes)
            dao.write(SettingWrite("vpn.account", blob))
        }
        this.account = account
        accountLoaded = true
        accountLoadFailed = false
        changes.value++
    }

    suspend fun saveSettings(settings: VpnSettings) {
        val bytes = VpnRepository.format.encode(VpnSettings.serializer(), settings)
        repository. database.getKvDao().write(SettingWrite("vpn.settings", bytes))
        this.settings = settings
    }

    suspend fun loadSettings(): VpnSettings? {
        // Only a non-null result is cached, so a missing settings row is fetched again on every
        // call.
        settings?.let { return it }
        val loaded = repository.fetchSettings()
        settings = loaded
        return settings
    }

    private val changes = kotlinx.coroutines.flow.MutableStateFlow(0)

    /** Counts account saves: emits now and after each save (the VPN screen reloads its servers). */
    fun observe(): kotlinx.coroutines.flow.StateFlow<Int> = changes

    /** True when a settings row is stored (known once the account has been loaded, which reads it too). */
    val hasStoredSettings: Boolean get() = settings != null
}

// The kv table's calls, under the names this file uses.
private suspend fun KvDao.remove(key: String) = delete(key)
private suspend fun KvDao.write(entry: SettingWrite) = put(entry)
