/*
 * The series provider row's marks (SportsRowLambda's default kind): a dot before the provider, filled
 * for the series' default provider and hollow otherwise (dark on a focused row), and which stream tags
 * get a chip of their own (all but 4K, which has its badge).
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.EnumSet;
import java.util.Set;

public final class QualityTags {
    public static final Set<StreamTag> ALLOWED = EnumSet.complementOf(EnumSet.of(StreamTag.UHD_4K));

    private QualityTags() {
    }

    public static void indicator(boolean isDefault, boolean focused, Composer composer, int changed) {
        long color = focused ? ColorTheme.focusedText : isDefault ? ColorTheme.accent : ColorTheme.outline;
        Modifier dot = ComposeBridges.size(Modifier.Companion, 8.0F);
        dot = isDefault ? ComposeBridges.background(dot, color, RoundedCornerShapeKt.getCircleShape())
                : ComposeBridges.border(dot, 1.0F, color, RoundedCornerShapeKt.getCircleShape());
        ComposeOutlines.Box(dot, composer, 0);
    }
}
