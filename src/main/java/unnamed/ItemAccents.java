/*
 * The leading icons of the account dialogs' decisive rows (SettingsRecoveryContent): delete on the
 * delete dialog's Delete, a check on the recovery dialog's "I've saved it" (SettingsIcons' placeholders).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ItemAccents {
    public static final ImageVector deleteAccent = SettingsIcons.delete;
    public static final ImageVector confirmAccent = SettingsIcons.confirm;

    private ItemAccents() {
    }
}
