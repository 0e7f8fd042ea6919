/*
 * The all-channels destination (Dest$AllChannels, the guides' "Every channel and its guide"): the
 * match workspace's screen (ChannelGuideScreens.GuideContent) over a matching workspace
 * (WorkspaceRepository) made once per visit by the orchestrator's DependencyProvider (case 1: its
 * database, the guide refresh, the decision outbox, the active profile, the provider refresh, the
 * premium switch). The workspace's actions go to its
 * dispatch; a row's choices and Help open their destinations. The screen's categories are the
 * workspace's sources (the snapshot holds them as CategoryItems). The first visit runs a light match
 * (ActionCoroutine kind 6 over a saveable visited flag, as the tree's match review keeps its ticket).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AllChannelsRoute {
    private AllChannelsRoute() {
    }

    public static WorkspaceRepository workspace(AppContainer graph) {
        return (WorkspaceRepository) new DependencyProvider(graph.orchestrator, (byte) 1).invoke();
    }

    public static void show(AppContainer graph, StateHolder2 navigator, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1873406760);
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = workspace(graph);
            composer.updateRememberedValue(value);
        }
        WorkspaceRepository workspace = (WorkspaceRepository) value;
        Function0 notVisited = () -> SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        MutableState visited = (MutableState) ComposeOutlines.rememberSaveable(new Object[0], notVisited, composer, 48);
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) new ActionCoroutine(workspace, visited, null, (byte) 6), composer, 0);
        MatchWorkspaceUiState state = (MatchWorkspaceUiState) SnapshotStateKt.collectAsState(workspace.getUiState(),
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        Object callbacks = composer.rememberedValue();
        if (callbacks == Composer.Companion.getEmpty()) {
            ActionCallback3 onEvent = event -> {
                workspace.dispatch((WorkspaceAction) event);
                return Unit.INSTANCE;
            };
            ActionCallback3 onOpen = key -> {
                navigator.navigate(new com.tordavex.app.shell.Dest$CheckChannel((String) key));
                return Unit.INSTANCE;
            };
            Action onHelp = () -> navigator.navigate(new com.tordavex.app.shell.Dest$MatchHelp(null));
            callbacks = new Object[]{onEvent, onOpen, onHelp};
            composer.updateRememberedValue(callbacks);
        }
        Object[] actions = (Object[]) callbacks;
        // GuideContent fills the screen from its top and leaves its modifier aside: the shell's modifier (below the tab row) is its box's;
        // its title takes the content colour the other pages provide.
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false), modifier);
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(
                androidx.compose.material3.ContentColorKt.getLocalContentColor().provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                (Function2) ComposeOutlines.rememberComposableLambda(-1873406755, (Function2<Composer, Integer, Unit>) (c, changed) -> {
                    ChannelGuideScreens.GuideContent(state, (ActionCallback3) actions[0], state.focusedKey, (ActionCallback3) actions[1],
                            (Action) actions[2], Modifier.Companion, c, 0);
                    return Unit.INSTANCE;
                }, composer), composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
