/*
 * Each test draws a composable in a Robolectric activity through show, reads its texts with
 * ComposeViews' root and texts, and clicks through its semantics tree. show wraps the body in a
 * composable lambda, sets it on a ComposeView, and settles the looper before anything is read.
 * Recomposers that StillAnimations attaches are kept in recomposers and cancelled after each test.
 * The last test calls the title and cause helpers directly, with no composition.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.root;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.texts;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Composables whose restart lambda is Function2Lambda, drawn in an activity: the follow button
 * (its label follows the state it toggles) and the player's loading indicator (the stage's title
 * and reason, then the seconds the stage has taken, drawn when the indicator recomposes itself).
 */
@RunWith(RobolectricTestRunner.class)
public class RestartedComposablesTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    /**
     * One entry for each show(true, …) call; stopCompositions cancels every one of them.
     */
    private final List<Recomposer> recomposers = new ArrayList<>();

    @After
    public void stopCompositions() {
        // Cancelled here, the indicator's effects end while the looper still runs what they post:
        // a dispatch left queued when the test's looper goes would stall the next test's compositions.
        for (Recomposer recomposer : recomposers) recomposer.cancel();
        settle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void followButtonTogglesItsTeam() {
        // With structural equality, writing the value already held starts no recomposition; only a
        // real flip redraws the button.
        MutableState<Boolean> following = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // The button hands the clicked value back as an Object; storing it in following is what
        // the next composition reads.
        ActionCallback3 onToggle = value -> {
            following.setValue((Boolean) value);
            return Unit.INSTANCE;
        };
        ComposeView view = show(false, (c, changed) -> {
            ComposeUtils2.FollowSportButton("Arsenal", following.getValue(), onToggle, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        // following starts false, so the label is "Follow Arsenal"; each click below flips it, and
        // settle lets the recomposition draw the new label.
        assertEquals(List.of("Follow Arsenal"), texts(root(view)));
        click(root(view));
        settle();
        assertEquals(List.of("Following Arsenal"), texts(root(view)));
        click(root(view));
        settle();
        assertEquals(List.of("Follow Arsenal"), texts(root(view)));
    }

    @Test
    public void loadingIndicatorSaysTheStageThenTheSecondsItTakes() {
        PlayerLoadingState reconnecting = new PlayerLoadingState(PlayerLoadingState.Stage.RECONNECTING, "Panel", 2, 5, null,
                PlayerLoadingState.Cause.DROPPED, null);
        ComposeView view = show(true, (c, changed) -> {
            AppUtils2.PlayerLoadingOverlay(reconnecting, false, Modifier.Companion, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        // RECONNECTING with try 2 of 5 and cause DROPPED gives these two texts; the elapsed
        // seconds are not drawn yet.
        assertEquals(List.of("Reconnecting (try 2 of 5)…", "The stream dropped out."), texts(root(view)));
        // Advances the looper clock 500 ms per turn, for at most 20 seconds of real time, until a
        // third text appears; the pattern below accepts 10 to 19 seconds.
        app.settle(20L, 500L, () -> texts(root(view)).size() > 2);
        List<String> shown = texts(root(view));
        assertEquals(3, shown.size());
        assertTrue(shown.get(2), shown.get(2).matches("1[0-9] s"));
    }

    @Test
    public void loadingStagesThatNameASourceNeedItsName() {
        PlayerLoadingState unnamedSource = new PlayerLoadingState(PlayerLoadingState.Stage.UHD, null, 0, 0, null,
                PlayerLoadingState.Cause.CONVERTER_SLOW, null);
        // A stage that names a source, given a null name, falls back to the plain title and has no
        // cause.
        assertEquals("Loading…", AppUtils2.loadingTitle(unnamedSource));
        assertNull(AppUtils2.loadingCause(unnamedSource));
        PlayerLoadingState named = new PlayerLoadingState(PlayerLoadingState.Stage.UHD, "Panel", 0, 0, null,
                PlayerLoadingState.Cause.CONVERTER_SLOW, null);
        assertEquals("Loading 4K from Panel…", AppUtils2.loadingTitle(named));
        assertEquals("The converter at Panel is slow right now.", AppUtils2.loadingCause(named));
        assertNull(AppUtils2.loadingTitle(null));
    }

    @SuppressWarnings("unchecked")
    private ComposeView show(boolean stillSpinners, Function2<Object, Object, Object> body) {
        // The activity is created, started and resumed, so the view gets a window and the
        // composition can run.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity, null, 0);
        if (stillSpinners) {
            // The loading indicator's spinner would ask for frames for ever while the clock is advanced.
            recomposers.add(StillAnimations.attach(view, activity.getLifecycle()));
        }
        // Key 11 identifies the lambda to the composer, and true makes it tracked, so reading
        // following.getValue() restarts it; the cast through Object matches setContent's parameter
        // type.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(11, true, body));
        activity.setContentView(view);
        // Settled here, the first composition has already run when callers read texts.
        settle();
        return view;
    }

    @SuppressWarnings("unchecked")
    private static void click(SemanticsNode node) {
        // If this node has its own click action, only that action runs; otherwise every child
        // subtree is searched, so each topmost clickable node is clicked once.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            ((Function0<Boolean>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
            return;
        }
        for (SemanticsNode child : node.getChildren()) click(child);
    }
}
