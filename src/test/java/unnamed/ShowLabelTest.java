/*
 * Renders AppUtils.ShowLabel in a ComposeView inside a Robolectric activity with native graphics,
 * finds the label's node by its text, and measures the label's ink by drawing the view to a
 * bitmap. The focus flag is snapshot state read inside the composable body, so setting it and
 * settling recomposes the label. The darkest pixel in the same bounds is then sampled again.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.settle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** AppUtils.ShowLabel (a row's second label) in an activity: light ink on a plain row, dark ink once the row is focused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowLabelTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    @SuppressWarnings("unchecked")
    public void labelInkDarkensWhenItsRowIsFocused() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The body reads this state, so the composition depends on it; under structural equality,
        // changing false to true triggers a recomposition.
        MutableState<Boolean> focused = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // A square background (corner radius zero) in ColorTheme.primaryText, passed as the
        // label's modifier.
        Modifier onLight = ComposeBridges.background(Modifier.Companion, ColorTheme.primaryText, ComposeBridges.roundedCornerShape(0.0F));
        Function2<Object, Object, Object> body = (c, changed) -> {
            AppUtils.ShowLabel("S2 E5", onLight, focused.getValue(), (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        settle();
        // The unmerged tree keeps the text node separate, so its own bounds are used rather than a
        // merged parent's.
        SemanticsNode label = find(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), "S2 E5");
        assertTrue("the label is on screen", label != null);
        Rect bounds = label.getBoundsInRoot();
        int plain = darkest(view, bounds);
        // Even the darkest pixel stays above 0x60 green, so the text is light on the plain row.
        assertTrue(Integer.toHexString(plain), plain > 0x60);

        focused.setValue(true);
        settle();
        int onFocus = darkest(view, bounds);
        assertTrue(Integer.toHexString(onFocus), onFocus < 0x40);
    }

    /**
     * Depth-first and parent before children; returns the first node whose Text list has an entry
     * equal to the wanted text, or null if none does.
     */
    private static SemanticsNode find(SemanticsNode node, String wanted) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object t : (List<?>) node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (wanted.equals(t.toString())) return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = find(child, wanted);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The lowest green value inside the bounds: the ink of the text over the white background. */
    private static int darkest(ComposeView view, Rect r) {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        // Starts at 0xFF, so empty bounds read as the lightest value.
        int min = 0xFF;
        for (int x = (int) r.getLeft(); x < (int) r.getRight(); x++) {
            for (int y = (int) r.getTop(); y < (int) r.getBottom(); y++) {
                // Shifting right by 8 and masking keeps the green byte, e.g. 0xFF336699 gives
                // 0x66.
                min = Math.min(min, bmp.getPixel(x, y) >> 8 & 0xFF);
            }
        }
        return min;
    }
}
