/*
 * One entry of the shell's tab row, as HomeScreenContent builds the list: the key the row reports
 * when the entry is chosen and compares with the selected key (a TabKind name, or RENEW, UPDATE,
 * PROFILE), and what the entry shows: a label, an icon, or a composable of its own (the renewal,
 * update and profile entries). The last constructor argument is the compiled constructor's default
 * mask: bit 2 leaves the label out, 4 the icon, 8 the content; bit 16 defaults a further property
 * that no code in the tree reads (only the Verso View entry leaves it unset), so it is not kept here.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

public final class TabItem {
    public final String key;
    public final String label;
    public final ImageVector icon;
    public final Function2 content;

    public TabItem(String key, String label, ImageVector icon, Function2 content, int defaults) {
        this.key = key;
        this.label = (defaults & 2) != 0 ? null : label;
        this.icon = (defaults & 4) != 0 ? null : icon;
        this.content = (defaults & 8) != 0 ? null : content;
    }
}
