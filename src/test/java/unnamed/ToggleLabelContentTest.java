/*
 * Composes a ToggleLabelContent row in a Robolectric activity, then changes its subtitle through
 * snapshot state and checks both the semantics texts and the drawn pixels. The row is built inside
 * the composable body, so reading the state there makes the body recompose when it changes. texts
 * and collect gather every Text entry of the unmerged semantics tree, and draw renders the
 * activity's decor view so the bitmaps from before and after can be compared.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.settle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The first-commit ToggleLabelContent row (title + subtitle) composed in a ComposeView through the mapped runtime. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToggleLabelContentTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    @SuppressWarnings("unchecked")
    public void drawsTitleAndSubtitleAndRedrawsWhenTheSubtitleChanges() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        MutableState<String> subtitle = SnapshotStateKt.mutableStateOf("Recorded yesterday", SnapshotStateKt.structuralEqualityPolicy());
        Function2<Object, Object, Object> body = (c, changed) -> {
            // A new row object is built on every composition with the current subtitle, then
            // invoked with a box scope as its receiver.
            new ToggleLabelContent(null, "Evening news", subtitle.getValue(), true)
                    .invoke(BoxScopeInstance.INSTANCE, false, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        settle();
        List<String> shown = texts(view);
        // The assertion message prints every collected text, so a failure shows what was on
        // screen; the row must also show the check-mark text.
        assertTrue(shown.toString(), shown.contains("Evening news") && shown.contains("Recorded yesterday") && shown.contains("✓"));
        Bitmap before = draw(activity.getWindow().getDecorView());

        subtitle.setValue("Recorded today");
        settle();
        shown = texts(view);
        assertTrue(shown.toString(), shown.contains("Recorded today") && !shown.contains("Recorded yesterday"));
        // sameAs compares size, config and every pixel, so any visible change in the subtitle
        // makes it false.
        assertFalse("the row is redrawn", before.sameAs(draw(activity.getWindow().getDecorView())));
    }

    /**
     * Starts at the ComposeView's first child, its Compose root, and returns an empty list when no
     * node carries text.
     */
    private static List<String> texts(ComposeView view) {
        List<String> out = new ArrayList<>();
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    /**
     * Pre-order: a node's own Text entries, in their list order, come before those of its
     * children.
     */
    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object t : (List<?>) node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(t.toString());
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static Bitmap draw(View root) {
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        return bmp;
    }
}
