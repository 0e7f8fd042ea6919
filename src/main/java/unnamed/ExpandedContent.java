/*
 * The expandable card's open section (ExpandableCardContent hands it to the header as its body; held
 * nowhere in the tree): while the shared expanded state holds true, the card's label (when it has one)
 * and then its content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Invoked by Compose with the composer and the changed flags. It reads the shared expanded state
 * on each run, so the body recomposes when that state flips.
 */
public final class ExpandedContent implements Function2 {
    public final String icon;
    public final SuspendFunction2 content;
    public final boolean contentAlignment;
    public final String label;
    public final float contentDescription;
    public final MutableState expanded;

    public ExpandedContent(String icon, SuspendFunction2 content, boolean contentAlignment, String label, float contentDescription, MutableState expanded) {
        this.icon = icon;
        this.content = content;
        this.contentAlignment = contentAlignment;
        this.label = label;
        this.contentDescription = contentDescription;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute is given whether the low two bits of changed differ from 2, and bit 0.
        // When it answers false, skipToGroupEnd keeps what was composed before and nothing below
        // runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (((Boolean) expanded.getValue()).booleanValue()) {
                // Each branch opens a replace group with its own key. This lets the composer tell
                // the expanded and collapsed shapes, and the label and no-label shapes, apart. The
                // empty groups in the else branches keep every start matched by one
                // endReplaceGroup.
                composer.startReplaceGroup(1429365631);
                // A null or empty label shows nothing, and the content follows directly.
                if (label != null && !label.isEmpty()) {
                    composer.startReplaceGroup(1429365632);
                    TextLabel.show(label, TextAlign.SUPPORTING, null, AppColors.muted, 0, null, composer, 0, 52);
                } else {
                    composer.startReplaceGroup(1429365633);
                }
                composer.endReplaceGroup();
                // The content is called with changed 0 inside the outer group, so it appears only
                // while expanded holds true.
                content.invoke(composer, 0);
            } else {
                composer.startReplaceGroup(1429365634);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
