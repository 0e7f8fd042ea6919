/*
 * Restart block of GuideSectionUi.CountRow: draws the count row again (icon, label, note, count).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one GuideSectionUi.CountRow call, so that invoke can replay it with the
 * same count, label, note, emphasis and icon when its scope restarts.
 */
public final class CountLabelLambda implements BiCallback {
    private final int count;
    private final String label;
    private final String note;
    private final boolean strong;
    private final Function2 icon;
    private final int changed;
    private final int defaults;

    public CountLabelLambda(int count, String label, String note, boolean strong, Function2 icon, int changed, int defaults) {
        this.count = count;
        this.label = label;
        this.note = note;
        this.strong = strong;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is never read. The flags come from the capture with the low bit set,
        // so the replay counts as forced. defaults passes through unchanged, so the same omitted
        // parameters keep their defaults.
        GuideSectionUi.CountRow(count, label, note, strong, icon, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
