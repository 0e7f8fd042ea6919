/*
 * The upsell gates' icons (BrowseGateKt): the merge arrows between the merge gate's two panels, the
 * bullet before each sports point and the arrow under "See how it works". Their art is not in the tree:
 * plain outlined placeholders on the 24 by 24 canvas of the app's other outlined icons (SettingsIcons).
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser

object IconResources {
    @JvmField
    val mergeIcon: ImageVector = outline("merge", "M4,6h6l4,6h6M4,18h6l4,-6M17,9l3,3l-3,3")

    @JvmField
    val bulletIcon: ImageVector = outline("bullet", "M5,12l5,5l9,-10")

    @JvmField
    val arrowIcon: ImageVector = outline("arrow", "M6,9l6,6l6,-6")

    private fun outline(name: String, path: String): ImageVector =
        addStrokedPath(imageVectorBuilder(name, 24f, 24f, 24f, 24f), PathParser().parsePathString(path).toNodes(), null, SolidColor(Color(0xFFB8B8B8)), 1.8f).build()
}
