/*
 * Icons the app draws by name. SWITCH_ICON (between the profile being left and the one chosen on
 * the PIN screen) is the app's chevron; BACKSPACE (the PIN keypad's '<' key) is a plain left
 * arrow outlined like the app's other icons, its art not being in the tree. The series hero's play
 * (a right-pointing triangle) and favourite (a heart, filled when the series is a favourite, outlined
 * when not) are plain placeholders of the same kind.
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

    @JvmField
    val play: ImageVector = addStrokedPath(
        imageVectorBuilder("play", 24f, 24f, 24f, 24f),
        PathParser().parsePathString("M8,5v14l11,-7z").toNodes(), SolidColor(Color(0xFFB8B8B8)), SolidColor(Color(0xFFB8B8B8)), 1.8f,
    ).build()

    private const val HEART = "M12,20l-7,-7a4.5,4.5 0 0,1 7,-6a4.5,4.5 0 0,1 7,6z"

    @JvmField
    val favorite: ImageVector = addStrokedPath(
        imageVectorBuilder("favorite", 24f, 24f, 24f, 24f),
        PathParser().parsePathString(HEART).toNodes(), SolidColor(Color(0xFFB8B8B8)), SolidColor(Color(0xFFB8B8B8)), 1.8f,
    ).build()

    /** The small badge a favourite poster card wears (SettingsComponents2.showFooter): the favourite heart. */
    @JvmField
    val badgeIcon: ImageVector = favorite

    @JvmField
    val favoriteBorder: ImageVector = addStrokedPath(
        imageVectorBuilder("favoriteBorder", 24f, 24f, 24f, 24f),
        PathParser().parsePathString(HEART).toNodes(), null, SolidColor(Color(0xFFB8B8B8)), 1.8f,
    ).build()

    /** The pause icon (the film overlay while paused): two upright bars, a placeholder like play. */
    @JvmField
    val pause: ImageVector = addStrokedPath(
        imageVectorBuilder("pause", 24f, 24f, 24f, 24f),
        PathParser().parsePathString("M7,5h3v14h-3zM14,5h3v14h-3z").toNodes(), SolidColor(Color(0xFFB8B8B8)), SolidColor(Color(0xFFB8B8B8)), 1.8f,
    ).build()
}
