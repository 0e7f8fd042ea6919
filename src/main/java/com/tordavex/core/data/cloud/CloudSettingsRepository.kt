/*
 * Converts settings between providers and a flat snapshot keyed "namespace:key". loadSettings
 * gathers every provider's values, rewrites pin-scoped keys through the outgoing pin map and wraps
 * each value in SettingData. setSetting sends a namespaced key back to the first provider whose
 * namespace prefix matches, using the incoming pin map. VPN sign-in data takes its own path:
 * getVpnSettings exposes it as one "vpn" entry, and syncVpn pushes an entry back while remembering
 * in lastVpn the last entry that failed to apply.
 */
package com.tordavex.core.data.cloud

import com.tordavex.core.data.cloud.SettingsHandlers as Action
import com.tordavex.core.data.cloud.NoKeys as DefaultPolicy
import com.tordavex.core.data.cloud.NoEntries as EmptyMap
import unnamed.JsonEntries
import kotlinx.serialization.json.JsonElement as JsonEntry
import unnamed.LazyHolder
import unnamed.PinMapping
import com.tordavex.core.data.cloud.OneKey as Require
import unnamed.SettingsSnapshot
import unnamed.VpnSignInSync

class CloudSettingsRepository(
    private val providers: Action,
    private val vpnProvider: VpnSignInSync?,
) {
    /**
     * Null after a successful sync; otherwise the entry whose sync failed, which syncVpn checks
     * incoming content against.
     */
    private var lastVpn: JsonEntry? = null

    suspend fun loadSettings(pins: PinMapping): SettingsSnapshot {
        val settings = HashMap<String, JsonEntry>()
        providers.all().forEach { provider ->
            provider.resolve().forEach { (key, value) ->
                val resolved = resolvePin(key, pins.outgoing) ?: return@forEach
                settings["${provider.namespace}:$resolved"] =
                    JsonEntries.from(LazyHolder.instance.encodeToElement(SettingData.serializer(), SettingData(value)))
            }
        }
        // Values and the listed key set come from the same map, so every loaded key is listed.
        return SettingsSnapshot(settings, settings.keys)
    }

    suspend fun setSetting(key: String, entry: JsonEntry?, pins: PinMapping): Boolean {
        // A key that matches no provider namespace counts as handled and returns true without
        // writing anything.
        val provider = providers.all().firstOrNull { key.startsWith("${it.namespace}:") } ?: return true
        // An unmapped pin profile returns false instead, and buildValue is not called.
        val inner = resolvePin(key.substringAfter("${provider.namespace}:"), pins.incoming) ?: return false
        // A null entry is passed on as a null value rather than being decoded.
        provider.buildValue(inner, entry?.let {
            LazyHolder.instance.decodeFromElement(SettingData.serializer(), it).value
        })
        return true
    }

    suspend fun getVpnSettings(): SettingsSnapshot {
        // With no VPN provider, or no data from it, the result is an empty map with the default
        // policy.
        val vpn = vpnProvider ?: return SettingsSnapshot(EmptyMap.INSTANCE, DefaultPolicy.INSTANCE)
        val data = vpn.buildVpnData() ?: return SettingsSnapshot(EmptyMap.INSTANCE, DefaultPolicy.INSTANCE)
        val value = data.vpnData?.let {
            mapOf("vpn" to JsonEntries.from(LazyHolder.instance.encodeToElement(VpnData.serializer(), it)))
        } ?: EmptyMap.INSTANCE
        // "vpn" is listed only when enabled, so the value map can hold data while the key is left
        // unlisted.
        val enabled = if (data.enabled) Require.singletonSet("vpn") else DefaultPolicy.INSTANCE
        return SettingsSnapshot(value, enabled)
    }

    suspend fun syncVpn(entry: JsonEntry?): Boolean {
        val vpn = vpnProvider ?: return false
        // A non-null entry matching the remembered failed entry is skipped and returns false; a
        // null entry is always forwarded.
        if (entry != null && entry.content == lastVpn) return false
        val data = entry?.let {
            LazyHolder.instance.decodeFromElement(VpnData.serializer(), it)
        }
        val applied = vpn.syncSignIn(data)
        // Keeps an entry whose sync failed so the same entry is not sent again.
        lastVpn = entry.takeIf { !applied }
        return applied
    }

    companion object {
        // Replaces the profile in a "pin:<profile>|<rest>" key with its mapped pin; null when unmapped.
        fun resolvePin(key: String, pins: Map<String, String>): String? {
            // Keys without the "pin:" prefix pass through unchanged.
            if (!key.startsWith("pin:")) return key
            val profilePinProfile = key.substringAfter("pin:")
            val profileId = profilePinProfile.substringBefore('|')
            val pin = pins[profileId] ?: return null
            // With pins {kids→1234}, "pin:kids|volume" becomes "pin:1234|volume"; with no '|' the
            // whole remainder is reused, so "pin:kids" becomes "pin:1234|kids".
            val profile = profilePinProfile.substringAfter('|', profilePinProfile)
            return "pin:$pin|$profile"
        }
    }
}
