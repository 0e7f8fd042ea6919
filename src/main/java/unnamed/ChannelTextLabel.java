/*
 * Draws a full-width row box with a rounded, bordered translucent fill. It shows the caption only
 * when subtitle is empty, then runs the supplied content inside the box. invoke reads the content
 * lambda, Composer and change mask, opens the node, and closes it after the content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ChannelTextLabel implements ChannelResolver {
    public final boolean isLarge;
    public final boolean isSelected;
    public final String subtitle;
    public final String caption;
    public final TextStyle style;

    public ChannelTextLabel(boolean isLarge, boolean isSelected, String subtitle, String caption, TextStyle style) {
        this.isLarge = isLarge;
        this.isSelected = isSelected;
        this.subtitle = subtitle;
        this.caption = caption;
        this.style = style;
    }

    @Override // unnamed.ChannelResolver
    public final Object invoke(Object content, Object composer, Object changed) {
        SuspendFunction2 inner = (SuspendFunction2) content;
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        inner.getClass();
        // Low bits clear means no change info was sent, so bit 4 or bit 2 records whether the
        // inner instance changed.
        if ((flags & 6) == 0) {
            flags |= c.changedInstance(inner) ? 4 : 2;
        }
        if (!c.shouldExecute((flags & 19) != 18, flags & 1)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // isLarge picks a height of 60 over 36 and a horizontal padding of 20 over 12.
        Modifier m = ModifierFactory.height(ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0f), (this.isLarge ? 60.0f : 36.0f));
        Shape shape = SurfaceColor.shape;
        Modifier m2 = ComposeBridges.background(ClipKt.clip(m, shape), ColorKt.Color(352321535), RectangleShapeKt.getRectangleShape());
        // Selection doubles the border width from 1 to 2 and switches to the selected border
        // color.
        Modifier m3 = ComposeBridges.border(m2, (this.isSelected ? 2.0f : 1.0f), (this.isSelected ? ColorTheme.accent : ColorTheme.outline), shape);
        Modifier m4 = MediaUtils.paddingSymmetric(m3, (this.isLarge ? 20.0f : 12.0f), 0.0f, 2);
        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
        int hash = Long.hashCode(c.getCompositeKeyHashCode());
        CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
        m4 = ComposedModifierKt.materializeModifier(c, m4);
        ComposeUiNode.Companion.getClass();
        c.startReusableNode();
        if (c.getInserting()) {
            c.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            c.useNode();
        }
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), c, policy);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, locals);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, (Integer) hash);
        ComposeBridges.updaterReconcile(c);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), c, m4);
        // Throws if subtitle is null; a non-empty subtitle opens an empty group, so only the
        // content is drawn.
        if (this.subtitle.length() == 0) {
            c.startReplaceGroup(-1621109206);
            TextLabel.text(this.caption, this.style, null, ColorTheme.secondaryText, 1, null, c, 0x6000, 36);
        } else {
            c.startReplaceGroup(1285288477);
        }
        c.endReplaceGroup();
        // Passes bits 1 to 3 of the mask on to the content.
        inner.invoke(c, flags & 14);
        c.endNode();
        return Unit.INSTANCE;
    }
}
