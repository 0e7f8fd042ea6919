/*
 * Composes a SurfaceRow in a Robolectric activity set up like a TV, then checks its fill, its
 * content text, its focus callback and its click handling. The content lambda receives the focused
 * flag from the surface and changes its label with it, so the semantics texts show whether focus
 * reached the content. Pixels are sampled just inside the clickable node's left edge before and
 * after focus, and the click runs through the node's semantics action rather than a touch event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.root;
import static unnamed.ComposeViews.texts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.annotation.GraphicsMode;

/** The app's focusable surface (SurfaceRow) in an activity: focus fills it light and reaches its content; a click runs onClick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurfaceRowTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    @SuppressWarnings("unchecked")
    public void focusFillsTheSurfaceAndAClickRunsItsAction() {
        // A TV: out of touch mode, the window focused.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        List<Boolean> focusChanges = new ArrayList<>();
        // A one-element array, because Java lambdas can only capture effectively final locals; the
        // lambda increments its single slot.
        int[] clicks = {0};
        Function0<Unit> onClick = () -> { clicks[0]++; return Unit.INSTANCE; };
        // Records every focus change; the later check against List.of(true) means exactly one
        // change, to focused, and no initial false.
        kotlin.jvm.functions.Function1<Boolean, Unit> onFocus = f -> { focusChanges.add(f); return Unit.INSTANCE; };
        // The second argument is the surface's focused flag; choosing the text from it is what
        // shows focus reached the content.
        Function4<Object, Object, Object, Object, Object> content = (scope, focused, c, changed) -> {
            TextLabel.Text(((Boolean) focused) ? "Movies (focused)" : "Movies", TextStyles.body,
                    ComposeBridges.paddingAll(androidx.compose.ui.Modifier.Companion, 12.0F), 0L, 1, null, (Composer) c, 0, 32);
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> body = (c, changed) -> {
            SurfaceRow.Surface(onClick, null, Direction.Fill, ComposeBridges.roundedCornerShape(8.0F), ColorTheme.surface, false,
                    null, onFocus, content, (Composer) c, 0, 66);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        controller.windowFocusChanged(true);
        settle();
        SemanticsNode surface = clickable(root(view));
        Rect bounds = surface.getBoundsInRoot();
        // Three pixels right of the surface's left edge at mid-height falls on the fill, left of
        // the text that sits behind its 12-unit padding.
        int x = (int) bounds.getLeft() + 3;
        int y = (int) ((bounds.getTop() + bounds.getBottom()) / 2);
        assertTrue(texts(root(view)).contains("Movies"));
        assertEquals(0xFF2C2C2E, pixel(view, x, y));

        // Out of touch mode, the view taking focus moves it onto its first focusable: the surface.
        view.requestFocus(View.FOCUS_DOWN);
        settle();
        // Light fill (under the focus indication's faint overlay).
        int focusedPixel = pixel(view, x, y);
        // Only red (bits 16–23) and blue (bits 0–7) are checked against 0xD0, so an off-white fill
        // still passes: 0xFFF0F0F0 passes, while the unfocused 0xFF2C2C2E fails at 0x2C. The
        // message shows the pixel in hex.
        assertTrue(Integer.toHexString(focusedPixel), (focusedPixel >> 16 & 0xFF) > 0xD0 && (focusedPixel & 0xFF) > 0xD0);
        assertTrue(texts(root(view)).contains("Movies (focused)"));
        assertEquals(List.of(true), focusChanges);

        ((Function0<Boolean>) ((AccessibilityAction<?>) clickable(root(view)).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        settle();
        assertEquals(1, clicks[0]);
    }

    /**
     * Depth-first with a parent checked before its children; returns the first node carrying an
     * OnClick action, or null when none does.
     */
    private static SemanticsNode clickable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = clickable(child);
            if (hit != null) return hit;
        }
        return null;
    }

    private static int pixel(View view, int x, int y) {
        // Draws the whole view into a new ARGB_8888 bitmap per sample; a view with zero width or
        // height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp.getPixel(x, y);
    }
}
