/*
 * View model for the shell screen. The constructor rejects null dependencies through getClass,
 * stores them, seeds stateFlow with a default ShellUiState built with 255, and exposes the flow
 * through a48.j as stateView. job starts null.
 */
package unnamed;

public final class ShellViewModel extends androidx.lifecycle.ViewModel {

    private static final ShellViewModelCompanion Companion = new ShellViewModelCompanion();
    public final SearchService navigator;
    public final SourceRepository store;
    public kotlinx.coroutines.Job job;
    public final kotlinx.coroutines.flow.MutableStateFlow<GuideState> stateFlow;
    public final kotlinx.coroutines.flow.StateFlow<GuideState> stateView;
    public final xz1 dispatcher;
    /** The Search tab's source tabs (ShellSearch.kt). */
    public final kotlinx.coroutines.flow.MutableStateFlow<TabState> sourceTabs = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(TabState.NONE);

    public ShellViewModel(SearchService navigator,
                          SourceRepository store,
                          xz1 dispatcher) {
        super();
        navigator.getClass();
        store.getClass();
        dispatcher.getClass();

        this.navigator = navigator;
        this.store = store;
        this.dispatcher = dispatcher;
        stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new GuideState(null, 255));
        stateView = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }

    /** The query typed on the Search tab (ShellSearch.kt). */
    public final void onQuery(String query) {
        ShellSearchKt.runQuery(this, query);
    }

    /** A source tab chosen (null: every source; ShellSearch.kt). */
    public final void selectSource(ContentSource source) {
        ShellSearchKt.chooseSource(this, source);
    }

    /** The guide searched for the query (SearchGuideAction's branch 13; ShellSearch.kt). */
    public final void searchGuide() {
        ShellSearchKt.runGuideSearch(this);
    }
}
