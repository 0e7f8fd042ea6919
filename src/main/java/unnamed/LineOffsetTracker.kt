/*
 * Either caches one layout position measurement or accumulates scroll amounts, depending on which
 * constructor supplied delegate. measureOffset and accumulate each cast delegate to their own
 * type, so each works only with its matching constructor.
 */
package unnamed

class LineOffsetTracker {
    var accumulated: Float = 0f
    var lastKey: Int
    val delegate: Any

    constructor(layout: LineLayout) {
        delegate = layout
        lastKey = -1
    }

    constructor(lastKey: Int, delegate: suspend (Float) -> Float) {
        this.lastKey = lastKey
        this.delegate = delegate
    }

    fun measureOffset(
        line: Int,
        first: Boolean,
        reuse: Boolean,
        horizontal: Boolean,
    ): Float {
        val layout = delegate as LineLayout
        val atLineBoundary = if (first) {
            val lineIndex = lineForOffset(layout.layout, line, first)
            val lineStart = layout.layout.getLineStart(lineIndex)
            val lineEnd = layout.lineEnd(lineIndex)
            line == lineStart || line == lineEnd
        } else {
            false
        }
        // The cache key combines the offset with one of four position variants.
        val variant = if (horizontal) {
            if (atLineBoundary) 0 else 1
        } else {
            if (atLineBoundary) 2 else 3
        }
        // For example, offset 10, vertical and not at a line boundary gives key 43; the initial
        // lastKey of -1 never matches a non-negative offset.
        val key = line * 4 + variant
        if (lastKey == key) {
            return accumulated
        }
        val offset = if (horizontal) {
            layout.primaryPosition(line, first)
        } else {
            layout.secondaryPosition(line, first)
        }
        // Only calls with reuse overwrite the cached value, which accumulate also adds to.
        if (reuse) {
            lastKey = key
            accumulated = offset
        }
        return offset
    }

    suspend fun accumulate(f: Float) {
        @Suppress("UNCHECKED_CAST")
        val scroll = delegate as suspend (Float) -> Float
        accumulated += scroll(f)
    }
}
