/*
 * show(step, modifier): the match workspace's loading row while its rows load (a spinner and
 * "Loading…"); the load step carries no text of its own (LoadStep has no members).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProgressViews {
    private ProgressViews() {
    }

    public static void show(LoadStep step, Modifier modifier, Composer composer, int changed) {
        MatchWorkspaceParts.loading(modifier, composer);
    }
}
