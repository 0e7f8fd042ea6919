/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: the padding outlines in dp: Z(m, start, top, end, bottom, $default mask), Y(m, start,
 * top, end, bottom), X(m, horizontal, vertical, mask), W(m, horizontal, vertical), V(m, all); k is
 * PaddingValues(horizontal, vertical, mask).
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class fx0 {
    private fx0() {
    }

    public static Modifier Z(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeBridges.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier Y(Modifier modifier, float start, float top, float end, float bottom) {
        return ComposeBridges.padding(modifier, start, top, end, bottom, 0);
    }

    public static Modifier X(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    public static Modifier W(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, 0);
    }

    public static Modifier V(Modifier modifier, float all) {
        return ComposeBridges.paddingAll(modifier, all);
    }

    /** PaddingValues(horizontal, vertical) in dp; defaults bit 1 / 2 leaves that pair at 0. */
    public static androidx.compose.foundation.layout.PaddingValues k(float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0F : horizontal;
        float v = (defaults & 2) != 0 ? 0.0F : vertical;
        return ComposeBridges.paddingValues(h, v, h, v);
    }
}
