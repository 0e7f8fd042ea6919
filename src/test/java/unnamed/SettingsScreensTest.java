/*
 * Renders settings composables in a Robolectric ComponentActivity through a ComposeView and checks
 * them through the unmerged semantics tree. show builds the activity, sets the content, gives the
 * window focus and settles. root reaches the view's semantics owner, and texts and clickableWith
 * walk that tree depth first. click runs a node's OnClick action and settles again, so each read
 * after a click sees the recomposed screen. Every test builds its own activity and view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
 * The settings screens' composables in an activity: the message card shows its title and message;
 * a source's page shows its account facts and its failure in words, and removing the source asks
 * first (keep it closes the question, only the confirmed row removes); a switch that is on draws its
 * 12 dp knob 14 dp into its track.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreensTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    public void theMessageCardShowsItsTitleAndMessage() {
        // The lambda receives the Composer and the changed flags as plain Objects, because show
        // hands it to composableLambdaInstance untyped; the trailing 0 is the changed bitmask with
        // no bits set.
        ComposeView view = show((c, changed) -> {
            SettingsScreens.showMessageCard("Refresh failed", "Check the address", (Composer) c, 0);
            return Unit.INSTANCE;
        });
        // texts gathers every text in the tree, so the check is containment, and the failure
        // message prints the whole list.
        List<String> texts = texts(root(view));
        assertTrue(texts.toString(), texts.contains("Refresh failed") && texts.contains("Check the address"));
    }

    @Test
    public void aSwitchThatIsOnDrawsItsKnobAtTheTracksEnd() {
        ComposeView view = show((c, changed) -> {
            SettingsComponents.StatusIcon(true, false, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        // The loop follows first children down to the last node whose first child is a leaf: that
        // node is the track and its first child the knob, so the switch's layout must form a
        // single first-child chain.
        LayoutNode track = (LayoutNode) root(view).getLayoutInfo();
        while (track.getChildren$ui().get(0).getChildren$ui().size() > 0) track = track.getChildren$ui().get(0);
        LayoutNode knob = track.getChildren$ui().get(0);
        // Density converts dp to pixels: at density 2 the knob is 24 px wide and sits 28 px from
        // the track's left edge, with 1 px of tolerance for float positions.
        float dp = view.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(12 * dp), knob.getWidth());
        assertEquals(14 * dp, LayoutCoordinatesKt.boundsInRoot(knob.getCoordinates()).getLeft()
                - LayoutCoordinatesKt.boundsInRoot(track.getCoordinates()).getLeft(), 1.0F);
    }

    @Test
    public void removingASourceAsksFirst() {
        // A one-element array lets the lambda count deletions while the variable itself stays
        // effectively final.
        int[] removed = {0};
        Function0<Unit> onDelete = () -> { removed[0]++; return Unit.INSTANCE; };
        Function0<Unit> none = () -> Unit.INSTANCE;
        Function1<Object, Unit> ignore = x -> Unit.INSTANCE;
        // The asserted texts come from these values: the status "Active", the 2 shown as "2 at a
        // time", and the 401 status in the LIVE failure.
        SourceAccount source = new SourceAccount("s1", "Panel One", ServerType.XTREAM, "Active", Boolean.FALSE, 1_700_000_000L,
                null, 2, 1, "FAILED", new SourceFailure(SyncScope.LIVE, new HttpStatus(401)), null, false);
        SourceStats stats = new SourceStats(12, 3, 4, null, Collections.emptyList(), null, false, null, null, null);
        ComposeView view = show((c, changed) -> {
            // Only onDelete counts; every other callback is a no-op, and the Composer and changed
            // mask come last.
            SettingsScreens.showAccountDetails(source, stats, false, 0, System.currentTimeMillis(), none, none, none, onDelete,
                    false, null, false, ignore, null, none, ignore, null, ignore, ignore, ignore, none, none, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        List<String> texts = texts(root(view));
        assertTrue(texts.toString(), texts.contains("Active") && texts.contains("2 at a time"));
        assertTrue(texts.toString(), texts.contains("The provider didn't accept your login (401)."));

        click(root(view), "Remove provider");
        assertTrue(texts(root(view)).contains("Remove Panel One?"));
        click(root(view), "Keep it");
        assertFalse(texts(root(view)).contains("Remove Panel One?"));
        assertEquals(0, removed[0]);

        click(root(view), "Remove provider");
        // With the question open, the match is the clickable node whose subtree holds the confirm
        // text, and this second click is the only one that increments the counter.
        click(root(view), "Remove Panel One?");
        assertEquals(1, removed[0]);
    }

    private ComposeView show(Function2<Object, Object, Object> body) {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        ComposeView view = new ComposeView(activity, null, 0);
        // composableLambdaInstance returns a Compose lambda type, so the cast goes through Object
        // to reach the Function2 that setContent takes.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        controller.windowFocusChanged(true);
        settle();
        return view;
    }

    @SuppressWarnings("unchecked")
    private static void click(SemanticsNode root, String text) {
        SemanticsNode node = clickableWith(root, text);
        if (node == null) throw new AssertionError("no " + text + " to click in " + texts(root));
        ((Function0<Boolean>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        settle();
    }

    /**
     * Children are searched before the node itself, so the deepest clickable match wins; because
     * texts includes descendants, a clickable ancestor of a text node also matches.
     */
    private static SemanticsNode clickableWith(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = clickableWith(child, text);
            if (hit != null) return hit;
        }
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(node).contains(text) ? node : null;
    }

    private static SemanticsNode root(ComposeView view) {
        // The ComposeView's first child is its owner view, which implements RootForTest; the
        // unmerged tree keeps each text on its own node.
        return ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private static void settle() {
        // State writes made outside composition, such as a click's, reach the recomposer only
        // after apply notifications are sent; idling 500 ms of looper time then runs the frames.
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Collects in preorder: a node's own texts first, then each child's in turn.
     */
    private static List<String> texts(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object t : (List<?>) node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(t.toString());
        }
        for (SemanticsNode child : node.getChildren()) out.addAll(texts(child));
        return out;
    }
}
