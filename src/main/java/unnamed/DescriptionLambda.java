/*
 * Restart block of GuideSectionUi.LabelRow: draws the four-column table row again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * A Compose restart lambda: it keeps the arguments LabelRow was last called with, and each invoke
 * with a composer calls LabelRow again with those same four texts and the header and accent flags.
 */
public final class DescriptionLambda implements BiCallback {
    private final String first;
    private final String second;
    private final String third;
    private final String fourth;
    private final boolean header;
    private final boolean accent;
    private final int changed;
    private final int defaults;

    public DescriptionLambda(String first, String second, String third, String fourth, boolean header, boolean accent, int changed, int defaults) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.header = header;
        this.accent = accent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into the saved changed flags forces the row to redraw instead of skipping;
        // defaults passes on which arguments took their default value.
        GuideSectionUi.LabelRow(first, second, third, fourth, header, accent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
