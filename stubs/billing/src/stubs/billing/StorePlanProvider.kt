/*
 * Stand-in for the app store's billing client (a billing service is not rebuilt here): the store lists
 * the plans the app sells, read from its data file stubs/billing/data/plans.json (on the classpath as
 * stubs/billing/plans.json: a monthly and a yearly plan with their shown prices and micros); the plan
 * stream holds them, a refresh reads the listing again and they are the plans that can be bought now.
 * It takes no payment: nothing bought from it is ever paid, premium stays with the backend's entitlement.
 * MainActivity wraps it in SubscriptionRepository (whose built-in plans show only when the store lists
 * none) under the debug extra verso.noPremium. Compiled with the main code (pom: kotlin compile sourceDirs).
 */
package stubs.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import unnamed.BillingPeriod
import unnamed.PlanProvider
import unnamed.SubscriptionPlan

class StorePlanProvider : PlanProvider {
    private val plans = MutableStateFlow(listing())

    override fun observePlans(): Flow<Collection<SubscriptionPlan>> = plans

    override suspend fun fetchPlans() {
        plans.value = listing()
    }

    override suspend fun loadAvailablePlans(): Collection<SubscriptionPlan> = plans.value

    /** The store's listing: one plan per entry of the data file, in its order. */
    private fun listing(): Collection<SubscriptionPlan> {
        val text = StorePlanProvider::class.java.getResourceAsStream("plans.json")!!.use { it.readBytes().decodeToString() }
        return Json.parseToJsonElement(text).jsonObject.getValue("plans").jsonArray.map {
            val plan = it.jsonObject
            fun field(name: String) = plan.getValue(name).jsonPrimitive
            SubscriptionPlan(field("basePlanId").content, BillingPeriod.valueOf(field("period").content), field("price").content, field("priceMicros").long)
        }
    }
}
