/*
 * What the part-04 sync brackets written back as Kotlin name and the tree holds nowhere: the sink a
 * tracked content sync hands its finished result to (TrackedFetchCoroutine).
 */
package unnamed

/** Takes a finished sync's result; a sink that throws discards it (the bracket still undoes its count). */
fun interface SyncResultSink {
    suspend fun deliver(result: SyncResult)
}
