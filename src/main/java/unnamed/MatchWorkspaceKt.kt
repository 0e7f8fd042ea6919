/*
 * The match workspace screen's Kotlin pieces: PaddingSpec (its list padding type), ListModifiers
 * (the list's scroll bar), the actions its rows and effects hand the workspace (OpenEntry,
 * EntryHandled, LoadRowDetails, ChooseCategory, WorkspaceShown) and its two small effects
 * (ClearFocusAction, ActionWrapper). Effects are classes over a suspend lambda, as
 * LaunchedEffect runs them (Function2 of scope and continuation).
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** PaddingValues under the name the match workspace types its list padding by. */
class PaddingSpec(values: PaddingValues) : PaddingValues by values

object ListModifiers {
    /**
     * The list's scroll bar: a 3-wide rounded bar at the right edge whose length and place show
     * which part of the rows is on screen (read from the list state while drawing, so it follows
     * each scroll); nothing while every row fits.
     */
    @JvmStatic
    fun withListState(modifier: Modifier, state: ListScrollState, composer: androidx.compose.runtime.Composer, changed: Int): Modifier =
        modifier.drawWithContent {
            drawContent()
            val info = state.state.layoutInfo
            val total = info.totalItemsCount
            val visible = info.visibleItemsInfo
            if (total > 0 && visible.isNotEmpty() && visible.size < total) {
                val width = 3.dp.toPx()
                val top = size.height * visible.first().index / total
                val length = size.height * visible.size / total
                drawRoundRect(Color(0x66FFFFFF), Offset(size.width - width, top), Size(width, length), CornerRadius(width / 2))
            }
        }
}

/** A row chosen that leads elsewhere (a channel whose listing comes from another screen): open it. */
class OpenEntry(@JvmField val key: String) : WorkspaceAction {
    override fun equals(other: Any?) = other is OpenEntry && other.key == key
    override fun hashCode() = key.hashCode()
    override fun toString() = "OpenEntry(key=$key)"
}

/** A row's suggestion approved on the list (it stays shown, marked, until the tab or category changes). */
class EntryHandled(@JvmField val key: String) : WorkspaceAction {
    override fun equals(other: Any?) = other is EntryHandled && other.key == key
    override fun hashCode() = key.hashCode()
    override fun toString() = "EntryHandled(key=$key)"
}

/** Rows that came on screen without their details (guide candidates, listings): load them. */
class LoadRowDetails(@JvmField val keys: List<String>) : WorkspaceAction {
    override fun equals(other: Any?) = other is LoadRowDetails && other.keys == keys
    override fun hashCode() = keys.hashCode()
    override fun toString() = "LoadRowDetails(keys=$keys)"
}

/** A category chosen in the picker (null: all categories). */
class ChooseCategory(@JvmField val key: String?) : WorkspaceAction {
    override fun equals(other: Any?) = other is ChooseCategory && other.key == key
    override fun hashCode() = key.hashCode()
    override fun toString() = "ChooseCategory(key=$key)"
}

/** The all-channels screen came up: the workspace loads (or refreshes) its rows. */
object WorkspaceShown : WorkspaceAction

/**
 * The row to focus was drawn with the focus handle: ask for focus on it, then record that focus
 * was given (the flag state), so the row gives the handle up on the next pass. Kind 0 is the
 * all-channels list's, 1 the check list's (the same body on their own flag).
 */
class ClearFocusAction(
    @JvmField val handle: aw1,
    @JvmField val given: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendFunction2 {
    private val body: suspend CoroutineScope.() -> Unit = {
        handle.requester.requestFocus()
        given.value = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}

/**
 * The all-channels screen's start effect (keyed on Unit: once per visit). Kind 1 tells the
 * workspace the screen is shown (WorkspaceShown) through its event callback.
 */
class ActionWrapper(@JvmField val kind: Byte, completion: kotlin.coroutines.Continuation<*>?, @JvmField val onEvent: ActionCallback3) :
    Function2<Any?, Any?, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        onEvent.invoke(WorkspaceShown)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
