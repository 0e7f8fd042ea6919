/*
 * The subscription screen's model: the offers its view model (ScreenViewModel) publishes and the two
 * jobs it starts (ViewModelJob). An offer is a plan the store sells now (the PlanProvider's
 * SubscriptionPlan: its period and shown price) with, for a yearly plan, its saving against twelve
 * monthly payments (ActionCoroutine2's kind 3 rule). Nothing here buys or grants premium.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Why no offer can be bought: the store sent no plans and is not connected. */
enum class SubscriptionError { STORE_UNAVAILABLE }

/**
 * One offer: its billing period, its shown price and, for a yearly plan, its saving in percent. The
 * paywall draws it as PaywallOffer (ComposeContentLambda's offer variant: plan, price, savings) and the
 * view model builds it as SubscriptionOffer (period, details, discount): one class under both names.
 */
data class PaywallOffer(@JvmField val plan: BillingPeriod, @JvmField val price: String, @JvmField val savings: Int?)

typealias SubscriptionOffer = PaywallOffer

/** The subscription screen's state: the offers (none until the plans load) and why none can be bought. */
data class SubscriptionUiState(val offers: List<SubscriptionOffer> = emptyList(), val error: SubscriptionError? = null)

/**
 * The offers of [plans] in their order. The first monthly plan's price sets the monthly price; a
 * yearly plan's saving is 100 - its price * 100 / (twelve monthly prices), truncated, kept only
 * within 1..90 %; with no monthly plan (or a price of zero) no offer has one.
 */
fun subscriptionOffers(plans: List<SubscriptionPlan>): List<SubscriptionOffer> {
    val monthly = plans.firstOrNull { it.period == BillingPeriod.MONTH }?.priceMicros?.toLong()
    return plans.map { plan ->
        val discount = if (plan.period == BillingPeriod.YEAR && monthly != null && monthly > 0L) {
            (100L - plan.priceMicros * 100L / (monthly * 12L)).toInt().takeIf { it in 1..90 }
        } else {
            null
        }
        SubscriptionOffer(plan.period, plan.price, discount)
    }
}

/**
 * ViewModelJob kind 3: the plans the store sells now become the view model's items and their
 * offers its state; the store counts as unavailable only when nothing loaded and the view model
 * was not told it is connected (its enabled flag).
 */
suspend fun loadOffers(viewModel: ScreenViewModel) {
    val plans = viewModel.source.loadAvailablePlans().toList()
    viewModel.items = plans
    val error = if (plans.isEmpty() && !viewModel.enabled) SubscriptionError.STORE_UNAVAILABLE else null
    @Suppress("UNCHECKED_CAST")
    (viewModel.itemsFlow as MutableStateFlow<SubscriptionUiState>).update { it.copy(offers = subscriptionOffers(plans), error = error) }
}

/** ViewModelJob kind 23: the store is asked for its current plans (PlanProvider.fetchPlans), then the offers are loaded anew. */
suspend fun refreshOffers(viewModel: ScreenViewModel) {
    viewModel.source.fetchPlans()
    loadOffers(viewModel)
}

/**
 * The paywall's state (ScreenRouter builds it as PaywallState(30) with demo data; the shell builds it
 * from the subscription view model's offers): the offers the paywall lists, in their order.
 */
data class PaywallState(@JvmField val offers: List<PaywallOffer>)

/**
 * An offer chosen on the paywall goes to the store: the tree holds no purchase call of its own, so the
 * store (the billing stand-in, which takes no payment) is asked for its plans again and the offers are read
 * anew (ViewModelJob kind 23's refresh), then premium is read back from the backend's signed entitlement
 * as the graph's premium check holds it. Unpaid, premium stays off.
 */
fun chooseOffer(viewModel: ScreenViewModel, graph: AppContainer) {
    viewModel.viewModelScope.launch {
        refreshOffers(viewModel)
        graph.orchestrator.vpn.value.entitlements.fetchAndVerify()
    }
}
