/*
 * Draws two programme tiles in one Compose view inside a bare ComponentActivity and checks the
 * texts they show, in order. The first channel has a programme spanning the fixed instant and one
 * after it; the second has neither. texts walks the semantics tree parent first and children in
 * order, so the expected list runs tile by tile in composition order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.ComposeViews.root;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.texts;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import com.tordavex.core.presentation.model.Programme;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The programme tile (ProgrammeTileContent, its wide layout) in an activity: a channel with a programme on air shows
 * its logo's short name, its name, the programme and the next one with its start; one without a listing says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammeTileTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    public void theTileShowsTheChannelItsProgrammeAndTheNextOne() {
        // A fixed instant instead of the clock keeps the test independent of when it runs:
        // Breakfast runs from 10 minutes before it to 50 minutes after, and Bargain Hunt from 50
        // to 110 minutes after.
        long now = 1_800_000_000_000L;
        Programme breakfast = new Programme("p1", "Breakfast", now - 600_000L, now + 3_000_000L, null, null, null, null, 0);
        Programme bargain = new Programme("p2", "Bargain Hunt", now + 3_000_000L, now + 6_600_000L, null, null, null, null, 0);
        ProgrammeItem onAir = new ProgrammeItem("p1|1", "BBC One HD", null, 0xFF8B0000L, "BBC", null, breakfast, bargain);
        // With both programme slots null, this tile falls back to "No listing".
        ProgrammeItem unlisted = new ProgrammeItem("p1|2", "CNN International", null, 0xFF1A1A1AL, "CNN", null, null, null);
        Function0<Unit> onClick = () -> Unit.INSTANCE;
        // The composable body receives the composer as an Object and has to cast it back before
        // passing it on to each tile.
        Function2<Object, Object, Object> body = (c, changed) -> {
            Composer composer = (Composer) c;
            for (ProgrammeItem item : new ProgrammeItem[]{onAir, unlisted}) {
                SurfaceRow.Surface(onClick, null, Direction.Fill, ComposeBridges.roundedCornerShape(8.0F), ColorTheme.surface, false,
                        null, null, new ProgrammeTileContent(item, now, (byte) 1), composer, 0, 66);
            }
            return Unit.INSTANCE;
        };
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity, null, 0);
        // The cast through Object is needed because Java generics will not convert the returned
        // lambda type to the content type directly.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        // Composition has to settle before the semantics tree holds any text.
        settle();
        List<String> shown = texts(root(view));
        // The expected "Next at" time comes from the same formatClock call, so the assertion holds
        // whatever time zone the runner uses.
        assertEquals(List.of("BBC", "BBC One HD", "Breakfast", "Next at " + TimeFormats.formatClock(now + 3_000_000L) + ": Bargain Hunt",
                "CNN", "CNN International", "No listing"), shown);
    }
}
