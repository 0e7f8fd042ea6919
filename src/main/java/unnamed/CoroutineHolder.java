/*
 * Pairs a Mapper with a CacheConfig scope built at construction from a shared ErrorHandlingJob,
 * the default TaskDispatcher, ContextDefaults.BASE and a new ScopeJob.
 */
package unnamed;

public final class CoroutineHolder {
    public static final ErrorHandlingJob defaultScope;
    public final Mapper context;
    public final CacheConfig scope;

    static {
        CompositionKeys compositionKeys = CompositionKeys.DEFAULT;
        defaultScope = new ErrorHandlingJob(compositionKeys, (byte) 1);
    }

    public CoroutineHolder(Mapper context) {
        this.context = context;
        TaskDispatcher dispatcher = TaskDispatchers.DEFAULT;
        ErrorHandlingJob errorHandlingJob = defaultScope;
        errorHandlingJob.getClass();
        // Each instance gets its own ScopeJob, while the static ErrorHandlingJob is shared by all
        // instances.
        this.scope = ScopeFactory.create(AppUtils2.combine(errorHandlingJob, dispatcher).plus(ContextDefaults.BASE).plus(new ScopeJob(null)));
    }
}
