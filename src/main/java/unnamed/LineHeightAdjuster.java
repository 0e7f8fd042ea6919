/*
 * Forces every line the span covers to one fixed height by rewriting the font metrics that Android
 * passes to chooseHeight, keeping the descent in proportion to the old line.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightAdjuster implements LineHeightSpan {
    public final float targetHeight;

    public LineHeightAdjuster(float targetHeight) {
        this.targetHeight = targetHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fmi) {
        int currentHeight = fmi.descent - fmi.ascent;
        // A zero or negative height would make the scale factor divide by zero, so such lines keep
        // their metrics untouched.
        if (currentHeight <= 0) {
            return;
        }
        int desiredHeight = (int) ((float) Math.ceil(this.targetHeight));
        // Scale the descent proportionally, then place the ascent so the line spans the desired height.
        double d = fmi.descent * (double) (desiredHeight * 1.0f / currentHeight);
        fmi.descent = (int) Math.ceil(d);
        // Example: ascent -8, descent 2, target 20.5 gives current 10, desired 21, descent ceil(2
        // * 2.1) = 5 and ascent 5 - 21 = -16, so the line spans exactly 21.
        fmi.ascent = fmi.descent - desiredHeight;
    }
}
