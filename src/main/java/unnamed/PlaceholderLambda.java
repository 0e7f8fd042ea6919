/*
 * The settings text field's decoration (LabeledTextField's decorationBox): the field's outlined surface
 * (accent outline while focused) holding the placeholder in the secondary text colour while the value is
 * empty, then the inner field itself, one over the other.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PlaceholderLambda implements Function3 {
    public final boolean emphasized;
    public final boolean focused;
    public final String value;
    public final String placeholder;
    public final TextStyle style;

    public PlaceholderLambda(boolean emphasized, boolean focused, String value, String placeholder, TextStyle style) {
        this.emphasized = emphasized;
        this.focused = focused;
        this.value = value;
        this.placeholder = placeholder;
        this.style = style;
    }

    @Override
    public Object invoke(Object innerField, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        composer.startReplaceGroup(-356274754);
        // The field's surface, as the partner and account code fields draw theirs; the outline takes the accent while focused.
        Modifier surface = ComposeBridges.paddingAll(ComposeBridges.background(ComposeBridges.border(Modifier.Companion, 1.0F, focused ? ColorTheme.accent : ColorTheme.outline,
                ComposeBridges.roundedCornerShape(8.0F)), ColorTheme.deepSurface, ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
        DesignNodes.open(composer, androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false), surface);
        if (value.isEmpty() && !placeholder.isEmpty()) {
            TextLabel.Text(placeholder, style, Modifier.Companion, Palette.SECONDARY_TEXT, 1, null, composer, 0, 32);
        }
        ((Function2) innerField).invoke(composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
