/*
 * A text span that copies a TextDrawStyle onto the paint each time a draw state is updated.
 * EmptyState means plain fill. A StrokeStyle switches the paint to stroking with that style's
 * width, miter, join and cap. Any other style goes to Unreachable.fail.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class DrawStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final TextDrawStyle drawStyle;

    public DrawStyleSpan(TextDrawStyle drawStyle) {
        this.drawStyle = drawStyle;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // A null paint is ignored rather than failing.
        if (tp == null) {
            return;
        }
        if (Equality.areEqual(this.drawStyle, EmptyState.INSTANCE)) {
            tp.setStyle(Paint.Style.FILL);
        } else if (this.drawStyle instanceof StrokeStyle) {
            tp.setStyle(Paint.Style.STROKE);
            StrokeStyle stroke = (StrokeStyle) this.drawStyle;
            tp.setStrokeWidth(stroke.width);
            tp.setStrokeMiter(stroke.miter);
            tp.setStrokeJoin(this.resolveStrokeJoin(stroke.joinType));
            tp.setStrokeCap(this.resolveStrokeCap(stroke.capType));
            // Clears any path effect left on the shared paint, so the stroke is drawn with only
            // the settings above.
            tp.setPathEffect(null);
        } else {
            Unreachable.fail();
        }
    }

    /**
     * Maps 0, 1 and 2 to miter, round and bevel. Any other value falls back to miter.
     */
    private final Paint.Join resolveStrokeJoin(int joinType) {
        Paint.Join join;
        switch (joinType) {
            case 0:
                join = Paint.Join.MITER;
                break;
            case 1:
                join = Paint.Join.ROUND;
                break;
            case 2:
                join = Paint.Join.BEVEL;
                break;
            default:
                join = Paint.Join.MITER;
        }

        return join;
    }

    /**
     * Maps 0, 1 and 2 to butt, round and square. Any other value falls back to butt.
     */
    private final Paint.Cap resolveStrokeCap(int capType) {
        Paint.Cap cap;
        switch (capType) {
            case 0:
                cap = Paint.Cap.BUTT;
                break;
            case 1:
                cap = Paint.Cap.ROUND;
                break;
            case 2:
                cap = Paint.Cap.SQUARE;
                break;
            default:
                cap = Paint.Cap.BUTT;
        }

        return cap;
    }
}
