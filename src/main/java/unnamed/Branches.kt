/*
 * Raises the error a `when` over an enum throws when a value matches no branch. Java code calls
 * it where the compiled `when` had no case left for the value.
 */
package unnamed

object Branches {
    @JvmStatic
    fun unmatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
}
