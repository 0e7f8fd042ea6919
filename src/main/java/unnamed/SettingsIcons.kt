/*
 * The settings rows' icons: edit, refresh and delete (the source page's action rows, RowIcons), a
 * check (the account dialogs' confirm row, ItemAccents) and the chevron (pointing down: an expandable card open) a row or button shows when it opens something further (qk7.q, ButtonIcons.CHEVRON).
 * Their art is not in the tree: plain outlined placeholders on the 24 by 24 canvas of the app's
 * other outlined icons (HomeIcons, IconLibrary).
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser

object SettingsIcons {
    @JvmField
    val edit: ImageVector = outline("edit", "M4,20h4l10,-10l-4,-4l-10,10zM14,6l4,4")

    @JvmField
    val refresh: ImageVector = outline("refresh", "M19,12a7,7 0 1,1 -2,-5M17,3v4h-4")

    @JvmField
    val delete: ImageVector = outline("delete", "M5,7h14M10,7v-2h4v2M7,7l1,13h8l1,-13M10,11v6M14,11v6")

    @JvmField
    val confirm: ImageVector = outline("confirm", "M5,12l5,5l9,-10")

    @JvmField
    val chevron: ImageVector = outline("chevron", "M9,6l6,6l-6,6")

    @JvmField
    val chevronDown: ImageVector = outline("chevronDown", "M6,9l6,6l6,-6")

    internal fun outline(name: String, path: String): ImageVector =
        addStrokedPath(imageVectorBuilder(name, 24f, 24f, 24f, 24f), PathParser().parsePathString(path).toNodes(), null, SolidColor(Color(0xFFB8B8B8)), 1.8f).build()
}
