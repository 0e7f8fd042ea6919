/*
 * Thrown when the update feed cannot be read as a feed. Like an IOException it is recorded in the
 * update state instead of escaping the check.
 */
package unnamed

class UpdateParseException(message: String, cause: Throwable? = null) : Exception(message, cause)
