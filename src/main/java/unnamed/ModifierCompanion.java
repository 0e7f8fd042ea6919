/*
 * The empty Modifier (Modifier.Companion) under the names the callers use; every modifier chain
 * of the app starts from it.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {
    }

    public static final Modifier.Companion INSTANCE = Modifier.Companion;

    public static final Modifier.Companion modifier = Modifier.Companion;

    public static final Modifier.Companion companion = Modifier.Companion;

    public static final Modifier.Companion EMPTY = Modifier.Companion;

    public static final Modifier.Companion base = Modifier.Companion;

    public static final Modifier.Companion DEFAULT = Modifier.Companion;

    public static final Modifier.Companion instance = Modifier.Companion;

    public static final Modifier.Companion empty = Modifier.Companion;
}
