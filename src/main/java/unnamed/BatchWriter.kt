/*
 * Writes one chunk of catalog rows; CatalogWriter.insertChunked calls it once per chunk of 500
 * rows, each inside its own write transaction.
 */
package unnamed

fun interface BatchWriter {
    fun write(rows: List<Any>)
}
