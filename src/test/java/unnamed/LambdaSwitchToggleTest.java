/*
 * Shows a LambdaSwitch in a ComposeView whose model is rebuilt from a snapshot state on every
 * recomposition. It fires the switch's semantics click action directly and checks the result.
 * onToggle is the only writer of that state, so the click reaches the screen only through the
 * callback and the recomposition it triggers. The toggle helper finds the switch by its
 * toggleable-state property, and the test calls it again after each settle because recomposition
 * replaces the semantics tree.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.ComposeViews.root;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.texts;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A settings toggle (SettingsViewsKt.ToggleOption) drawn through its restart lambda (LambdaSwitch kind 22):
 * its label and switch show; a click on the switch hands the new value to onToggle, and the toggle drawn
 * again from it is on.
 */
@RunWith(RobolectricTestRunner.class)
public class LambdaSwitchToggleTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    @SuppressWarnings("unchecked")
    public void theSwitchHandsTheNewValueToOnToggleAndShowsIt() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        // Reading this state inside the content subscribes the composition, so a write through
        // onToggle schedules a redraw; structural equality means writing the same value again
        // changes nothing.
        MutableState<Boolean> checked = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // The switch hands over its value as an Object, which is cast back to Boolean before it is
        // stored.
        Callback1 onToggle = value -> {
            checked.setValue((Boolean) value);
            return Unit.INSTANCE;
        };
        // Focus reports are ignored here; only the toggle path is checked.
        Callback1 onFocus = label -> Unit.INSTANCE;
        // The model is created from the state's current value on each run, so the drawn switch
        // follows checked.
        Function2<Object, Object, Object> body = (c, changed) ->
                new LambdaSwitch(new ToggleModel("Subtitles", checked.getValue()), onToggle, onFocus, Modifier.Companion, 0).invoke(c, 0);
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(22, true, body));
        activity.setContentView(view);
        settle();
        // Only the label contributes text; the switch itself adds no text entry.
        assertEquals("[Subtitles]", texts(root(view)).toString());
        // The state starts false, so the switch first reports Off.
        assertEquals(ToggleableState.Off, toggle(root(view)).getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));

        ((Function0<Boolean>) ((AccessibilityAction<?>) toggle(root(view)).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        // Lets the state write from the click recompose before anything is read back.
        settle();
        // The switch passed true, the opposite of the false it showed.
        assertEquals(true, checked.getValue());
        // The node is looked up afresh on the new root, since the tree was rebuilt after the state
        // change.
        assertEquals(ToggleableState.On, toggle(root(view)).getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));
        // The activity is torn down inside the test so it does not outlive it.
        controller.pause().stop().destroy();
        // Run what the destroy posted, so Compose's main dispatcher is not left scheduled for later tests.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search: a node wins before its children, and children are tried in
     * order.
     */
    private static SemanticsNode toggle(SemanticsNode node) {
        // The toggleable-state property identifies the switch, because the label node does not
        // carry it.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = toggle(child);
            if (hit != null) return hit;
        }
        // Returns null when no node in this subtree carries the property, so the caller moves on
        // to the next sibling.
        return null;
    }
}
