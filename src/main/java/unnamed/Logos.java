/*
 * The app's logo, drawn where the onboarding and guide screens show it (heroLogo, and
 * CodeInputs.appLogo / brandMark beside the app's name). The logo's art is not in the tree, so
 * each is a plain placeholder of the logo's size: a square in the accent colour with rounded
 * corners. heroLogo is 64 dp, 40 dp when compact (default bits: 1 modifier, 2 compact).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Logos {
    private Logos() {
    }

    public static void heroLogo(Modifier modifier, boolean compact, Composer composer, int changed, int defaults) {
        Modifier used = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        boolean small = (defaults & 2) == 0 && compact;
        mark(small ? 40.0F : 64.0F, used, composer);
    }

    /** The placeholder mark: an accent square of the given size in dp, its corners rounded by a fifth. */
    static void mark(float size, Modifier modifier, Composer composer) {
        Modifier box = ComposeBridges.background(ComposeBridges.size(modifier == null ? Modifier.Companion : modifier, size),
                ColorTheme.accent, ComposeBridges.roundedCornerShape(size / 5.0F));
        ComposeOutlines.Box(box, composer, 0);
    }
}
