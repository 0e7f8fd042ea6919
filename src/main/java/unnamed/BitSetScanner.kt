/*
 * Yields each element in a full slot of source.set, reading the metadata eight control bytes per
 * word and setting cursor.current to the slot index just before each yield.
 */
package unnamed

/**
 * Walks the occupied slots of [source]'s set, storing each slot index in
 * [cursor] before yielding the element held there.
 */
internal class BitSetScanner(
    private val source: SetWrapper,
    private val cursor: SetIterator,
) {
    fun entries(): Iterator<Any?> = iterator {
        val metadata = source.set.metadata
        // The final metadata word is never read, and with fewer than two words nothing is yielded.
        val lastIndex = metadata.size - 2
        for (word in 0..lastIndex) {
            var slots = metadata[word]
            // Skip words whose eight control bytes are all empty or deleted.
            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                // This is 8 before lastIndex and 7 at it: word minus lastIndex of 0 inverts to -1,
                // and ushr 31 gives 1.
                val count = 8 - ((word - lastIndex).inv() ushr 31)
                for (bit in 0 until count) {
                    // A control byte below 0x80 marks a full slot.
                    if ((slots and 0xFFL) < 0x80L) {
                        val index = (word shl 3) + bit
                        cursor.current = index
                        yield(source.set.elements[index])
                    }
                    slots = slots shr 8
                }
                if (count != 8) return@iterator
            }
        }
    }
}
