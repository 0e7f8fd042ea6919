/*
 * View model that turns manager.observeAll() into a state flow in its own scope. stateIn gets a
 * WhileSubscribedPolicy of 5000 ms and Long.MAX_VALUE, plus DefaultPolicy.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class SharedStateViewModel extends ViewModel {

    public final StateFlow state;

    public SharedStateViewModel(PlaybackSyncManager manager) {
        super();
        this.state = FlowKt.stateIn(manager.observeAll(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), CollectionsKt.emptyList());
    }
}
