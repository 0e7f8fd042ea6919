/*
 * The texts of a list row as the rows LazyTask restarts (MediaUtils.ListItemTV, ComposeUtils.OptionRow)
 * lay them out: a padded row whose first part takes the width, holding the title (body style) over an
 * optional second line (caption), and an optional value at the end (caption). The colours are the
 * content colour the row's surface gives (light, dark while focused).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

final class RowTexts {
    private RowTexts() {
    }

    static void lines(Composer composer, String title, String subtitle, String value) {
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                Alignment.Companion.getCenterVertically(), composer, 0), ComposeBridges.paddingSymmetric(Modifier.Companion, 16.0F, 10.0F, 0));
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                composer, 0), ComposeBridges.layoutWeight(1.0F, true));
        TextLabel.Text(title, TextStyles.body, null, 0L, 1, null, composer, 0, 40);
        if (subtitle != null) {
            composer.startReplaceGroup(1771592011);
            TextLabel.Text(subtitle, TextStyles.caption, null, 0L, 1, null, composer, 0, 40);
        } else {
            composer.startReplaceGroup(1771592012);
        }
        composer.endReplaceGroup();
        composer.endNode();
        if (value != null) {
            composer.startReplaceGroup(1771592013);
            TextLabel.Text(value, TextStyles.caption, null, 0L, 1, null, composer, 0, 40);
        } else {
            composer.startReplaceGroup(1771592014);
        }
        composer.endReplaceGroup();
        composer.endNode();
    }
}
