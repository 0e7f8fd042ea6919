/*
 * A browse row's focus group (BrowseScreenContent, while it has neither header nor footer and is not
 * compact): focus coming back into the row returns to the tile that had it (focusRestorer), else to
 * the handle's requester. Kotlin because focusRestorer takes the requester through a default argument.
 */
@file:JvmName("FocusRestorers")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRestorer

@Suppress("UNUSED_PARAMETER")
fun restoreFocus(modifier: Modifier, handle: NavigationHandle, composer: Composer, changed: Int): Modifier =
    modifier.focusRestorer(handle.requester)
