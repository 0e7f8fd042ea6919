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

    /**
     * The same check where a Kotlin-written lambda holds its resumed value already taken out of
     * its Result (getOrThrow at invokeSuspend's entry, which has thrown a failure): the raw value,
     * as Java hands it, goes to the check above.
     */
    @JvmStatic
    @JvmName("throwOnFailureValue")
    fun throwOnFailure(value: Any?) {
        RawResults.throwOnFailure(value)
    }
}
