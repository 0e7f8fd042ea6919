/*
 * Bridges from the app's Java code to Compose members that Java cannot name: value classes (Dp,
 * Color, TextUnit) change the JVM names of the functions that take them, and the node Updater is
 * itself a value class. Each bridge forwards to the one library member it is named after, so the
 * lowered composables keep their call shape while the work is done by Compose itself.
 */
@file:JvmName("ComposeBridges")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Updater.set: applies setter to the node being emitted when value differs from the last one. */
fun <V> updaterSet(setter: Function2<ComposeUiNode, V, Unit>, composer: Composer, value: V) {
    Updater<ComposeUiNode>(composer).set(value, setter)
}

/** Updater.set for the Int composite key hash, in the app's outlined (hash, composer, setter, composer) shape. */
fun updaterSetKeyHash(hash: Int, composer: Composer, setter: Function2<ComposeUiNode, Int, Unit>, applyComposer: Composer) {
    Updater<ComposeUiNode>(applyComposer).set(hash, setter)
}

/** Updater.reconcile with ComposeUiNode.ApplyOnDeactivatedNodeAssertion, run between the key hash and the modifier. */
fun updaterReconcile(composer: Composer) {
    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
}

/** Arrangement.spacedBy(space.dp): children placed space dp apart, packed to the start/top. */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** Arrangement.spacedBy(space.dp, alignment): space dp apart, the group placed by alignment. */
fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)

/** Arrangement.spacedBy(space.dp, Alignment.CenterVertically): the app's vertical spacing built with rtlMirror false. */
fun spacedByCenteredVertically(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp, Alignment.CenterVertically)


/** Color.Unspecified as the packed long the lowered code passes around. */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/** TextAutoSize.StepBased(style.fontSize * minScale, style.fontSize): shrink in steps down to minScale of the style's size. */
fun autoSizeDownTo(style: TextStyle, minScale: Float): TextAutoSize =
    TextAutoSize.StepBased(minFontSize = style.fontSize * minScale, maxFontSize = style.fontSize)

/** Modifier.padding(horizontal.dp, vertical.dp); defaults bit 1 / 2 leaves that side at 0.dp (the $default call shape). */
fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

/** Modifier.padding(start, top, end, bottom in dp); defaults bits 1, 2, 4, 8 leave that side at 0.dp. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        start = if (defaults and 1 != 0) 0.dp else start.dp,
        top = if (defaults and 2 != 0) 0.dp else top.dp,
        end = if (defaults and 4 != 0) 0.dp else end.dp,
        bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
    )

/** Modifier.width(width.dp). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** Color(value): boxes a packed colour long as the Color value class (Color.box-impl). */
fun boxColor(value: Long): Color = Color(value.toULong())
