/*
 * Wraps another PlanProvider and forwards every call unchanged, except loadAvailablePlans.
 */
package unnamed

import unnamed.newSubscriptionPlan as SubscriptionPlan

class SubscriptionRepository(

    private val delegate: PlanProvider,

) : PlanProvider {

    override fun observePlans() = delegate.observePlans()

    override suspend fun fetchPlans() = delegate.fetchPlans()

    override suspend fun loadAvailablePlans(): Collection<SubscriptionPlan> {

        val collection = delegate.loadAvailablePlans()

        // Only an empty result triggers the built-in monthly and yearly plans; exceptions from the
        // delegate still propagate.
        return if (collection.isEmpty()) subscriptionPlans else collection

    }

    private companion object {

        /**
         * priceMicros is the price times one million, so 2.99 becomes 2_990_000.
         */
        val subscriptionPlans: List<SubscriptionPlan> = listOf(

            SubscriptionPlan(

                provider = "monthly",

                kind = BillingPeriod.MONTH,

                displayPrice = "$2.99",

                priceMicros = 2_990_000L,

            ),

            SubscriptionPlan(

                provider = "yearly",

                kind = BillingPeriod.YEAR,

                displayPrice = "$24.99",

                priceMicros = 24_990_000L,

            ),

        )

    }

}
