/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: the size modifiers (SizeKt): fields a, b, c fill the max width, height and size; a(m,
 * fraction) fills the max width, c(m, h) sets the height, i(m, w) the width, g(m, s) the size,
 * h(m, w, h) width and height, e(m, min, max, mask) heightIn (all in dp).
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class q76 {
    private q76() {
    }

    public static final Modifier a = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);

    public static final Modifier b = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);

    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

    public static Modifier a(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier c(Modifier modifier, float height) {
        return ComposeBridges.height(modifier, height);
    }

    public static Modifier i(Modifier modifier, float width) {
        return ComposeBridges.width(modifier, width);
    }

    public static Modifier g(Modifier modifier, float size) {
        return ComposeBridges.size(modifier, size);
    }

    public static Modifier h(Modifier modifier, float width, float height) {
        return ComposeBridges.size(modifier, width, height);
    }

    /** heightIn(min, max) in dp; defaults bit 1 / 2 leaves min / max unspecified. */
    public static Modifier e(Modifier modifier, float min, float max, int defaults) {
        return SettingsBridges.heightIn(modifier, min, max, defaults);
    }
}
