/*
 * The player overlay's focus rule (its LaunchedEffect keyed by the options request; kind 13 of the R8
 * bundle g8, no other kind is in the tree): while no options panel is open the overlay's root holds the
 * focus, so the remote's keys reach its key handler; an open panel takes the focus itself.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class g8(
    private val focusRequester: FocusRequester,
    private val optionsRequest: MutableState<OptionsRequest?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (optionsRequest.value == null) focusRequester.requestFocus()
    }
}
