/*
 * A suspend lambda that collects one of two repository flows into the MediaBrowseViewModel through
 * ModelCollector. With limit 0 it transforms the remote source's fetch flow and collects it
 * through a RefCollector with a fresh StateHolder. Otherwise it observes the sync source's
 * changes, or an empty flow when there is no sync source.
 */
package unnamed

class FlowObserver(
    val repository: SeriesRepository,
    val model: MediaBrowseViewModel?,
    vs: Continuation2?,
    val limit: Byte,
) : SuspendLambda(2, vs), Action2 {
    var armed = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle?
        val vs = p2 as Continuation2?
        return (create(vs, scope) as FlowObserver).invokeSuspend(UnitMarker.INSTANCE)
    }

    override fun create(vs: Continuation2?, p1: Any?): Continuation2 =
        FlowObserver(repository, model, vs, if (limit.toInt() == 0) 0 else 1)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitMarker.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        if (armed) {
            ResultUtils.throwOnFailure(result)
            return outcome
        }
        ResultUtils.throwOnFailure(result)
        if (limit.toInt() == 0) {
            val window = FlowOps.transform(repository.remoteSource.fetch(), RepositoryLambda(null, repository, 1))
            val source: FlowSource = UrlParts.wrap(Flow2(window, 0))
            val sink = ModelCollector(model, 2)
            // armed is set before collecting so that a resumption returns Unit instead of
            // collecting again.
            armed = true
            val ref = StateHolder()
            val collected = source.collect(RefCollector(ref, sink, 1), this)
            // A suspended collect passes the suspension marker upward; otherwise the result stays
            // Unit.
            if (collected === suspended) outcome = suspended
        } else {
            val sync = repository.syncSource
            val source: FlowSource
            if (sync != null) {
                val changes = UrlParts.wrap(FlowOps.transform(sync.source.observe(), SyncLambda(null, sync, 0)))
                val adapter = FlowAdapter(changes, 1)
                source = FlowWrapper(adapter, 2)
            } else {
                source = EmptyFlow.INSTANCE
            }
            val sink = ModelCollector(model, 3)
            armed = true
            if (source.collect(sink, this) === suspended) outcome = suspended
        }
        return outcome
    }
}
