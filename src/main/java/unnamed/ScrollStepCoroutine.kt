/*
 * Performs one scroll step chosen by syntax. Value 2 scrolls by the current offset, 3 and 4
 * animate by 220 forward or backward, and any other value scrolls by zero.
 */
package unnamed

class ScrollStepCoroutine(
    private val syntax: Byte,
    private val config: Scroller,
) : SuspendLambda() {
    override suspend fun run() {
        when (syntax) {
            2.toByte() -> Scroller.scrollBy(config, config.positions.currentOffset())
            3.toByte() -> config.animateFloat(220.0F)
            4.toByte() -> config.animateFloat(-220.0F)
            else -> Scroller.scrollBy(config, delta = 0)
        }
    }
}
