/*
 * Sets the owner's state to a fixed ChannelDetails value and then connects to the server named by
 * item. Each method casts item to the subtype it expects and throws ClassCastException otherwise.
 */
package unnamed

class ProgressCollector(private val owner: MediaServerOwner, private val item: PickResult) {
    suspend fun collectPicked() {
        owner.stateFlow.value = ChannelDetails(6, null, null)
        val id = (item as PickFound).server.id
        owner.connectTo(id, id)
    }

    suspend fun collectItem() {
        owner.stateFlow.value = ChannelDetails(6, null, null)
        owner.connectTo((item as PickById).id, null)
    }
}
