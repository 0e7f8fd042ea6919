/*
 * A string resource read in composition, under the name ScreenContentRenderer's help pages use
 * (compose's stringResource).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ScreenScaffoldText {
    private ScreenScaffoldText() {
    }

    public static String getStringRes(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
