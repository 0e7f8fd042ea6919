/*
 * Composes the code field for six digits inside a Robolectric activity with native graphics, then
 * feeds it key events as a remote would. After each step it checks three things: the code state
 * that onChange writes, the digits read back from the semantics tree, and the pixel colour near a
 * box's left edge, where the focus ring is expected. Touch mode is off and the window has focus so
 * that the field can take key focus at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.root;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.platform.app.InstrumentationRegistry;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The code field (CodeInputs.codeField) in an activity: the remote's digits fill its boxes up to
 * its length, the ring moves to the box the next digit goes into, Delete takes a digit off, and
 * Enter submits only a complete code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeInputsTest {
    /**
     * Starts the running program around the test and stops it after.
     */
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    /**
     * The ARGB value expected at the edge of the box that waits for the next digit.
     */
    private static final int ACCENT = 0xFF0A84FF;

    @Test
    @SuppressWarnings("unchecked")
    public void digitsFillTheBoxesAndTheRingFollowsTheNextBox() {
        // Out of touch mode, a focus request can land on the field the way remote navigation does.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        // The code lives in snapshot state held by the test: onChange writes it and the body reads
        // it, so each accepted digit recomposes the field with the new value.
        MutableState<String> code = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        // A one-element array so that the lambda can count submissions.
        int[] submitted = {0};
        Function1<String, Unit> onChange = s -> { code.setValue(s); return Unit.INSTANCE; };
        Function0<Unit> onSubmit = () -> { submitted[0]++; return Unit.INSTANCE; };
        Function2<Object, Object, Object> body = (c, changed) -> {
            CodeInputs.codeField(code.getValue(), onChange, onSubmit, null, 6, (Composer) c, 0x6000, 8);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        // Gives the window focus, without which the later focus request and key events would not
        // reach the field.
        controller.windowFocusChanged(true);
        settle();
        view.requestFocus(View.FOCUS_DOWN);
        settle();
        // Assumes a 52 dp step from one box to the next, converted by the display density; at
        // density 1.0 the fourth box starts 156 px right of the first.
        float box = 52.0F * activity.getResources().getDisplayMetrics().density;
        Rect field = focusable(root(view)).getBoundsInRoot();
        // The sample point is the field's vertical middle, one pixel inside each box's left edge,
        // where the ring is drawn rather than the box's inside.
        int y = (int) ((field.getTop() + field.getBottom()) / 2);
        int left = (int) field.getLeft() + 1;
        assertEquals("the first box waits for the first digit", ACCENT, pixel(view, left, y));

        press(view, KeyEvent.KEYCODE_1);
        press(view, KeyEvent.KEYCODE_2);
        // The numpad 3 must count the same as the top-row digits.
        press(view, KeyEvent.KEYCODE_NUMPAD_3);
        assertEquals("123", shown(root(view)));
        // With three digits entered, the ring sits on the box at index 3, that is left + 3 × box.
        assertEquals("the ring moved on to the fourth box", ACCENT, pixel(view, left + (int) (3 * box), y));
        assertNotEquals(ACCENT, pixel(view, left, y));

        // Enter with only three of the six digits filled.
        press(view, KeyEvent.KEYCODE_ENTER);
        assertEquals("an incomplete code is not submitted", 0, submitted[0]);
        // Digits 4, 5 and 6 fill the last three boxes; 7 finds no box left and is dropped.
        for (int key : new int[] {KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7}) {
            press(view, key);
        }
        assertEquals("a seventh digit has no box", "123456", code.getValue());
        assertEquals("123456", shown(root(view)));
        press(view, KeyEvent.KEYCODE_ENTER);
        assertEquals(1, submitted[0]);

        // Delete removes the last digit, and the ring goes back to the sixth box (index 5).
        press(view, KeyEvent.KEYCODE_DEL);
        assertEquals("12345", code.getValue());
        assertEquals("12345", shown(root(view)));
        assertEquals(ACCENT, pixel(view, left + (int) (5 * box), y));
    }

    /**
     * Sends a down and then an up event, as one remote key press, and settles so that the field
     * recomposes before the next check.
     */
    private static void press(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle();
    }

    /**
     * Depth-first search for the first node whose config has the Focused key; it checks only that
     * the key is present, not its value, and returns null when no node has it.
     */
    private static SemanticsNode focusable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getFocused())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = focusable(child);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The digits the boxes show, left to right. */
    private static String shown(SemanticsNode node) {
        // Appends a node's own text before its children's, so the boxes' digits come out in child
        // order.
        StringBuilder out = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object t : (List<?>) node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.append(t);
        }
        for (SemanticsNode child : node.getChildren()) out.append(shown(child));
        return out.toString();
    }

    /**
     * Redraws the whole view into a fresh ARGB_8888 bitmap on every call, so the pixel reflects
     * the latest settled frame.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp.getPixel(x, y);
    }
}
