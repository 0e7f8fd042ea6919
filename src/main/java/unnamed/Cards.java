/*
 * The app's card: the focusable surface (SurfaceRow.Surface) under the name the onboarding and
 * account screens use, with the same arguments (onClick, modifier, style, shape, container colour,
 * selected, onLongClick, onFocusChanged, content(box scope, focused)). A card left without a shape
 * (default bit 8) takes the cards' shape, SurfaceColor.surface.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class Cards {
    private Cards() {
    }

    public static void card(Function0 onClick, Modifier modifier, Direction style, Shape shape, long containerColor,
                            boolean selected, Function0 onLongClick, Function1 onFocusChanged, Function4 content,
                            Composer composer, int changed, int defaults) {
        Shape used = (defaults & 8) != 0 || shape == null ? SurfaceColor.surface : shape;
        SurfaceRow.Surface(onClick, modifier, style, used, containerColor, selected, onLongClick, onFocusChanged, content,
                composer, changed, defaults & ~8);
    }
}
