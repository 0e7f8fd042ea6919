/*
 * View model for the shell screen. The constructor rejects null dependencies through getClass,
 * stores them, seeds stateFlow with a default ShellUiState built with 255, and exposes the flow
 * through a48.j as stateView. job starts null.
 */
package unnamed;

public final class ShellViewModel extends BaseViewModel {

    private static final ShellViewModelCompanion Companion = new ShellViewModelCompanion();
    public final SearchService navigator;
    public final SourceRepository store;
    public bi6 job;
    public final xi6 stateFlow;
    public final we5 stateView;
    public final xz1 dispatcher;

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
        stateFlow = is3.h(new ShellUiState(null, 255));
        stateView = a48.j(stateFlow);
    }


}
