/*
 * Renders the guide help's worked example in a Robolectric activity twice, once per clock style,
 * and checks that its programme line shows the time in that style. show builds a fresh ComposeView
 * whose content calls the renderer for case 22, makes it the activity's content and settles it,
 * and the test then collects the root's texts. ClockStyle.use24Hour and the default locale are
 * process-wide, so the test sets both before rendering and restoreClock puts them back afterwards.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.root;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.texts;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import com.tordavex.direct.R;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The guide help's worked example (ScreenContentRenderer case 22) in an activity: its programme times
 * follow the clock style, "18:00" on a 24-hour clock and "6:00 PM" on a 12-hour one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpContentTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    /**
     * Captured when the test instance is built, before the test changes it, so restoreClock can
     * restore it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreClock() {
        // Put back to 24-hour so later tests do not inherit the 12-hour style this test leaves
        // set.
        ClockStyle.use24Hour = true;
        Locale.setDefault(locale);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTimingExampleFollowsTheClockStyle() {
        // Fixing the locale makes the 12-hour form come out as "6:00 PM", as asserted below.
        Locale.setDefault(Locale.US);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The expected line is the time, two spaces, then this resource text.
        String report = activity.getString(R.string.sg_ht_evening_report);

        ClockStyle.use24Hour = true;
        List<String> texts = texts(root(show(activity)));
        assertTrue(texts.toString(), texts.contains("18:00  " + report));

        ClockStyle.use24Hour = false;
        // A new view is shown after the flag flips, so this render reads the 12-hour style.
        texts = texts(root(show(activity)));
        assertTrue(texts.toString(), texts.contains("6:00 PM  " + report));
    }

    @SuppressWarnings("unchecked")
    private static ComposeView show(ComponentActivity activity) {
        Function2<Object, Object, Object> body = (c, changed) -> new ScreenContentRenderer((byte) 22).invoke(null, c, 0);
        ComposeView view = new ComposeView(activity, null, 0);
        // The cast through Object lets the untyped composable lambda pass as setContent's typed
        // Function2.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        // Settling before returning lets callers read the texts of a composed tree.
        settle();
        return view;
    }
}
