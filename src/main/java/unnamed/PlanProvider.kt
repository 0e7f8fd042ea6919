/*
 * Source of the subscription plans offered for purchase: a stream of the current plans, a refresh
 * from the store, and a one-shot load of the plans that can be bought now (empty while the store
 * has none). SubscriptionRepository wraps one to fall back to the built-in monthly and yearly plans.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface PlanProvider {
    fun observePlans(): Flow<Collection<SubscriptionPlan>>

    suspend fun fetchPlans()

    suspend fun loadAvailablePlans(): Collection<SubscriptionPlan>
}

/**
 * Builds a plan with the argument names the Kotlin callers use (they import it as
 * SubscriptionPlan): provider is the base plan id, kind the billing period, displayPrice the shown
 * price and priceMicros the price times one million.
 */
fun newSubscriptionPlan(provider: String, kind: BillingPeriod, displayPrice: String, priceMicros: Long): SubscriptionPlan =
    SubscriptionPlan(provider, kind, displayPrice, priceMicros)
