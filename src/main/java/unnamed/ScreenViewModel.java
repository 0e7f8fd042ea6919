/*
 * Holds a content source, a navigator and an enabled flag, and exposes item state as a read-only
 * flow over a mutable one. It starts with an empty item list and launches two coroutines in its
 * own view-model scope during construction.
 */
package unnamed;

import java.util.List;

public final class ScreenViewModel extends BaseViewModel {
    public final ContentSource source;
    public final Navigator navigator;
    public final boolean enabled;
    public final MutableFlowState itemsFlow;
    public final ReadOnlyFlowState stateFlow;
    public List items;

    public ScreenViewModel(ContentSource source, Navigator navigator, boolean enabled) {
        this.source = source;
        this.navigator = navigator;
        this.enabled = enabled;
        this.itemsFlow = ComposeUtils.createMutableFlow(new StateInitializer(31));
        // Derived from itemsFlow, so it must be created after it.
        this.stateFlow = FlowUtils.asReadOnly(this.itemsFlow);
        this.items = EmptyListHolder.INSTANCE;
        // The launches come last, so the tasks given this object find every field already
        // assigned.
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, null, new ViewModelTask(this, null, (byte) 3), 3);
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, null, new ViewModelJob(this, null, (byte) 23), 3);
    }
}
