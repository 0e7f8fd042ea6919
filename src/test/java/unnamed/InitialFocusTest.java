/*
 * Composes a column of three Surface rows in a Robolectric activity, with only the "Series" row
 * carrying the initial-focus modifier. The test then reads the semantics texts back after
 * settling. Each row's label lambda receives the row's focused flag and appends "(focused)" when
 * it is true, so the text list shows which row holds focus. The composer calls are made by hand,
 * so the node opened before the loop must be closed by endNode after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.root;
import static unnamed.ComposeViews.texts;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.test.platform.app.InstrumentationRegistry;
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
import org.robolectric.annotation.GraphicsMode;

/** A screen opens with D-pad focus on the row it marks with FocusModifiers.initialFocus, not on its first row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InitialFocusTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    @SuppressWarnings("unchecked")
    public void focusStartsOnTheMarkedRow() {
        // Leaves touch mode, as a D-pad device would, so that a focus request can land on a row.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        Function0<Unit> onClick = () -> Unit.INSTANCE;
        // Composer calls are made directly from Java. The lambda receives the composer and the
        // changed flags as untyped objects and must return Unit.
        Function2<Object, Object, Object> body = (c, changed) -> {
            Composer composer = (Composer) c;
            // The column node opened here lays out the rows top to bottom with start alignment,
            // and endNode after the loop closes it.
            DesignNodes.open(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0), Modifier.Companion);
            for (String name : new String[] {"Movies", "Series", "Sport"}) {
                // Each row gets its own replace group keyed by its name's hash, opened and closed
                // around the row.
                composer.startReplaceGroup(name.hashCode());
                // Only "Series" is marked; "Movies" stays unmarked so that focusing the first row
                // would fail the assertion.
                Modifier row = name.equals("Series") ? FocusModifiers.initialFocus(Modifier.Companion) : Modifier.Companion;
                SurfaceRow.Surface(onClick, row, Direction.Fill, SurfaceColor.accent, ColorTheme.surface, false, null, null,
                        label(name), composer, 0, 224);
                composer.endReplaceGroup();
            }
            // This matches the open call above; without it the composer's node structure would be
            // left unbalanced.
            composer.endNode();
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        // The cast goes through Object because Java will not cast the composable lambda instance
        // directly to the Function2 type that setContent expects.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        // Reports window focus before settling, so the focus request in the content runs in a
        // focused window.
        controller.windowFocusChanged(true);
        settle();
        // Texts come back in row order, and the suffix appears on the marked row alone.
        assertEquals(List.of("Movies", "Series (focused)", "Sport"), texts(root(view)));
    }

    /**
     * Builds the row content lambda: its second argument is the focused flag that Surface passes
     * in, and it is cast from Object.
     */
    private static Function4<Object, Object, Object, Object, Object> label(String name) {
        return (scope, focused, c, changed) -> {
            TextLabel.Text(((Boolean) focused) ? name + " (focused)" : name, TextStyles.body, null, 0L, 1, null, (Composer) c, 0, 40);
            return Unit.INSTANCE;
        };
    }
}
