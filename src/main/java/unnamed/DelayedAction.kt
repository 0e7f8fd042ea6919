/*
 * Mode 0 checks expiry, and any other mode reruns it under an 8000 ms limit.
 */
package unnamed

suspend fun delayedAction(owner: Owner, mode: Byte): Any? {
    return when (mode.toInt()) {
        0 -> owner.syncManager.checkExpiry()
        else -> Remember.withTimeLimit(8000L, { delayedAction(owner, 0.toByte()) })
    }
}
