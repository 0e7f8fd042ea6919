/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a(arrangement, alignment, composer, changed) is a column's measure policy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class bj0 {
    private bj0() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
