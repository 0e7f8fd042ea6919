/*
 * The content of ToggleLabelContent's kind 0 row, run under the row's provided content colour: the
 * leading icon, the label in that colour on one line, then the trailing icon, each as a child of
 * the row the caller opened. It is the composable lambda handed to rememberComposableLambda, so it
 * receives the composer and the changed flags and skips when the caller says nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class lt0 implements Function2 {
    public final ImageVector leading;
    public final String label;
    public final long color;
    public final ImageVector trailing;

    public lt0(ImageVector leading, String label, long color, ImageVector trailing) {
        this.leading = leading;
        this.label = label;
        this.color = color;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposeOutlines.Icon(this.leading, null, null, composer, 48, 4);
            TextLabel.Text(this.label, TextStyles.label, null, this.color, 1, null, composer, 0x6000, 36);
            ComposeOutlines.Icon(this.trailing, null, null, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
