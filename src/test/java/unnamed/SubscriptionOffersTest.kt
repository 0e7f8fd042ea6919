/*
 * The subscription screen's view model (ScreenViewModel) over the billing stand-in: its two jobs
 * publish the offers of the plans on sale, a yearly one with its saving against twelve monthly
 * payments; a store with no plans that is not connected is reported unavailable. Nothing is bought.
 */
package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.billing.StorePlanProvider

@RunWith(RobolectricTestRunner::class)
class SubscriptionOffersTest {
    private val navigator = object : Navigator {}

    private fun stateOf(viewModel: ScreenViewModel): SubscriptionUiState {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.stateFlow.value as SubscriptionUiState
    }

    @Test fun builtInPlansAreOfferedWithTheYearlySaving() {
        // The stand-in sells nothing, so SubscriptionRepository's built-in plans are offered: $24.99 a year against 12 x $2.99.
        val state = stateOf(ScreenViewModel(SubscriptionRepository(StorePlanProvider()), navigator, false))
        assertEquals(SubscriptionUiState(listOf(
            SubscriptionOffer(BillingPeriod.MONTH, "$2.99", null),
            SubscriptionOffer(BillingPeriod.YEAR, "$24.99", 31)), null), state)
    }

    @Test fun aStoreWithoutPlansIsUnavailableOnlyWhenNotConnected() {
        assertEquals(SubscriptionUiState(emptyList(), SubscriptionError.STORE_UNAVAILABLE),
            stateOf(ScreenViewModel(StorePlanProvider(), navigator, false)))
        assertEquals(SubscriptionUiState(emptyList(), null), stateOf(ScreenViewModel(StorePlanProvider(), navigator, true)))
    }
}
