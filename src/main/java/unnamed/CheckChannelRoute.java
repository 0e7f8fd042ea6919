/*
 * A channel's check (Dest$CheckChannel with its channel's id: a row's choices on All channels): the
 * channel's guide options (BinaryTableEncoder.ListingSearchContent) over a matching workspace made per
 * visit from the graph (AllChannelsRoute.workspace). Once the workspace has its channels it opens the
 * channel (CheckChannelShown: the channel with all its options becomes the selected one); an option
 * chosen becomes the channel's confirmed match, No guide rejects it, more listings fetches the
 * guides again, Help opens Dest$MatchHelp.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CheckChannelRoute {
    private CheckChannelRoute() {
    }

    public static void show(AppContainer graph, StateHolder2 navigator, String key, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1873406758);
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = AllChannelsRoute.workspace(graph);
            composer.updateRememberedValue(value);
        }
        WorkspaceRepository workspace = (WorkspaceRepository) value;
        MatchWorkspaceUiState state = (MatchWorkspaceUiState) SnapshotStateKt.collectAsState(workspace.getUiState(),
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        boolean ready = !state.loading;
        Function2 open = (scope, continuation) -> {
            if (ready) {
                workspace.dispatch(new CheckChannelShown(key));
            }
            return Unit.INSTANCE;
        };
        EffectsKt.LaunchedEffect(key, ready, open, composer, 0);
        WorkspaceRowItem row = state.checkRow;
        if (row != null && key.equals(row.key)) {
            composer.startReplaceGroup(-1873406757);
            ActionCallback onChoose = option -> {
                GuideOptionItem chosen = (GuideOptionItem) option;
                workspace.dispatch(new ChooseGuideOption(key, chosen.guideId, chosen.channelId, chosen.offsetHours));
                return Unit.INSTANCE;
            };
            Action onSearch = () -> workspace.dispatch(FetchMoreListings.INSTANCE);
            Action onNoGuide = () -> workspace.dispatch(new RejectGuide(key));
            Action onHelp = () -> navigator.navigate(new com.tordavex.app.shell.Dest$MatchHelp(null));
            boolean searching = state.moreSuggestions instanceof GuideFetch.Running;
            BinaryTableEncoder.ListingSearchContent(row, System.currentTimeMillis(), searching, modifier, onChoose, onSearch, onNoGuide, onHelp,
                    composer, 0);
        } else {
            composer.startReplaceGroup(-1873406756);
            AppUtils2.LoadingSpinner(null, 0.0F, 0L, composer, 0, 7);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }
}
