/*
 * Lets the Kotlin files read a zero-argument function value the way they call it: a clock given
 * as a function is asked for the time with now(), which simply invokes it.
 */
package unnamed

/** Invokes this function and returns its result (for clocks: the current time). */
fun <R> (() -> R).now(): R = invoke()

/** `clock.get()` on a Function0 clock (ParentalControl's `clock: Action<Long>`, Action = kotlin.Function0): invoke(). */
fun <R> (() -> R).get(): R = invoke()

/** ParentalControl's `pinVerifier.check()` on its suspending yes/no check: invoke(). */
suspend fun (suspend () -> Boolean).check(): Boolean = invoke()
