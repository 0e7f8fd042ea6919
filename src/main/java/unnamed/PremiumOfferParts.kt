/*
 * The premium offer's parts PremiumOfferRepository names: where its matching summary comes from
 * (MatchingSummarySource) and the slot counts computeOfferSlots answers (OfferSlots); and the
 * premium strip's view model, StartupTask's owner, which holds the repository and the entitlement
 * cache its two startup kinds clear.
 */
package unnamed

import com.tordavex.core.data.workspace.MatchingSummary

/** Gives the current matching summary, or null when none was made yet. */
fun interface MatchingSummarySource {
    suspend fun getSummary(): MatchingSummary?
}

/**
 * What the premium offer can name: the channels matching still leaves without a guide
 * (premiumSlots) and the channels with no guide to alert from (noAlertSlots); null when there are none.
 */
data class OfferSlots(
    @JvmField val premiumSlots: Int?,
    @JvmField val noAlertSlots: Int?,
)

/**
 * The premium strip's view model (ResumableTask2 kind 19 handles its events): its offer repository
 * (the "premium." kv rows StartupTask kind 0 forgets) and the entitlement cache (kind 1 clears its
 * stored token).
 */
class PremiumStripViewModel(
    @JvmField val premiumRepository: PremiumOfferRepository,
    private val entitlements: EntitlementCache,
) : ViewModelBase() {
    fun entitlementCache(): EntitlementCache = entitlements
}
