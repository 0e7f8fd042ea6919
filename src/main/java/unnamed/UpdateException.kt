/*
 * Thrown inside the update download and install steps; the reason becomes the FAILED state's
 * failure.
 */
package unnamed

class UpdateException(@JvmField val reason: UpdateFailure, cause: Throwable? = null) : Exception(reason.name, cause)
