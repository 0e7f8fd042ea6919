/*
 * The shell's profile picker view model (HomeScreenContent's `profilePicker`, whose onEvent the picker's
 * events are bound to): choosing a profile makes it the active one through the profile session, which
 * the shell's tab states and the tab screens follow. Built once per container (AppContainer.profilePicker).
 * Not the text-input request of WorkflowCoroutine (out), which the renamer gave the same name.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.vm.ProfilePickerEvent
import kotlinx.coroutines.launch

class InputRequest(private val session: ProfileSelector) : ViewModel() {
    fun onEvent(event: ProfilePickerEvent) {
        when (event) {
            is ProfilePickerEvent.Select -> viewModelScope.launch { session.selectProfile(event.profileId) }
        }
    }
}
