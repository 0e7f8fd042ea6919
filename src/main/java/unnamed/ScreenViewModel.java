/*
 * Holds a content source, a navigator and an enabled flag, and exposes item state as a read-only
 * flow over a mutable one. It starts with an empty item list and launches two coroutines in its
 * own view-model scope during construction.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScreenViewModel extends ViewModelBase {
    public final PlanProvider source;
    public final Navigator navigator;
    public final boolean enabled;
    public final MutableStateFlow itemsFlow;
    public final StateFlow stateFlow;
    public List items;

    public ScreenViewModel(PlanProvider source, Navigator navigator, boolean enabled) {
        this.source = source;
        this.navigator = navigator;
        this.enabled = enabled;
        this.itemsFlow = StateFlowKt.MutableStateFlow(new SubscriptionUiState());
        // Derived from itemsFlow, so it must be created after it.
        this.stateFlow = FlowKt.asStateFlow(this.itemsFlow);
        this.items = EmptyListHolder.INSTANCE;
        // The launches come last, so the tasks given this object find every field already
        // assigned.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new ViewModelJob(this, null, (byte) 3), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new ViewModelJob(this, null, (byte) 23), 3);
    }
}
