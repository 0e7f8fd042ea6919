/*
 * Where a screen's D-pad focus starts. initialFocus(modifier) marks the element that takes focus
 * when it is first shown (the screens mark the selected row, the key in the middle of a pad, the
 * play button, the current colour swatch); highlight is the same mark under the name the list
 * rows use for their selected or first row. The mark asks for focus once, when the element is
 * attached, for the first focusable element inside it, so it is chained before the element's own
 * focus target (a SurfaceRow, a button). Kotlin because it is a Modifier.Node.
 */
@file:JvmName("FocusModifiers")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.launch

fun initialFocus(modifier: Modifier): Modifier = modifier.then(InitialFocusElement)

fun highlight(modifier: Modifier): Modifier = initialFocus(modifier)

private object InitialFocusElement : ModifierNodeElement<InitialFocusNode>() {
    override fun create() = InitialFocusNode()

    override fun update(node: InitialFocusNode) = Unit

    override fun hashCode(): Int = "initialFocus".hashCode()

    override fun equals(other: Any?): Boolean = other === this
}

private class InitialFocusNode : Modifier.Node(), FocusRequesterModifierNode {
    override fun onAttach() {
        // After this pass: the focus target inside is attached by then.
        coroutineScope.launch { requestFocus() }
    }
}

/** The list's first row while no row is to be focused: it takes focus when shown (initialFocus). */
fun focusable(modifier: Modifier): Modifier = initialFocus(modifier)

/**
 * The list's focus group that gives focus back to the row that had it when focus comes back in
 * (focusRestorer), falling back on the handle's requester (FocusTarget.DEFAULT: the first row).
 */
fun attach(modifier: Modifier, target: FocusTarget): Modifier = modifier.focusRestorer(target.requester)
