/*
 * DeviceSyncCoroutine's two pieces, the match workspace list's details loader (the all-channels
 * screen, ChannelGuideScreens.GuideContent, builds it over its list state, rows by id, the set of
 * ids asked for and the event callback): SettingsReader is the snapshot read, the rows on screen
 * (the list state's visible keys looked up in the rows) that have no details yet; KeySetCollector
 * asks the workspace for the details of those not asked for yet (LoadRowDetails, once per id;
 * SuspendWorker kind 1 forgets an id once its row has them).
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SettingsReader(
    private val source: ListScrollState,
    private val settings: Map<*, *>,
    private val variant: Byte,
) : () -> List<WorkspaceRowItem> {
    override fun invoke(): List<WorkspaceRowItem> =
        source.state.layoutInfo.visibleItemsInfo
            .mapNotNull { settings[it.key] as WorkspaceRowItem? }
            .filter { !it.detailsLoaded }
}

class KeySetCollector(
    private val keys: java.util.HashSet<*>,
    private val sink: ActionCallback3,
    private val variant: Byte,
) : FlowCollector<List<WorkspaceRowItem>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: List<WorkspaceRowItem>) {
        val asked = keys as java.util.HashSet<Any?>
        val missing = value.map { it.key }.filter { asked.add(it) }
        if (missing.isNotEmpty()) {
            sink.invoke(LoadRowDetails(missing))
        }
    }
}
