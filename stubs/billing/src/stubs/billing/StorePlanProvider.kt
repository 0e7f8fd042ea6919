/*
 * Stand-in for the app store's billing client (a billing service is not rebuilt here): the store has
 * no plans to offer and nothing was bought, so the plan stream is empty, a refresh finds nothing and
 * no plan can be bought now. MainActivity wraps it in SubscriptionRepository (whose built-in plans
 * then show) only under the debug extra verso.noPremium. Compiled with the main code (pom: kotlin compile sourceDirs).
 */
package stubs.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PlanProvider
import unnamed.SubscriptionPlan

class StorePlanProvider : PlanProvider {
    private val plans = MutableStateFlow<Collection<SubscriptionPlan>>(emptyList())

    override fun observePlans(): Flow<Collection<SubscriptionPlan>> = plans

    override suspend fun fetchPlans() {
        plans.value = emptyList()
    }

    override suspend fun loadAvailablePlans(): Collection<SubscriptionPlan> = plans.value
}
