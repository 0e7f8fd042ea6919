/*
 * What the shell's profile picker reports to its view model (HomeScreenContent binds the picker's
 * onEvent to InputRequest.onEvent(ProfilePickerEvent)). The tree holds no member of it: the one event
 * the picker has is choosing a profile, by its id.
 */
package com.tordavex.core.presentation.vm

sealed interface ProfilePickerEvent {
    /** The profile with [profileId] was chosen. */
    data class Select(@JvmField val profileId: String) : ProfilePickerEvent
}
