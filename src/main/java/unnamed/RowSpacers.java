/*
 * The guide summary's filler: an empty Spacer on the given modifier (a weight, so the count moves to
 * the row's end when there is no note).
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RowSpacers {
    private RowSpacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
