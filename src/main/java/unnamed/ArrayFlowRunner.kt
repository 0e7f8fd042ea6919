/*
 * Scans an array for the first usable element and always emits exactly one value to the collector.
 */
package unnamed

/**
 * Mode 0 emits the first non-null element, or null. Other modes emit the first element
 * that is not [CandidateDefaults.NONE], or [CandidateDefaults.NONE].
 */
private class ArrayFlowRunner(private val mode: Byte) {
    suspend operator fun invoke(flow: ValueCollector<Any?>, items: Array<Any?>) {
        when (mode) {
            0.toByte() -> {
                // The unchecked cast relies on callers passing the element type that matches the
                // mode.
                val specs = items as Array<AspectRatioSpec?>
                var value: AspectRatioSpec? = null
                for (element in specs) {
                    if (element != null) { value = element; break }
                }
                flow.emit(value)
            }
            else -> {
                val candidates = items as Array<Candidate?>
                var value: Candidate = CandidateDefaults.NONE
                for (element in candidates) {
                    // A null element differs from NONE, so it stops the scan and emits NONE: for
                    // example, NONE, null, c emits NONE, not c.
                    if (element != CandidateDefaults.NONE) { value = element ?: CandidateDefaults.NONE; break }
                }
                flow.emit(value)
            }
        }
    }
}
