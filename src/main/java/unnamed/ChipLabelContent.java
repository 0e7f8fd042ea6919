/*
 * R8 lambda class: what a chip draws inside, remembered as its content (invoked with the composer
 * and the change flags). Built with an icon, a modifier and a size, it is the upsell gates' chip
 * label (BrowseGateKt.ChipLabel, under the colour it provides): the icon at that size. Built with
 * the selected flag and an option (kind 1), it is an option chip's label (ScreenContentLambda's
 * variant 0): the option's label on one line in the caption style, in the primary text colour
 * when selected and the secondary one otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLabelContent implements Function2 {
    public final ImageVector icon;
    public final Modifier modifier;
    public final float size;
    public final boolean selected;
    public final OptionItem item;
    public final byte kind;

    public ChipLabelContent(ImageVector icon, Modifier modifier, float size) {
        this.icon = icon;
        this.modifier = modifier;
        this.size = size;
        this.selected = false;
        this.item = null;
        this.kind = 0;
    }

    public ChipLabelContent(boolean selected, OptionItem item, byte kind) {
        this.icon = null;
        this.modifier = null;
        this.size = 0.0F;
        this.selected = selected;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (item == null) {
                ComposeOutlines.Icon(icon, null, ComposeBridges.size(modifier, size), composer, 48, 0);
            } else {
                TextLabel.Text(item.label, TextStyles.caption, null, selected ? ColorTheme.primaryText : ColorTheme.secondaryText,
                        1, null, composer, 0, 36);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
