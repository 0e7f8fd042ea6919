/*
 * Lazily walks every range of the table in steps of six, yielding each offset whose lookup isn't
 * -1.
 */
package unnamed

/** Yields every offset, stepping six at a time across all ranges, whose slot in [source] is set. */
class OffsetScanFlow(private val source: OffsetTable) : Sequence<Int> {
    override fun iterator(): Iterator<Int> = kotlin.sequences.iterator {
        var offset = 0
        for (range in source.ranges) {
            var index = 0
            // The offset keeps counting across ranges: a range of size 7 advances it by 12.
            while (index < range.size) {
                if (source.lookup(offset) != -1) {
                    yield(offset)
                }
                index += 6
                offset += 6
            }
        }
    }
}
