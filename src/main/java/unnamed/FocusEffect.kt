/*
 * The settings text field's editing effect (LabeledTextField, kind 1, keyed on its editing flag):
 * once editing starts, the inner field takes focus and the software keyboard shows.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class FocusEffect(
    private val field: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
    private val editing: MutableState<Any?>,
    private val unused: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (editing.value == true) {
            field.requestFocus()
            keyboard?.show()
        }
    }
}
