/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: q is the chevron a settings row shows when it opens something further
 * (SettingsIcons.chevron).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class qk7 {
    private qk7() {
    }

    public static final ImageVector q = SettingsIcons.chevron;
}
