/*
 * Lazily makes one coroutine scope per view model and stores it as a closeable under a fixed key,
 * so the scope closes with the view model.
 */
package unnamed;

public abstract class ViewModelScopes {
    public static final SyncToken LOCK = new SyncToken((byte) 12);

    public static final CloseableScope getViewModelScope(ViewModelBase viewModel) {
        viewModel.getClass();
        CloseableScope scope;
        // The lock makes the lookup and the add atomic, so concurrent first calls share one scope.
        synchronized (ViewModelScopes.LOCK) {
            scope = (CloseableScope) viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                ScopeContext context = EmptyContext.INSTANCE;
                // The immediate main dispatcher is preferred. When none is available, the context
                // stays empty.
                try {
                    BaseDispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
                    context = MainDispatcherLoader.dispatcher.immediate;
                } catch (MissingImplementationError | IllegalStateException e) {
                    // no main dispatcher available; fall back to the empty context
                }
                scope = new CloseableScope(context.plus(Supervisors.newSupervisor()));
                viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        return scope;
    }
}
