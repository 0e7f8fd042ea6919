/*
 * Turns a callback-based HTTP call into a suspend function: it builds and enqueues the request,
 * suspends until the callback resumes it, then hands the response to the handler.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

data class CallFactoryNetworkClient(val callFactory: CallFactory) {
    suspend fun call(request: NetworkRequest, handler: ResponseHandler): Any? {
        val httpRequest = buildRequest(request)
        val call = HttpCall(callFactory, httpRequest, false)
        // Enqueue the call and resume once it completes; cancelling the coroutine cancels the call.
        val response = suspendCancellableCoroutine<HttpResponse> { continuation ->
            val callback = ContinuationCallback(call, continuation, 8)
            call.enqueue(callback)
            continuation.invokeOnCancellation(callback)
        }
        // use closes the response after the handler, even if the handler throws.
        return response.use { handler.handle(toNetworkResponse(it)) }
    }
}
