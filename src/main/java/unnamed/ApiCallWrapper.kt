/*
 * Routes payloads, HTTP responses and outcomes through one suspending delegate, adding a status
 * check for responses and extra handling for outcomes.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class ApiCallWrapper(
    private val delegate: suspend (Any?) -> Any?,
) {
    suspend operator fun invoke(payload: RequestPayload): Any? {
        return delegate(payload)
    }

    suspend fun forward(response: HttpResponse): Any? {
        // Besides 2xx, 304 is accepted as a successful status.
        if (response.statusCode !in 200..299 && response.statusCode != 304) {
            throw HttpException("HTTP ${response.statusCode}", 3)
        }
        return delegate(response)
    }

    suspend fun markDone(outcome: Outcome2): Outcome2 {
        val result = delegate(outcome) as Outcome2
        (result.state.flag as AtomicBoolean).set(true)
        return result
    }

    suspend fun copyOutcome(outcome: Outcome2): Outcome2 {
        // The delegate receives a copy built on a new LinkedHashMap, and this method returns that
        // copy rather than the delegate's return value.
        val copy = Outcome2(LinkedHashMap(outcome.asMap()), false)
        delegate(copy)
        return copy
    }

    suspend fun forwardPayload(payload: ChannelPayload) {
        delegate(payload)
    }
}
