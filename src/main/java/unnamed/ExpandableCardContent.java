/*
 * Composable body for an expandable card header. It renders a HeaderRow whose collapsed flag is
 * the inverse of the shared expanded state, wires in a remembered toggle action, and passes the
 * card's icon, content, alignment, label and size to the expanded section.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ExpandableCardContent implements ComposableContent {
    public final String $title;
    public final String $subtitle;
    public final MutableState $expanded;
    public final String $icon;
    public final SuspendFunction2 $content;
    public final boolean $contentAlignment;
    public final String $label;
    public final float $contentDescription;

    public ExpandableCardContent(String title, String subtitle, MutableState expanded, String icon, SuspendFunction2 content, boolean contentAlignment, String label, float contentDescription) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$expanded = expanded;
        this.$icon = icon;
        this.$content = content;
        this.$contentAlignment = contentAlignment;
        this.$label = label;
        this.$contentDescription = contentDescription;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        // When R returns false for the flags in obj4, the whole body is skipped and the group is
        // closed.
        if (composer.shouldExecute((intValue & 129) != 128, intValue & 1)) {
            Collapse collapse = CollapseDefaults.DEFAULT;
            MutableState mutableState = this.$expanded;
            boolean collapsed = !((Boolean) mutableState.getValue()).booleanValue();
            // A new PanelAction is built only when the expanded state object itself changes or
            // nothing is remembered yet. Otherwise the same action instance survives
            // recompositions.
            boolean changed = composer.changed(mutableState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PanelAction(mutableState, (byte) 12);
                composer.updateRememberedValue(rememberedValue);
            }
            // The expanded section is wrapped under a fixed key and receives the same expanded
            // state, so the header and the body read one source of truth.
            HeaderRows.HeaderRow(this.$title, collapse, null, collapsed, this.$subtitle, false, (ActionCallback3) rememberedValue, ObjectUtils.composableLambda(1429365630, new ExpandedContent(this.$icon, this.$content, this.$contentAlignment, this.$label, this.$contentDescription, mutableState), composer), composer, 12582960, 36);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
