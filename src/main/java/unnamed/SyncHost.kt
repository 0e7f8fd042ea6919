/*
 * What SyncWorker applies its actions to: the host's item store, which takes an item's id, and an
 * optional switch, which takes an enabled flag (a host without one skips toggle actions).
 */
package unnamed

interface SyncHost {
    val itemStore: SyncItemStore
    val optionalSwitch: SyncSwitch?
}

/** Takes one item's id (SyncWorker's case 0). */
fun interface SyncItemStore {
    suspend fun submit(id: String)
}

/** Takes the enabled flag (SyncWorker's case 1). */
fun interface SyncSwitch {
    suspend fun apply(enabled: Boolean)
}

/** SyncWorker's input (its file names it SyncAction, the outbox enum's name in this package). */
sealed interface SyncWorkerAction

/** SyncWorker's case-0 input: the id of the item to submit. */
class SyncIdAction(val id: String) : SyncWorkerAction

/** SyncWorker's case-1 input: the flag to apply. */
class SyncToggleAction(val enabled: Boolean) : SyncWorkerAction
