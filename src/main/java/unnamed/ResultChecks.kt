/*
 * The compiled suspend code's throwOnFailure: a resumed result that is a failure throws its
 * exception, any other value passes. On the JVM it takes the result's raw value, as Java callers
 * hand it.
 */
package unnamed

import kotlin.Result

object ResultChecks {
    @JvmStatic
    @JvmName("throwOnFailure")
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
