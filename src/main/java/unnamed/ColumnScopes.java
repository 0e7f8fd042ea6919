/*
 * remaining(): the weight modifier that lets a column's child take the height left over (weight 1,
 * filling), as ColumnScope.weight gives it.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class ColumnScopes {
    private ColumnScopes() {
    }

    public static Modifier remaining() {
        return ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
    }
}
