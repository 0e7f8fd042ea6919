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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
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

