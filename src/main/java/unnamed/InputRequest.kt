/*
 * The shell's profile picker view model (HomeScreenContent's `profilePicker`, whose onEvent the picker's
 * events are bound to): a chosen profile goes through the shell's profile switch (ProfileSwitch: at once,
 * or after the parental PIN when leaving a kids profile) and becomes the active one in the profile
 * session, which the shell's tab states and the tab screens follow. Built once per container (AppContainer.profilePicker).
 * Not the text-input request of WorkflowCoroutine (out), which the renamer gave the same name.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.tordavex.core.presentation.vm.ProfilePickerEvent

class InputRequest(private val profileSwitch: ProfileSwitch) : ViewModel() {
    fun onEvent(event: ProfilePickerEvent) {
        when (event) {
            is ProfilePickerEvent.Select -> profileSwitch.choose(event.profileId)
        }
    }
}
