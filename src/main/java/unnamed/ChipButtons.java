/*
 * A chip drawn from a remembered content lambda (ScreenContentLambda's option row): the app's
 * focusable surface (SurfaceRow.Surface) in the pill shape, in the given container colour, ringed
 * while selected, reporting its focus to the listener, with the content drawn inside. The style is
 * how the surface shows focus (ChipStyle.Fill: light while focused). Default bits as the callers
 * pass them: 8 no icon, 64 no long-click action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ChipButtons {
    private ChipButtons() {
    }

    public static void render(Action onClick, Modifier modifier, ChipStyle style, Object icon, long containerColor, boolean selected,
                              Object onLongClick, ValueCallback onFocusChanged, ComposableLambdaImpl content, Composer composer,
                              int changed, int defaults) {
        composer.startReplaceGroup(1405518231);
        boolean clickChanged = composer.changed(onClick);
        Object click = composer.rememberedValue();
        if (clickChanged || click == Composer.Companion.getEmpty()) {
            click = (Function0) () -> {
                onClick.run();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(click);
        }
        Function1 focusListener = onFocusChanged instanceof Function1 ? (Function1) onFocusChanged : null;
        Function4 inside = ComposeOutlines.rememberComposableLambda(1405518232,
                (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> content.invoke((Composer) c, 0), composer);
        SurfaceRow.Surface((Function0) click, modifier, Direction.Fill, SurfaceColor.pill, containerColor, selected, null,
                focusListener, inside, composer, 0, focusListener == null ? 192 : 64);
        composer.endReplaceGroup();
    }
}
