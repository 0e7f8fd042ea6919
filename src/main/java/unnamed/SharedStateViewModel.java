/*
 * View model that turns manager.observeAll() into a state flow in its own scope. stateIn gets a
 * WhileSubscribedPolicy of 5000 ms and Long.MAX_VALUE, plus DefaultPolicy.
 */
package unnamed;

public final class SharedStateViewModel extends ViewModelBase {

    public final CacheFlow state;

    public SharedStateViewModel(PlaybackSyncManager manager) {
        super();
        this.state = FlowAsReadOnly.stateIn(manager.observeAll(), ViewModelScopes.getOrCreateJob(this), new WhileSubscribedPolicy(5000L, Long.MAX_VALUE), DefaultPolicy.INSTANCE);
    }
}
