/*
 * Composes a titled row of two cards in a Robolectric activity, reads every text from the
 * semantics tree, then fires click actions found by text and checks which card action ran. Each
 * card's action bumps its own slot of a shared counter array, so the assertions can tell the two
 * cards apart. Composition and each click must be followed by settle() before anything is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.root;
import static unnamed.ComposeViews.settle;
import static unnamed.ComposeViews.texts;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * SettingsComponents2's titled row (showIconButton) holding a landscape card (showTextField) and a poster card
 * (showSettingRow), composed in an activity: without artwork each card shows its own title and subtitle, and a
 * click on a card runs that card's action only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsCardsTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    @SuppressWarnings("unchecked")
    public void aRowOfCardsShowsTheirTitlesAndAClickRunsThatCardsAction() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Slot 0 counts the news card's action and slot 1 the Dune card's; an array lets the
        // lambdas change the counts.
        int[] clicks = {0, 0};
        xz1 playNews = () -> { clicks[0]++; return Unit.INSTANCE; };
        xz1 openDune = () -> { clicks[1]++; return Unit.INSTANCE; };
        Function3<Object, Object, Object, Object> newsCard = (item, c, changed) -> {
            SettingsComponents2.showTextField("Evening news", null, playNews, null, 0.0F, "BBC One", 0.5F, null, null, null,
                    false, false, null, (Composer) c, 0, 0x8 | 0x10 | 0x80 | 0x100 | 0x200 | 0x400 | 0x800 | 0x1000);
            return Unit.INSTANCE;
        };
        Function3<Object, Object, Object, Object> duneCard = (item, c, changed) -> {
            SettingsComponents2.showSettingRow("Dune", null, openDune, null, 0.0F, "2021", null, null, true, null,
                    (Composer) c, 0, 0x8 | 0x10 | 0x40 | 0x200);
            return Unit.INSTANCE;
        };
        // Items are added in order, news then Dune, each wrapped with its own key (11, 12) so the
        // two composable lambdas are kept apart.
        zz1 items = scope -> {
            ((LazyListScope) scope).item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(11, true, newsCard));
            ((LazyListScope) scope).item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(12, true, duneCard));
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> body = (c, changed) -> {
            SettingsComponents2.showIconButton("Continue watching", null, null, 0.0F, items, (Composer) c, 0, 2);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        // The cast goes through Object because the composable lambda instance has no static
        // Function2<Composer, Integer, Unit> type.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        // Without settling first, composition and layout may not have run and the text list could
        // come back short.
        settle();
        List<String> shown = texts(root(view));
        assertTrue(shown.toString(), shown.containsAll(List.of("Continue watching", "Evening news", "BBC One", "Dune", "2021")));

        // Dune is clicked first, so the zero on slot 0 shows that its click did not reach the news
        // card.
        click(root(view), "Dune");
        settle();
        assertEquals(0, clicks[0]);
        assertEquals(1, clicks[1]);
        // Slot 1 is not checked again here; only the news count is expected to rise to 1.
        click(root(view), "Evening news");
        settle();
        assertEquals(1, clicks[0]);
    }

    /**
     * Calls the node's OnClick action directly rather than sending a touch; if no node matches,
     * clickable returns null and this throws.
     */
    @SuppressWarnings("unchecked")
    private static void click(SemanticsNode root, String text) {
        SemanticsNode node = clickable(root, text);
        ((Function0<Boolean>) ((AccessibilityAction<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
    }

    /**
     * Searches depth first and checks a node before its children, so the outermost clickable whose
     * subtree holds the text wins over a clickable inside it.
     */
    private static SemanticsNode clickable(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(node).contains(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = clickable(child, text);
            if (hit != null) return hit;
        }
        return null;
    }
}
