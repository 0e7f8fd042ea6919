/*
 * Builds SQL text with an IN list: one bound placeholder per value, as Room's generated code does.
 */
package unnamed

import androidx.room.util.appendPlaceholders

object QueryStrings {
    /** Appends one "?" per item (comma separated) and then [suffix] to [builder], and returns the text. */
    fun withPlaceholders(items: List<*>, builder: StringBuilder, suffix: String): String {
        appendPlaceholders(builder, items.size)
        builder.append(suffix)
        return builder.toString()
    }
}
