/*
 * View model for the shell screen. The constructor rejects null dependencies through getClass,
 * stores them, seeds stateFlow with a default ShellUiState built with 255, and exposes the flow
 * through a48.j as stateView. job starts null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ShellViewModel extends ViewModel {

    private static final ShellViewModelCompanion Companion = new ShellViewModelCompanion();
    public final SearchService navigator;
    public final SourceRepository store;
    public Job job;
    public final MutableStateFlow stateFlow;
    public final StateFlow stateView;
    public final Function0 dispatcher;

    public ShellViewModel(SearchService navigator,
                          SourceRepository store,
                          Function0 dispatcher) {
        super();
        navigator.getClass();
        store.getClass();
        dispatcher.getClass();

        this.navigator = navigator;
        this.store = store;
        this.dispatcher = dispatcher;
        stateFlow = StateFlowKt.MutableStateFlow(new ShellUiState(null, 255));
        stateView = FlowKt.asStateFlow(stateFlow);
    }


}
