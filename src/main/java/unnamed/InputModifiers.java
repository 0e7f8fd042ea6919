/*
 * The look of the account page's code field (LinkSettingsSection): full width, a rounded outline on
 * the deep surface, 12 of padding, tagged "field:code".
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

public final class InputModifiers {
    private InputModifiers() {
    }

    public static Modifier decorate(Modifier modifier) {
        Modifier outlined = ComposeBridges.border(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F, ColorTheme.outline, ComposeBridges.roundedCornerShape(8.0F));
        return TestTagKt.testTag(ComposeBridges.paddingAll(ComposeBridges.background(outlined, ColorTheme.deepSurface, ComposeBridges.roundedCornerShape(8.0F)),
                12.0F), "field:code");
    }
}
