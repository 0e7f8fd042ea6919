/*
 * Runs mapper either directly on the raw connection or inside a transaction on scope. A
 * transaction that is not fromCache and is not nested gets a tracker sync before it and a tracker
 * refresh after it.
 */
package unnamed

class ConditionalFlowCollector(
    private val kind: Byte,
    private val refresh: Boolean,
    private val fromCache: Boolean,
    private val locker: IoDispatcher,
    private val mapper: ClickAction,
) {
    suspend operator fun invoke(scope: Animator): Any? {
        if (!refresh) {
            // Without refresh no transaction opens, and scope must be a ConnectionHolder or the
            // cast throws.
            return mapper.invoke((scope as ConnectionHolder).rawConnection())
        }
        var lock = TransactionMode.IMMEDIATE
        if (fromCache) {
            lock = TransactionMode.DEFERRED
        } else {
            val immediate = scope.inTransaction()
            if (!immediate) {
                locker.tracker().sync()
            }
        }
        val result = scope.withTransaction(lock, ActionCallback3(kind, null, mapper))
        if (fromCache) {
            return result
        }
        val deferred = scope.inTransaction()
        if (!deferred) {
            locker.tracker().refresh()
        }
        return result
    }
}
