/*
 * Composes the status chip into a ComposeView inside a Robolectric activity, then samples its
 * drawn pixels before and after a state flip. The focused flag lives in snapshot state read inside
 * the composable body, so setting it recomposes the chip. find locates the label in the semantics
 * tree, and the probe point is taken from the label's bounds, so it follows the chip wherever
 * layout places it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.settle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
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

/** The status chip (DecoderUtils.StatusChip) drawn in an activity: its box turns light when it takes focus. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusChipTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    @SuppressWarnings("unchecked")
    public void chipShowsItsLabelAndTurnsLightWhenFocused() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        MutableState<Boolean> focused = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // focused.getValue() is read inside the body, so the composition subscribes to it and the
        // later setValue(true) triggers a recomposition.
        Function2<Object, Object, Object> body = (c, changed) -> {
            DecoderUtils.StatusChip("HEVC", null, false, focused.getValue(), (Composer) c, 0, 2);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        // The cast through Object lets the untyped Function2 pass where setContent expects the
        // typed content lambda.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        settle();
        // The ComposeView's first child is its Compose root; the unmerged tree keeps the label's
        // text on its own node, so the bounds found are the text's and not the whole chip's.
        SemanticsNode label = find(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), "HEVC");
        assertTrue("the label is on screen", label != null);
        Rect text = label.getBoundsInRoot();
        // A point inside the chip's box, left of the label (in its padding).
        int x = (int) text.getLeft() - 2;
        int y = (int) ((text.getTop() + text.getBottom()) / 2);
        // Java reads 0xFF2C2C2E as a negative int, the same signed form getPixel returns, so the
        // two compare directly.
        assertEquals(0xFF2C2C2E, pixel(view, x, y));

        focused.setValue(true);
        settle();
        // 0xFFFFFFFF is opaque white, -1 as a Java int.
        assertEquals(0xFFFFFFFF, pixel(view, x, y));
    }

    /**
     * Depth-first with a node checked before its children; returns the first node whose Text list
     * holds an entry equal to wanted, or null when none does.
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

    private static int pixel(View view, int x, int y) {
        // A fresh ARGB_8888 bitmap is drawn on every call, so each read reflects the latest state;
        // the view must already have a non-zero size or createBitmap throws.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp.getPixel(x, y);
    }
}
