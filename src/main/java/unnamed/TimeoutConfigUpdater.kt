/*
 * Merges configured timeouts into the request's TimeoutConfig, which sits in an overrides map in
 * the request config, and then executes the request. A config is created only when none exists and
 * at least one value would apply. Values already on an existing config take priority over the
 * constructor's values. For non-WebSocket requests with a finite request timeout, a timeout task
 * is launched and linked to the request job.
 */
package unnamed

class TimeoutConfigUpdater(
    private val requestTimeout: Long?,
    private val primaryTimeout: Long?,
    private val secondaryTimeout: Long?,
) {
    suspend operator fun invoke(requestFlow: RequestFlow, request: RequestContext): Any? {
        val logger = timeoutLogger
        var newRequestTimeout = requestTimeout
        var newPrimaryTimeout = primaryTimeout
        var newSecondaryTimeout = secondaryTimeout

        val scheme = request.url.build().scheme
        val isNotWebSocket = scheme != "ws" && scheme != "wss"

        val existing = (request.config[ConfigKeys.TIMEOUT_OVERRIDES] as Map<*, *>?)?.get(TimeoutKey) as TimeoutConfig?

        val timeoutConfig = if (existing == null && (isNotWebSocket && newRequestTimeout != null || newPrimaryTimeout != null || newSecondaryTimeout != null)) {
            TimeoutConfig().also {
                (request.config.computeIfAbsent(ConfigKeys.TIMEOUT_OVERRIDES, OverridesMapFactory(17.toByte())) as MutableMap<Any, Any>)[TimeoutKey] = it
            }
        } else {
            existing
        }

        if (timeoutConfig != null) {
            // Example: if the config already holds 5000 and the constructor passes 10000, the
            // primary timeout stays 5000.
            timeoutConfig.primaryTimeout?.let { newPrimaryTimeout = it }
            // Each value is checked with checkTimeout before it is written back to the config.
            TimeoutConfig.checkTimeout(newPrimaryTimeout)
            timeoutConfig.primaryTimeout = newPrimaryTimeout

            timeoutConfig.secondaryTimeout?.let { newSecondaryTimeout = it }
            TimeoutConfig.checkTimeout(newSecondaryTimeout)
            timeoutConfig.secondaryTimeout = newSecondaryTimeout

            // The request timeout is not applied to WebSocket requests.
            if (isNotWebSocket) {
                timeoutConfig.requestTimeout?.let { newRequestTimeout = it }
                TimeoutConfig.checkTimeout(newRequestTimeout)
                timeoutConfig.requestTimeout = newRequestTimeout

                // A value of Long.MAX_VALUE means no timeout task is launched.
                newRequestTimeout?.takeIf { it != Long.MAX_VALUE }?.let { timeout ->
                    val executionJob = request.job
                    val timeoutJob = requestFlow.launchTask(
                        TaskName("request-timeout"),
                        block = RequestTimeoutTask(timeout, request, executionJob, null, 16.toByte()),
                    )
                    // A completion handler that holds the timeout job is registered on the request
                    // job.
                    request.job.invokeOnCompletion(JobHandler(timeoutJob, 17.toByte()))
                }
            }
        }

        // The request is executed whether or not any timeout was applied.
        return requestFlow.sender.execute(request)
    }
}
