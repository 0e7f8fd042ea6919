/*
 * The matching workspace row's name cell under SuggestionRowLambda's name: the same cell as the provider
 * guide row's (MeasureScope1.weighted).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ChannelProgress {
    private ChannelProgress() {
    }

    public static void bar(WorkspaceRowItem row, long color, Modifier modifier, Composer composer, int changed) {
        MeasureScope1.weighted(row, color, modifier, composer, changed);
    }
}
