/*
 * What ScreenContentRenderer's divider (case 4) paints with: the brush of a full-width rule.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

public final class BrushHolder {
    public final Brush brush;

    public BrushHolder(Brush brush) {
        this.brush = brush;
    }
}
