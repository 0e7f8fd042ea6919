/*
 * The workspace channel's name cell in a provider guide row (SportsRowLambda's kind 4): the channel's
 * name on one line, in the row's colour, taking the weighted space it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class MeasureScope1 {
    private MeasureScope1() {
    }

    public static void weighted(WorkspaceRowItem row, long color, Modifier modifier, Composer composer, int changed) {
        TextLabel.show(row.name, TextStyles.title, modifier, color, 1, null, composer, 24576, 32);
    }
}
