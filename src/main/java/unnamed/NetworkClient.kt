/*
 * The vault transfer request VaultSyncManager shows (its pendingTransfer): the request's id and the
 * device it came from, by the name and platform the account's device list gives it (both null when
 * the device is not listed or has no name).
 */
package unnamed

import com.tordavex.core.api.DevicePlatform

data class NetworkClient(@JvmField val id: String, @JvmField val name: String?, @JvmField val type: DevicePlatform?)
