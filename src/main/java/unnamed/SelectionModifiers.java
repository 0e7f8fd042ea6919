/*
 * The highlight of the chosen row in the player's options panel (PlayerSettingsKt.choiceModifier and
 * the audio sync row): a light rounded wash behind the row. The tree holds the calls, not the look.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class SelectionModifiers {
    private SelectionModifiers() {
    }

    public static Modifier selected(Modifier modifier) {
        return ComposeBridges.background(ab7.s(modifier, tk7.b), sa.G(0x33FFFFFFL), oz0.f);
    }
}
