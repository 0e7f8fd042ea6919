/*
 * Stored VPN settings and accounts survive a JSON round trip through their generated serializers:
 * the location and sign-in state go through their sealed serializers (Automatic as an object,
 * City/Country and Mullvad as classes), and an account stored without a plan reads back UNKNOWN.
 */
package com.tordavex.core.vpn

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AccessTier
import unnamed.VpnProvider

class VpnModelSerializationTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> roundTrip(serializer: KSerializer<*>, value: T): T {
        val s = serializer as KSerializer<T>
        return Json.decodeFromString(s, Json.encodeToString(s, value))
    }

    @Test
    fun settingsAndAccountRoundTrip() {
        val settings = VpnSettings.`$serializer`.INSTANCE
        for (location in listOf(LocationChoice.Automatic.INSTANCE, LocationChoice.Country("se"), LocationChoice.City(3, "se", "Malmo"))) {
            val value = VpnSettings(true, location, "se-mma-wg-001", VpnProvider.MULLVAD)
            assertEquals(value, roundTrip(settings, value))
        }
        assertEquals(VpnSettings(), Json.decodeFromString(settings as KSerializer<VpnSettings>, "{}"))

        val account = VpnAccount(VpnProvider.MULLVAD, "priv", null, listOf("10.1.2.3/32"), listOf("10.64.0.1"), null, AccessTier.PAID, SignInState.Mullvad("1234567890123456", "dev-1"), null, 42L)
        assertEquals(account, roundTrip(VpnAccount.`$serializer`.INSTANCE, account))
        val json = """{"provider":"MULLVAD","privateKey":"k","addresses":[],"dns":[],"addedAtMs":1}"""
        assertEquals(AccessTier.UNKNOWN, Json.decodeFromString(VpnAccount.`$serializer`.INSTANCE as KSerializer<VpnAccount>, json).plan)
    }
}
