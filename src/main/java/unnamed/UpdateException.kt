/*
 * Thrown inside the update download and install steps; the reason becomes the FAILED state's
 * failure. It is the tree's ResultException (whose ErrorInfo is this UpdateFailure) under the name its
 * Kotlin callers use.
 */
package unnamed

class UpdateException(@JvmField val reason: UpdateFailure, cause: Exception? = null) : ResultException(reason, cause) {
    override val message: String get() = reason.name
}
