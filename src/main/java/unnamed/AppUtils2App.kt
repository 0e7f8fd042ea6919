/*
 * The app's own members of the AppUtils2 bag, under the class name their callers use. AppUtils2.java
 * stays out of the build: R8 merged library bodies into it (media3's DTS-HD header parsing over
 * DtsUtil.DtsHeader's private constructor, Format's private Format(Builder), ParsableBitArray's private
 * fields; okhttp's Handshake.get; datastore's direct-boot check; compose-ui's child-node walk), so the
 * members other files call on it live here, each as the bag's body does it. Callers name some of its
 * composables otherwise: LoadingSpinner is its Spinner, VerticalSpacer its LoadingLogo.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object AppUtils2 {
    /**
     * The bag's Spinner (same parameters): the indeterminate spinner; defaults bit 1 the empty
     * modifier, 2 the size 28, 4 the default tint.
     */
    @JvmStatic
    fun LoadingSpinner(modifier: Modifier?, size: Float, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        ot2.w(modifier, size, tint, composer, changed, defaults)
    }

    /**
     * The bag's LoadingLogo: the spinner at the given size, or 72 when defaults bit 2 is set, on the
     * empty modifier with the spinner's default tint.
     */
    @JvmStatic
    fun VerticalSpacer(modifier: Modifier?, size: Float, composer: Composer, changed: Int, defaults: Int) {
        ot2.w(Modifier, if (defaults and 2 != 0) 72.0f else size, 0L, composer, changed and 0x7e, 4)
    }
}
