/*
 * The About page (Dest$About, opened by the General tab's About item; ScreenRouter draws it as
 * MainScreens.aboutScreen(versionName, ...), held in no file): under the tab row, the app's name and the
 * version name MainActivity read from the package ("" where the package gives none). The tree holds no
 * other About text. Written lowered, like the screens beside it.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

public final class MainScreens {
    private MainScreens() {
    }

    public static void aboutScreen(String versionName, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(1164127530);
        Modifier screen = ComposeBridges.padding(SizeKt.fillMaxSize(modifier != null ? modifier : Modifier.Companion, 1.0F), 48.0F, 24.0F, 48.0F, 24.0F, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F), Alignment.Companion.getStart(), composer, 0), screen);
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.app_name, composer, 0), TextStyles.TITLE, null, ColorTheme.primaryText, 1, null,
                composer, 0, 4 | 32);
        TextLabel.Text(versionName, TextStyles.CAPTION, null, ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
