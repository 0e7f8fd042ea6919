/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: G(argb) packs a long ARGB colour as a Compose colour (ColorKt.Color), F(argb) an int one.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class sa {
    private sa() {
    }

    public static long G(long argb) {
        return ColorKt.Color(argb);
    }

    public static long F(int argb) {
        return ColorKt.Color(argb);
    }
}
