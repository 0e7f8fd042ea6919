/*
 * Follows pressed pointers for a PointerTracker, seeding it from the session's current task, and
 * separately fires a ClickAction at the first ready down, consuming that down and the next event.
 */
package unnamed

// Tracks one pressed pointer: keeps its id while it stays down, switches to another pressed
// pointer when it lifts, and clears the id once no pointer is pressed.
internal suspend fun syncTimelineRecords(
    owner: PointerTracker,
    session: Session,
) {
    val triple = session.currentSyncTask(2)
    owner.pointerId = triple.id
    owner.position = triple.position
    while (true) {
        val changes = session.awaitEvent(t05.Main).changes
        val list = changes.filter { it.pressed }
        // The tracked id is kept while it stays pressed; if pointer 3 lifts while 5 stays down,
        // tracking moves to 5.
        val found = list.firstOrNull { it.id == owner.pointerId } ?: list.firstOrNull()
        if (found != null) {
            owner.pointerId = found.id
            owner.position = found.position
        }
        if (list.isEmpty()) {
            owner.pointerId = -1
            return
        }
    }
}

internal suspend fun collectFirstAndHandle(
    action: ClickAction,
    session: Session,
) {
    val down = session.collectFirstReady()
    down.consume()
    action.perform(le4(down.position))
    session.hydrate(t05.Main)?.consume()
}
