/*
 * Three suspend callables used in a request pipeline and a database query. RequestJobSetup runs
 * the rest of the request under a child of the request's job and registers completion handlers
 * between that child and the client's job. It always completes the child job, and records any
 * failure on it first. SenderInterceptorAdapter wraps the sender and the client's coroutine
 * context into a RequestFlow for an interceptor. WatchedKeysQuery builds a UNION query for the
 * content keys that a profile has either marked watched or completed, and emits a flow over both
 * tables.
 */
package unnamed

class RequestJobSetup(
    private val plugin: ClientPluginScope,
) {
    suspend operator fun invoke(request: RequestContext, proceed: suspend () -> Unit) {
        val requestJob = ChildTaskJob(request.job)
        // The double-bang throws a NullPointerException if the client's context carries no
        // TaskJob, so the client must run under one.
        val clientJob = plugin.client.coroutineContext[TaskJobKey.KEY]!! as TaskJob
        val logger = requestLifecycleLogger
        // Links the request job and the client job through completion handlers.
        val clientHandle = clientJob.invokeOnCompletion(JobHandler(requestJob, 15.toByte()))
        requestJob.invokeOnCompletion(JobHandler(clientHandle, 16.toByte()))
        try {
            // The child job is set on the request before proceed() so that downstream steps see it
            // as request.job.
            request.job = requestJob
            proceed()
        } catch (e: Throwable) {
            // Any exception is stored on the request job as a failed state and then rethrown
            // unchanged to the caller.
            requestJob.makeCompleting(FailedState(e, false))
            throw e
        } finally {
            requestJob.complete()
        }
    }
}

class SenderInterceptorAdapter(
    private val interceptor: suspend (RequestFlow, RequestContext) -> Any?,
    private val client: ClientCore,
) {
    suspend operator fun invoke(sender: RequestSender, request: RequestContext): Any? {
        return interceptor(RequestFlow(sender, client.coroutineContext), request)
    }
}

class WatchedKeysQuery(
    private val playbackSync: PlaybackSyncManager,
    private val contentKeys: List<String>,
) {
    suspend operator fun invoke(collector: ValueCollector<List<String>>, profileKey: String) {
        val dao = playbackSync.database.watchedDao()
        val builder = StringBuilder()
        builder.append("SELECT content_key FROM watched WHERE profile_key = ? AND content_key IN (")
        val size = contentKeys.size
        // The first IN list gets one placeholder slot per content key, and the second list is
        // built from the same keys. The keys are therefore bound twice, once for each half of the
        // UNION.
        appendPlaceholders(size, builder)
        val sql = closePlaceholders(
            contentKeys,
            builder.append(") UNION SELECT content_key FROM watch_progress WHERE profile_key = ")
                .append("?")
                .append(" AND completed = 1 AND content_key IN ("),
            ")",
        )
        // Both table names are passed because the SQL reads from both of them.
        val flow = createQueryFlow(
            dao.database,
            arrayOf("watched", "watch_progress"),
            WatchedKeysStatement(sql, profileKey, contentKeys, size, 6.toByte()),
        )
        collector.emitAll(flow)
    }
}
