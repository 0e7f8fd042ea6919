/*
 * Icons the app draws by name. SWITCH_ICON (between the profile being left and the one chosen on
 * the PIN screen) is the app's chevron; BACKSPACE (the PIN keypad's '<' key) is a plain left
 * arrow outlined like the app's other icons, its art not being in the tree.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser

object AppIcons {
    @JvmField
    val SWITCH_ICON: ImageVector = SettingsIcons.chevron

    @JvmField
    val BACKSPACE: ImageVector = addStrokedPath(
        imageVectorBuilder("backspace", 24f, 24f, 24f, 24f),
        PathParser().parsePathString("M19,12H5M11,6l-6,6l6,6").toNodes(), null, SolidColor(Color(0xFFB8B8B8)), 1.8f,
    ).build()
}
