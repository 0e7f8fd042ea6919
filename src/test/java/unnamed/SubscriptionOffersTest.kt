/*
 * The subscription screen's view model (ScreenViewModel) over a store that lists no plans (the billing
 * stand-in lists its data file's): its two jobs publish the offers of SubscriptionRepository's built-in
 * plans, a yearly one with its saving against twelve monthly payments; a store with no plans that is not
 * connected is reported unavailable. Nothing is bought.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionOffersTest {
    private val navigator = object : Navigator {}

    /** A store that lists nothing. */
    private class EmptyStore : PlanProvider {
        override fun observePlans() = MutableStateFlow<Collection<SubscriptionPlan>>(emptyList())
        override suspend fun fetchPlans() {}
        override suspend fun loadAvailablePlans(): Collection<SubscriptionPlan> = emptyList()
    }

    private fun stateOf(viewModel: ScreenViewModel): SubscriptionUiState {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.stateFlow.value as SubscriptionUiState
    }

    @Test fun builtInPlansAreOfferedWithTheYearlySaving() {
        // The store lists nothing, so SubscriptionRepository's built-in plans are offered: $24.99 a year against 12 x $2.99.
        val state = stateOf(ScreenViewModel(SubscriptionRepository(EmptyStore()), navigator, false))
        assertEquals(SubscriptionUiState(listOf(
            SubscriptionOffer(BillingPeriod.MONTH, "$2.99", null),
            SubscriptionOffer(BillingPeriod.YEAR, "$24.99", 31)), null), state)
    }

    @Test fun aStoreWithoutPlansIsUnavailableOnlyWhenNotConnected() {
        assertEquals(SubscriptionUiState(emptyList(), SubscriptionError.STORE_UNAVAILABLE),
            stateOf(ScreenViewModel(EmptyStore(), navigator, false)))
        assertEquals(SubscriptionUiState(emptyList(), null), stateOf(ScreenViewModel(EmptyStore(), navigator, true)))
    }
}
