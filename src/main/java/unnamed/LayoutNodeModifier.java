/*
 * Describes styled text as a modifier element. d creates a StyledTextNode from the stored
 * settings, and f later pushes new settings into an existing node while tracking which kinds of
 * change happened. Content changes (text or spans) and layout changes reset the node's
 * TextLayoutCache; only attached nodes then get semantics, measurement and draw invalidations.
 * equals covers request, config, params, rows, cols and the listener; hashCode leaves out the listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutNodeModifier extends y14 {
    public final StyledText request;
    public final TextStyleSpec config;
    public final FontResolver params;
    public final int rows;
    public final int cols;
    public final LayoutListener listener;

    public LayoutNodeModifier(StyledText styledText, TextStyleSpec textStyleSpec, FontResolver fontResolver, int i, int i2, LayoutListener layoutListener) {
        this.request = styledText;
        this.config = textStyleSpec;
        this.params = fontResolver;
        this.rows = i;
        this.cols = i2;
        this.listener = layoutListener;
    }

    /**
     * Always turns on wrapText and limitCols; f sets both back to true if they were ever cleared.
     */
    @Override // unnamed.y14
    public final ModifierNode d() {
        StyledTextNode styledTextDrawNode = new StyledTextNode();
        styledTextDrawNode.request = this.request;
        styledTextDrawNode.config = this.config;
        styledTextDrawNode.params = this.params;
        styledTextDrawNode.rows = this.rows;
        styledTextDrawNode.wrapText = true;
        styledTextDrawNode.cols = this.cols;
        styledTextDrawNode.limitCols = true;
        styledTextDrawNode.listener = this.listener;
        return styledTextDrawNode;
    }

    /**
     * The listener is part of equality, and request is compared with its own equals rather
     * than av2.q.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutNodeModifier)) {
            return false;
        }
        LayoutNodeModifier modifier = (LayoutNodeModifier) obj;
        if (this.request.equals(modifier.request) && Intrinsics.areEqual(this.config, modifier.config) && Intrinsics.areEqual(this.params, modifier.params)) {
            if (this.rows == modifier.rows) {
                if (this.cols == modifier.cols && Intrinsics.areEqual(this.listener, modifier.listener)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Order matters here: the draw and layout comparisons read the node's old config, so they must
     * run before config is overwritten.
     */
    @Override // unnamed.y14
    public final void f(ModifierNode modifierNode) {
        StyledTextNode styledTextDrawNode = (StyledTextNode) modifierNode;
        TextStyleSpec textStyleSpec = styledTextDrawNode.config;
        TextStyleSpec textStyleSpec2 = this.config;
        // A draw-only change is flagged when the config reference differs and drawEquals reports a
        // style difference; identical references skip the check.
        boolean changed = textStyleSpec2 != textStyleSpec ? !textStyleSpec2.style.drawEquals(textStyleSpec.style) : false;
        StyledText layoutRequest = styledTextDrawNode.request;
        boolean changed2 = !Intrinsics.areEqual(layoutRequest.text, this.request.text);
        StyledText type = styledTextDrawNode.request;
        boolean changed3 = !Intrinsics.areEqual(type.spans, this.request.spans);
        // request is replaced only when text or spans differ; otherwise the node keeps its
        // instance.
        boolean changed4 = changed2 || changed3;
        if (changed4) {
            styledTextDrawNode.request = this.request;
        }
        // Only a text change clears substitution; a change to spans alone keeps it.
        if (changed2) {
            styledTextDrawNode.substitution = null;
        }
        // This must read the old config before it is replaced on the next line.
        boolean z3 = !styledTextDrawNode.config.layoutEquals(textStyleSpec2);
        styledTextDrawNode.config = textStyleSpec2;
        // Each following setting marks a layout change only when it actually differs.
        if (!styledTextDrawNode.limitCols) {
            styledTextDrawNode.limitCols = true;
            z3 = true;
        }
        int i = styledTextDrawNode.cols;
        int maxWidth = this.cols;
        if (i != maxWidth) {
            styledTextDrawNode.cols = maxWidth;
            z3 = true;
        }
        if (!styledTextDrawNode.wrapText) {
            styledTextDrawNode.wrapText = true;
            z3 = true;
        }
        FontResolver fontResolver = styledTextDrawNode.params;
        FontResolver fontResolver2 = this.params;
        if (!Intrinsics.areEqual(fontResolver, fontResolver2)) {
            styledTextDrawNode.params = fontResolver2;
            z3 = true;
        }
        int i2 = styledTextDrawNode.rows;
        int spacing = this.rows;
        if (i2 != spacing) {
            styledTextDrawNode.rows = spacing;
            z3 = true;
        }
        LayoutListener layoutListener = styledTextDrawNode.listener;
        LayoutListener layoutListener2 = this.listener;
        if (!Intrinsics.areEqual(layoutListener, layoutListener2)) {
            styledTextDrawNode.listener = layoutListener2;
            z3 = true;
        }
        // Copies every node setting into the layout cache and drops the cached paragraph, result,
        // sizes, constraints and overrides, so the next measurement starts fresh.
        if (changed4 || z3) {
            TextLayoutCache layoutCache = styledTextDrawNode.getLayoutCache();
            StyledText styledText = styledTextDrawNode.request;
            TextStyleSpec textStyleSpec3 = styledTextDrawNode.config;
            FontResolver fontResolver3 = styledTextDrawNode.params;
            int i3 = styledTextDrawNode.rows;
            boolean z4 = styledTextDrawNode.wrapText;
            int i4 = styledTextDrawNode.cols;
            boolean z5 = styledTextDrawNode.limitCols;
            LayoutListener layoutListener3 = styledTextDrawNode.listener;
            layoutCache.request = styledText;
            layoutCache.setConfig(textStyleSpec3);
            layoutCache.params = fontResolver3;
            layoutCache.rows = i3;
            layoutCache.wrapText = z4;
            layoutCache.cols = i4;
            layoutCache.limitCols = z5;
            layoutCache.overrides = null;
            layoutCache.listener = layoutListener3;
            // Shifts earlier flag bits up two places and sets bit 1; flags of 1 become 6.
            layoutCache.stateFlags = layoutCache.stateFlags << 2 | 2L;
            layoutCache.paragraph = null;
            layoutCache.layoutResult = null;
            layoutCache.lastWidth = -1;
            layoutCache.lastHeight = -1;
            layoutCache.lastConstraints = null;
        }
        // A detached node keeps its new settings but gets no invalidation calls.
        if (styledTextDrawNode.attached) {
            // Semantics are refreshed for content changes, or for draw-only changes when a
            // layoutCallback is set.
            if (changed4 || (changed && styledTextDrawNode.layoutCallback != null)) {
                SemanticsInvalidation.invalidateSemantics(styledTextDrawNode);
            }
            if (changed4 || z3) {
                MeasureInvalidation.invalidateMeasurement(styledTextDrawNode);
                DrawInvalidation.invalidateDraw(styledTextDrawNode);
            }
            // A draw-only change redraws without remeasuring.
            if (changed) {
                DrawInvalidation.invalidateDraw(styledTextDrawNode);
            }
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 961 is 31 squared and 28629151 is 31 to the fifth power. The fixed true and the +1 add
        // constants, and the listener is left out, which stays consistent with equals.
        int i2 = (((this.request.hashCode() * 31) + this.config.hashCode()) * 31 + this.params.hashCode()) * 961;
        return ((BoolHash.mix(IntHash.mix(this.rows, i2, 31), 31, true) + this.cols) * 31 + 1) * 28629151;
    }
}
