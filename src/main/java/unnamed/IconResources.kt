/*
 * The upsell gates' icons (BrowseGateKt): the merge arrows between the merge gate's two panels, the
 * bullet before each sports point and the arrow under "See how it works". Their art is not in the tree:
 * plain outlined placeholders drawn as SettingsIcons draws its own; the bullet and the arrow are its check
 * and its downward chevron.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object IconResources {
    @JvmField
    val mergeIcon: ImageVector = SettingsIcons.outline("merge", "M4,6h6l4,6h6M4,18h6l4,-6M17,9l3,3l-3,3")

    @JvmField
    val bulletIcon: ImageVector = SettingsIcons.confirm

    @JvmField
    val arrowIcon: ImageVector = SettingsIcons.chevronDown
}
