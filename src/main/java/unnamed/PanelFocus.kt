/*
 * The player's options panel takes the focus when it opens (a LaunchedEffect keyed by the part it
 * opens at), so the remote's keys move through its choices.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class PanelFocus(private val requester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.requestFocus()
    }
}
