/*
 * What the account's devices section reports to its view model (SettingsScreenContent and
 * SettingsScreenContent2 bind DevicesViewModel.onEvent(DevicesEvent) to it). The tree holds no member
 * of it: read from the section's rows, a device chosen (its unlink choices shown), a device unlinked
 * keeping or clearing its data (the backend's UnlinkMode), and a pairing code asked for; the link
 * section's code field (LinkSettingsSection: ActionCallback2 kind 8, NavHandler kind 25): another
 * device's code typed, and redeemed.
 */
package com.tordavex.core.presentation.vm

import com.tordavex.core.api.UnlinkMode

sealed interface DevicesEvent {
    /** The device with [deviceId] was chosen: its unlink choices are shown (chosen again: hidden). */
    data class Choose(@JvmField val deviceId: String) : DevicesEvent

    /** The device with [deviceId] is unlinked from the account, its data kept or cleared. */
    data class Unlink(@JvmField val deviceId: String, @JvmField val mode: UnlinkMode) : DevicesEvent

    /** A pairing code is asked for, for another device to join this account. */
    data object RequestCode : DevicesEvent

    /** The code typed so far in the field for another device's code. */
    data class EnterCode(@JvmField val code: String) : DevicesEvent

    /** The typed code is redeemed: this device joins the account that issued it. */
    data object Redeem : DevicesEvent
}
