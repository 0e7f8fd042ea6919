/*
 * The match workspace's all-channels screen (ChannelGuideScreens.GuideContent) drawn in an activity
 * over a workspace state of two channels waiting for the user: the header's total leaves the event
 * channels out, the tabs show their counts (Hidden, empty, is not shown), each row shows its channel,
 * the suggested listing and where it comes from. Choosing a row with a suggestion approves it (the
 * workspace gets EntryHandled) and the row stays, marked approved; choosing a tab selects its
 * section. A state left on the Events section (not a tab) is switched back to To check. The check
 * list (TokenSplitter.render) approves a row on OK and, on the approved row, opens its choices.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test builds a real ComponentActivity through Robolectric, hosts one composable in its own
 * ComposeView, and drives it through the semantics tree, so clicks and text checks work without
 * screen coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchWorkspaceScreenTest {
    @Rule public final RunningApp app = new RunningApp();

    /**
     * Delegates with detailsLoaded true, so only rows built through the five-argument form can ask
     * for their details; the third test passes false for ITV.
     */
    private static WorkspaceRowItem row(String key, String name, String listing, String guideChannel) {
        return row(key, name, listing, guideChannel, true);
    }

    private static WorkspaceRowItem row(String key, String name, String listing, String guideChannel, boolean detailsLoaded) {
        // The listing and guide channel become the row's suggestion, credited to "UK guide"; the
        // first test expects the screen to show that name as "Suggested · UK guide".
        GuideOptionItem suggestion = new GuideOptionItem(guideChannel, listing, 0, null, 0, 0, null, null, null, "g1", "UK guide", null,
                Collections.emptyList(), null, null);
        // Every row built here is filed under EventType.NEEDS_YOU and carries the suggestion
        // above; the arguments are positional and must follow WorkspaceRowItem's constructor
        // order.
        return new WorkspaceRowItem(key, name, name, null, null, 0L, null, null, null, null, suggestion, Collections.emptyList(), detailsLoaded,
                EventType.NEEDS_YOU, null, false, 1, false, Collections.emptyList(), true);
    }

    /**
     * The counts are NEEDS_YOU 2, MATCHED 3, NO_GUIDE 1 and EVENTS 4. The expected header "6
     * channels" is 2 + 3 + 1, not the full 10, because the event channels are left out. The map
     * has no hidden entry, which is why no Hidden tab may appear.
     */
    private static MatchWorkspaceUiState state(EventType section, List rows) {
        Map<EventType, Integer> counts = new LinkedHashMap<>();
        counts.put(EventType.NEEDS_YOU, 2);
        counts.put(EventType.MATCHED, 3);
        counts.put(EventType.NO_GUIDE, 1);
        counts.put(EventType.EVENTS, 4);
        return new MatchWorkspaceUiState(Collections.emptyList(), null, false, false, null, section, counts, counts, Collections.emptyList(), null,
                rows, null, null, null, null, new ProposalList() { }, 0, new ProgressState() { }, new ChannelSettings(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                null, null, false, new RefreshState() { }, new SuggestionState() { }, null, null, Collections.emptySet());
    }

    /**
     * Depth-first search that checks a node before its children. The outermost clickable node
     * whose texts contain the text wins, so a whole row is found rather than an element inside it.
     * It returns null when nothing matches, and click then fails with a NullPointerException.
     */
    private static SemanticsNode clickable(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(node).contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the node's onClick action directly instead of simulating a touch. The following
     * settle() lets recomposition and effects finish before the caller reads the tree again.
     */
    private static void click(SemanticsNode node) {
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        settle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rowsShowTheirSuggestionsAndAChoiceApprovesOrSelects() {
        List rows = Arrays.asList(row("p1:101", "BBC One", "BBC One HD", "bbc1.uk"), row("p1:102", "ITV", "ITV1 London", "itv1.uk"));
        // The composable reads shown.getValue(), so a later setValue redraws the screen; the
        // Events-section check depends on this.
        MutableState<MatchWorkspaceUiState> shown = SnapshotStateKt.mutableStateOf(state(EventType.NEEDS_YOU, rows),
                SnapshotStateKt.structuralEqualityPolicy());
        // Each callback records into one list. Opens are stored as "open:" + key, so they stay
        // distinct from workspace events.
        List<Object> events = new ArrayList<>();
        ActionCallback3 onEvent = event -> events.add(event);
        ActionCallback3 onOpen = key -> events.add("open:" + key);
        Action onHelp = () -> events.add("help");
        // setup() takes the activity through create, start and resume, so setContentView attaches
        // the view to a live window.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Function2<Object, Object, Object> body = (c, changed) -> {
            ChannelGuideScreens.GuideContent(shown.getValue(), onEvent, null, onOpen, onHelp, Modifier.Companion, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        // Wraps the plain lambda as a composable under its own key (11, 12 and 13 across the
        // tests). The double cast through Object is needed because Function2<Object,Object,Object>
        // is not assignable to the content type.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(11, true, body));
        activity.setContentView(view);
        settle();

        List<String> texts = texts(root(view));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("All channels", "6 channels", "To check (2)", "Matched (3)", "No match (1)")));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Hidden")));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("BBC One", "BBC One HD", "ITV", "ITV1 London", "Suggested · UK guide")));

        // Choosing the first row approves its suggestion: the workspace is told, and the row stays, marked.
        click(clickable(root(view), "BBC One"));
        assertTrue(events.toString(), events.contains(new EntryHandled("p1:101")));
        texts = texts(root(view));
        // The test never changes shown between the click and this check, so the "Approved" mark
        // and the row staying on screen come from the screen's own state.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("BBC One", "Approved", "ITV")));

        click(clickable(root(view), "Matched (3)"));
        // The state is still on NEEDS_YOU; the tab only reports the choice, as the last recorded
        // event.
        assertEquals(new SelectSection(EventType.MATCHED), events.get(events.size() - 1));

        // Events is not a tab: a state left on it is switched back to To check.
        events.clear();
        // events was cleared first, so the earlier SelectSection(MATCHED) cannot satisfy the check
        // below.
        shown.setValue(state(EventType.EVENTS, rows));
        settle();
        // Expecting exactly one SelectSection(NEEDS_YOU) ensures the switch is sent once, not on
        // every recomposition.
        assertEquals(Collections.singletonList(new SelectSection(EventType.NEEDS_YOU)), events.stream().filter(e -> e instanceof SelectSection)
                .collect(java.util.stream.Collectors.toList()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCheckListApprovesARowThenOpensItsChoices() {
        List rows = Arrays.asList(row("p1:101", "BBC One", "BBC One HD", "bbc1.uk"), row("p1:102", "ITV", "ITV1 London", "itv1.uk"));
        // A plain state, not a MutableState, is used here: nothing outside redraws the list, so
        // both the approval mark and the second click's different action must come from render's
        // own state.
        MatchWorkspaceUiState state = state(EventType.NEEDS_YOU, rows);
        List<Object> events = new ArrayList<>();
        UnaryFunction onEvent = event -> events.add(event);
        UnaryFunction onOpen = key -> events.add("open:" + key);
        ZeroArgFunction onHelp = () -> events.add("help");
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Function2<Object, Object, Object> body = (c, changed) -> {
            TokenSplitter.render(state, onEvent, null, onOpen, onHelp, Modifier.Companion, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(12, true, body));
        activity.setContentView(view);
        settle();
        List<String> texts = texts(root(view));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("To check", "2 channels", "BBC One", "BBC One HD", "ITV", "Approve")));

        click(clickable(root(view), "BBC One"));
        // Comparing against a one-element list proves the first OK sends only the approval, with
        // no open or section event.
        assertEquals(Collections.singletonList(new EntryHandled("p1:101")), events);
        assertTrue(texts(root(view)).contains("Approved"));

        // OK on the approved row opens the channel's choices instead of approving it again.
        click(clickable(root(view), "BBC One"));
        assertEquals("open:p1:101", events.get(events.size() - 1));
        // After the second click there is still exactly one EntryHandled, so the approved row was
        // opened rather than approved again.
        assertEquals(1, events.stream().filter(e -> e instanceof EntryHandled).count());
    }

    @Test
    public void rowsShownWithoutDetailsAreAskedForOnce() {
        // Only ITV (p1:102) is built without its details, so it is the only key that should be
        // requested.
        List rows = Arrays.asList(row("p1:101", "BBC One", "BBC One HD", "bbc1.uk"), row("p1:102", "ITV", "ITV1 London", "itv1.uk", false));
        MutableState<MatchWorkspaceUiState> shown = SnapshotStateKt.mutableStateOf(state(EventType.NEEDS_YOU, rows),
                SnapshotStateKt.structuralEqualityPolicy());
        List<Object> events = new ArrayList<>();
        ActionCallback3 onEvent = event -> events.add(event);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Function2<Object, Object, Object> body = (c, changed) -> {
            // onEvent also serves as the open callback here; any open would land in events as a
            // bare key, and the filter below ignores it.
            ChannelGuideScreens.GuideContent(shown.getValue(), onEvent, null, onEvent, () -> events.add("help"), Modifier.Companion, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(13, true, body));
        activity.setContentView(view);
        settle();
        // The same rows drawn again are not asked for twice.
        shown.setValue(state(EventType.NEEDS_YOU, new ArrayList<>(rows)));
        settle();
        assertEquals(Collections.singletonList(new LoadRowDetails(Collections.singletonList("p1:102"))),
                events.stream().filter(e -> e instanceof LoadRowDetails).collect(java.util.stream.Collectors.toList()));
    }
}
