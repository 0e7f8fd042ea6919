/*
 * fromArgb(argb): a Compose colour (its packed long) from a 32-bit ARGB value, as ColorKt.Color(int).
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static long fromArgb(int argb) {
        return ColorKt.Color(argb);
    }
}
