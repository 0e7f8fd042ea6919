/*
 * Reads one JSON element by peeking at the reader's token kind and dispatching to a result, nested
 * or element read, while keeping a nesting depth on the shared stream.
 */
package unnamed

class ReadJsonElement(
    private val stream: JsonStreamReader,
) {
    suspend fun read(context: ReadContext): Any? {
        val maxDepth = stream.maxDepth
        val reader = stream.reader

        return when (reader.peek().toInt()) {
            1 -> stream.toResult(true)
            0 -> stream.toResult(false)
            // Nested elements raise the depth and fail once it reaches maxDepth.
            6 -> {
                // With maxDepth 3, entering a third level raises depth to 3 and calls checkDepth,
                // and shallower levels pass.
                if (++stream.depth >= maxDepth) FlowUtils.checkDepth(maxDepth)
                val result = stream.readNested(context)
                stream.depth--
                result
            }

            8 -> {
                if (++stream.depth >= maxDepth) FlowUtils.checkDepth(maxDepth)
                val result = stream.readElement()
                stream.depth--
                result
            }

            else -> reader.fail(
                "Can't begin reading element, unexpected token"
            )
        }
    }
}
