/*
 * Builds a settings flow from the source, settings and variant, then collects it into the key set
 * and the click action.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.HashSet

class DeviceSyncCoroutine(
    val source: DataSource,
    val settings: Map<*, *>,
    val keys: HashSet<*>,
    val sink: ClickAction,
    val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        b08.s(ci4.r(SettingsReader(source, settings, variant)))
            .collect(KeySetCollector(keys, sink, variant))
    }

}
