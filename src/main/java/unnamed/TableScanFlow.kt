/*
 * Emits the filled slots of an open-addressing table as a cold flow. A mode byte picks entries,
 * keys, set elements or values and casts the state to the matching view. Every collect walks the
 * metadata again, so items come out in slot order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TableScanFlow(
    private val bakeMode: Byte,
    private val state: Any,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any mode other than 0, 1 or 2 takes the values branch.
        when (bakeMode.toInt()) {
            0 -> {
                val map = (state as SlotMapView).map
                scanFull(map.metadata) { idx -> collector.emit(SlotEntry(map.keys[idx], map.values[idx])) }
            }
            1 -> {
                val map = (state as SlotMapView).map
                scanFull(map.metadata) { idx -> collector.emit(map.keys[idx]) }
            }
            2 -> {
                val set = (state as SlotSetView).set
                scanFull(set.metadata) { idx -> collector.emit(set.elements[idx]) }
            }
            else -> {
                val map = (state as SlotMapValuesView).map as SlotMap
                scanFull(map.metadata) { idx -> collector.emit(map.values[idx]) }
            }
        }
    }

    // Each metadata long holds 8 slot bytes; bytes below 0x80 mark filled slots, and the last group covers only 7.
    private suspend fun scanFull(c: LongArray, onMatch: suspend (Int) -> Unit) {
        // With three metadata longs, only groups 0 and 1 are read: slots 0 to 7, then 8 to 14. The
        // last long is never read, and arrays of size 0 or 1 emit nothing.
        for (g in 0..c.size - 2) {
            val w = c[g]
            val lim = if (g == c.size - 2) 7 else 8
            for (i in 0 until lim) {
                // The slot index is group times 8 plus the byte position, so byte 2 of group 1
                // gives slot 10, which indexes the key and value arrays directly.
                if (((w ushr (i * 8)) and 0xFFL) < 0x80L) onMatch((g shl 3) + i)
            }
        }
    }
}
