/*
 * Writes one JSON text into a StringBuilder, piece by piece, as the phone companion's replies are
 * built: open/begin a container, then name + value pairs (or plain values in an array), then
 * close/end it. Commas are put in as values follow one another; strings are escaped. builder and
 * out are the same text (callers read it under either name).
 */
package unnamed

class JsonWriter {
    val builder = StringBuilder()
    val out: StringBuilder get() = builder

    /** True when the next value or name follows another one and needs a comma first. */
    private var afterValue = false

    private fun separate() {
        if (afterValue) builder.append(',')
        afterValue = false
    }

    fun open(bracket: Char) {
        separate()
        builder.append(bracket)
    }

    fun close(bracket: Char) {
        builder.append(bracket)
        afterValue = true
    }

    fun begin(bracket: Char) = open(bracket)

    fun end(bracket: Char) = close(bracket)

    fun name(name: String) {
        separate()
        quote(name)
        builder.append(':')
    }

    /** A string value; null is written as JSON null. */
    fun value(text: String?) {
        if (text == null) raw("null") else { separate(); quote(text); afterValue = true }
    }

    fun nullableValue(text: String?) = value(text)

    /** Text written as it is (a number, true/false, null). */
    fun raw(text: String) {
        separate()
        builder.append(text)
        afterValue = true
    }

    /** A name and its value: numbers and booleans bare, enums by name, anything else as text. */
    fun field(name: String, value: Any?) {
        name(name)
        when (value) {
            null -> raw("null")
            is Number, is Boolean -> raw(value.toString())
            is Enum<*> -> value(value.name)
            else -> value(value.toString())
        }
    }

    fun booleanField(name: String, value: Boolean) = field(name, value)

    /** A name alone, its value written next (ChannelJsonWriter's field(name)). */
    fun field(name: String) = name(name)

    /** A number field, value first (ChannelJsonWriter's order). */
    fun numberField(value: Int, name: String) = field(name, value)

    /** A name and its value (an enum by name). */
    fun putField(name: String, value: Any?) = field(name, value)

    fun flagField(name: String, value: Boolean) = field(name, value)

    /** An object whose fields the writer writes ({ ... }). */
    fun writeObject(fields: Function1<Any?, Any?>) {
        open('{')
        fields.invoke(this)
        close('}')
    }

    /** A number field, value first (ApiController's order). */
    fun longField(value: Long, name: String) = field(name, value)

    /** A string value (null as JSON null). */
    fun string(text: String?) = value(text)

    /** A value the block writes (an object or an array). */
    fun value(block: JsonWriter.() -> Unit) = block()

    fun write(part: OverviewJson) = part.writeTo(this)

    private fun quote(text: String) {
        builder.append('"')
        for (c in text) {
            when {
                c == '"' -> builder.append("\\\"")
                c == '\\' -> builder.append("\\\\")
                c == '\n' -> builder.append("\\n")
                c == '\r' -> builder.append("\\r")
                c == '\t' -> builder.append("\\t")
                c < ' ' || c == '\u2028' || c == '\u2029' -> builder.append(String.format("\\u%04x", c.code))
                else -> builder.append(c)
            }
        }
        builder.append('"')
    }
}
