/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a is the column scope a settings card's content runs in (ColumnScopeInstance).
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class ej0 {
    private ej0() {
    }

    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
