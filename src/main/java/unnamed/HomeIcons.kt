/*
 * The shell's icon-only tab entries (HomeScreenContent's HomeIcons.search and HomeIcons.settings).
 * Their art is not in the tree: these are plain placeholders, a magnifier and a cogwheel outlined in
 * light grey on the 24 by 24 canvas the app's other outlined icons use (IconLibrary).
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object HomeIcons {
    @JvmField
    val search: ImageVector = outline("search", "M10.5,4a6.5,6.5 0 1,0 0,13a6.5,6.5 0 1,0 0,-13zM15.3,15.3L20,20")

    @JvmField
    val settings: ImageVector = outline(
        "settings",
        "M12,9a3,3 0 1,0 0,6a3,3 0 1,0 0,-6zM12,3v3M12,18v3M3,12h3M18,12h3M5.6,5.6l2.1,2.1M16.3,16.3l2.1,2.1M5.6,18.4l2.1,-2.1M16.3,7.7l2.1,-2.1",
    )

    private fun outline(name: String, path: String): ImageVector = SettingsIcons.outline(name, path)
}
