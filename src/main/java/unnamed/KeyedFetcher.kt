/*
 * Can be passed wherever a suspend (String) -> Any? is expected; each call makes one lookup and
 * returns its result unchanged.
 */
package unnamed

/** Looks up the given key together with [name] through the owner's API. */
internal class KeyedFetcher(private val owner: DeviceSessionManager, private val name: String) :
    suspend (String) -> Any? {

    override suspend fun invoke(key: String): Any? {
        return owner.api.lookup(key, name)
    }
}

/**
 * The lookup is VaultManager.checkTransferStatus's `vaultCall { api.getVaultTransfer(it, askId) }`:
 * the key is the session's token and the name the ask's transfer id.
 */
private suspend fun VersoApiClient.lookup(token: String, transferId: String) = getVaultTransfer(token, transferId)
