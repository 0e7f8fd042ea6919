/*
 * Maps the variant byte to a single emission: 0 and 1 emit a start marker, 2 forwards the given
 * request, and any other value emits a finish marker.
 */
package unnamed

/** Emits a marker to the store's marker sink, if there is one; [variant] picks the marker. */
internal class PreferenceSyncer
    (
    private val store: PreferenceStore,
    private val request: ResetMarker,
    private val variant: Byte,
) {

    suspend fun run() {
        when (variant.toInt()) {
            0, 1 -> store.markerSink?.emit(StartMarker())
            2 -> store.markerSink?.emit(request)
            else -> store.markerSink?.emit(FinishMarker())
        }
    }
}
