/*
 * Span with two behaviors chosen by kind: kind 0 shifts the baseline by the font ascent times
 * amount, and other kinds add amount to the horizontal text skew. The same change is applied to
 * both drawing and measuring so that layout matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextSkewSpan extends MetricAffectingSpan {
    public final byte kind;
    public final float amount;
    public TextSkewSpan(float amount, byte kind) {
        super();
        this.kind = kind;
        this.amount = amount;
    }

    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // Paint ascent is negative, so a positive amount raises the text. For example,
                // ascent -21 and amount 0.5 give -10.5, which ceil turns into a shift of -10.
                textPaint.baselineShift = textPaint.baselineShift + ((int) ((float) Math.ceil((double) (textPaint.ascent() * this.amount))));
                return;
            default:
                // The skew is added to any skew already set rather than replacing it.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.amount);
                return;
        }
    }

    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.baselineShift = textPaint.baselineShift + ((int) ((float) Math.ceil((double) (textPaint.ascent() * this.amount))));
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.amount);
                return;
        }
    }
}
