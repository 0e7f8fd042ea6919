/*
 * The icon slots of the guide summary's total rows (GuideSectionUi.GuideSummary: TV channels, events,
 * all): an outlined dot, in the secondary text colour for the channel and event totals and the primary
 * one for the grand total (the match rows' dots are filled in their status colour).
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountIcons {
    private CountIcons() {
    }

    public static final Function2 tvChannels = dot(ColorTheme.secondaryText);
    public static final Function2 events = dot(ColorTheme.secondaryText);
    public static final Function2 all = dot(ColorTheme.primaryText);

    private static Function2 dot(long color) {
        return (Function2<Object, Object, Object>) (c, changedArg) -> {
            Composer composer = (Composer) c;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                GuideSectionUi.ColorDot(color, true, composer, 48, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
    }
}
