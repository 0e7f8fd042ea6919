/*
 * Builds a settings flow from the source, settings and variant, then collects it into the key set
 * and the click action.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.ActionCallback3 as ClickAction
import unnamed.ListScrollState as DataSource
import java.util.HashSet

class DeviceSyncCoroutine(
    val source: DataSource,
    val settings: Map<*, *>,
    val keys: HashSet<*>,
    val sink: ClickAction,
    val variant: Byte
) : suspend (CoroutineScope) -> Unit {
    // The all-channels screen builds it as a suspend lambda: a completion (null) before the kind.
    constructor(source: DataSource, settings: Map<*, *>, keys: HashSet<*>, sink: ClickAction, completion: kotlin.coroutines.Continuation<*>?, variant: Byte) :
        this(source, settings, keys, sink, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        b08.s(ci4.r(SettingsReader(source, settings, variant)))
            .collect(KeySetCollector(keys, sink, variant))
    }

}
