/*
 * The all-channels destination (Dest$AllChannels, the guides' "Every channel and its guide"): the
 * match workspace's screen (ChannelGuideScreens.GuideContent) over a matching workspace
 * (WorkspaceRepository) made once per visit by the orchestrator's DependencyProvider (case 1: its
 * database, the guide refresh, the decision outbox, the active profile, the provider refresh, the
 * premium switch). The workspace's actions go to its
 * dispatch; a row's choices and Help open their destinations. The screen's categories are the
 * workspace's sources (forScreen).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AllChannelsRoute {
    private AllChannelsRoute() {
    }

    public static WorkspaceRepository workspace(AppContainer graph) {
        return (WorkspaceRepository) new DependencyProvider(graph.orchestrator, (byte) 1).invoke();
    }

    /**
     * The state as the screen reads it: its categories are the workspace's sources (CategoryItem by the
     * source's id and name; the picker's choice selects a source), the selected one the workspace's
     * selected source.
     */
    public static MatchWorkspaceUiState forScreen(MatchWorkspaceUiState s) {
        List<Object> categories = new ArrayList<>();
        for (Object source : s.guides) {
            SourceItem item = (SourceItem) source;
            categories.add(new CategoryItem(item.getId(), item.getName()));
        }
        return new MatchWorkspaceUiState(s.guides, s.startKey, s.premium, s.loading, s.loadStep, s.section, s.counts, s.categoryCounts,
                categories, s.startKey, s.rows, s.focusedKey, s.notice, s.batch, s.search, s.proposals, s.pendingUploads,
                s.feedSetup, s.home, s.checkOne, s.checkRow, s.helpSeen, s.refresh, s.moreSuggestions, s.moved, s.bulk, s.undoable);
    }

    public static void show(AppContainer graph, StateHolder2 navigator, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1873406760);
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = workspace(graph);
            composer.updateRememberedValue(value);
        }
        WorkspaceRepository workspace = (WorkspaceRepository) value;
        MatchWorkspaceUiState state = (MatchWorkspaceUiState) SnapshotStateKt.collectAsState(workspace.getUiState(),
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        Object callbacks = composer.rememberedValue();
        if (callbacks == Composer.Companion.getEmpty()) {
            ActionCallback3 onEvent = event -> {
                workspace.dispatch((WorkspaceAction) event);
                return Unit.INSTANCE;
            };
            ActionCallback3 onOpen = key -> {
                navigator.navigate(new com.tordavex.app.shell.Dest$CheckChannel());
                return Unit.INSTANCE;
            };
            Action onHelp = () -> navigator.navigate(new com.tordavex.app.shell.Dest$MatchHelp(null));
            callbacks = new Object[]{onEvent, onOpen, onHelp};
            composer.updateRememberedValue(callbacks);
        }
        Object[] actions = (Object[]) callbacks;
        ChannelGuideScreens.GuideContent(forScreen(state), (ActionCallback3) actions[0], state.focusedKey, (ActionCallback3) actions[1],
                (Action) actions[2], modifier, composer, 0);
        composer.endReplaceGroup();
    }
}
