/*
 * The on/off setting ParentalControl reads through get(): parental control takes effect only while
 * it is true (ParentalControl.active). The tree shows no implementation of it.
 */
package unnamed

fun interface BooleanSetting {
    fun get(): Boolean
}
