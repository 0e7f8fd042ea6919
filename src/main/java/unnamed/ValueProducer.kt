/*
 * The ktor client configuration block of the app's shared HttpClient (ConfigValueProvider kind 17
 * builds the client with ValueProducer(10)). The backend client (VersoApiClient) sends its requests
 * as JSON bodies and reads JSON replies, so the shared client negotiates JSON with the app's shared
 * Json (LazyHolder.instance: keys the app's classes don't declare are skipped). Kind 10 is the only
 * kind the tree calls.
 */
package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

class ValueProducer(private val kind: Byte) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) { json(LazyHolder.instance) }
    }
}
