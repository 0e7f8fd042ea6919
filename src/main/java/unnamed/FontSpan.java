/*
 * Changes a TextPaint the same way for both drawing and measuring: kind 0 applies a String as font
 * feature settings, and any other kind applies a Typeface. Applying the same change in both hooks
 * keeps measured text and drawn text consistent.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    /**
     * When kind is 0, value must be a String; for any other kind it must be a Typeface, or the
     * cast throws ClassCastException.
     */
    public final byte kind;
    public final Object value;

    public FontSpan(Object obj, byte b2) {
        this.kind = b2;
        this.value = obj;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateDrawState(TextPaint textPaint) {
        byte b2 = this.kind;
        Object obj = this.value;
        switch (b2) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                break;
            default:
                textPaint.setTypeface((Typeface) obj);
                break;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        byte b2 = this.kind;
        Object obj = this.value;
        switch (b2) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                break;
            default:
                textPaint.setTypeface((Typeface) obj);
                break;
        }
    }
}
