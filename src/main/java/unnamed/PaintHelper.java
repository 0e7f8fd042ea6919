/*
 * Stateless helper, shared through INSTANCE, that reads and sets a Paint's color and blend mode.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHelper {
    public static final PaintHelper INSTANCE = new PaintHelper();

    public final long readColor(Paint paint) {
        int i = TimeDefaults.defaultValue;
        long colorLong = paint.getColorLong();
        // The low six bits of the color long stay as they are when below 16. Otherwise they are
        // raised by one and the other bits are left untouched, so low bits 20 become 21.
        long j = colorLong & 63;
        if (j < 16) {
            return colorLong;
        }
        return (colorLong & (-64)) | (j + 1);
    }

    public final void applyBlendMode(Paint paint, int i) {
        paint.setBlendMode(BlendModes.toBlendMode(i));
    }

    public final void applyColor(Paint paint, long j) {
        paint.setColor(TokenSplitter.toColorInt(j));
    }
}
