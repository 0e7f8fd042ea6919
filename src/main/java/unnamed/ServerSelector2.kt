/*
 * Picks a server by dropping paid-plan servers for a FREE tier, keeping those in the chosen
 * region, ranking them, then pinging up to two batches of at most five at once. The first batch
 * with any reply returns the fastest responder, or the favorite when it is close enough. When the
 * tier is UNKNOWN and the top server is autoEligible, each batch includes every plan type still
 * present, and the replies are used to infer the tier.
 */
package unnamed

import com.tordavex.core.vpn.LocationChoice
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import unnamed.ServerPinger as StreamImportTask

private const val MAX_PROBE_ROUNDS = 2
private const val MAX_ENCIRCLING_SAMPLES = 5

/**
 * Picks the best server to connect to.
 */
class ServerSelector2(
    private val pinger: StreamImportTask,
) {

    suspend fun chooseServer(
        candidates: List<ServerInfo>,
        region: LocationChoice,
        tier: AccessTier,
        filter: ServerFilter,
        favoriteId: String?,
    ): ConnectState {
        // No candidates at all gives Pending, which differs from Empty when the candidates exist
        // but none pass the plan and region filters.
        if (candidates.isEmpty()) return Loading(Pending)

        // An UNKNOWN or PAID tier keeps every plan. Only FREE removes non-free servers.
        val accessible = candidates.filter { it.plan == PlanType.FREE || tier != AccessTier.FREE }
        // City choices compare the country without regard to case, but the city name must match
        // exactly.
        val inRegion = accessible.filter { server ->
            when (region) {
                LocationChoice.Automatic -> true
                is LocationChoice.Country -> server.country.equals(region.code, ignoreCase = true)
                is LocationChoice.City -> server.country.equals(region.country, ignoreCase = true)
                    && server.city == region.city
            }
        }
        if (inRegion.isEmpty()) return Loading(Empty)
        val ranked = ServerPickerCompanion.rank(inRegion, filter, favoriteId)

        // A top server with no latency is returned without probing, and its latency and tier are
        // null.
        if (ranked.first().latency == null) {
            return Found(ranked.first(), null, null)
        }

        val races = ranked.first().details.autoEligible && tier == AccessTier.UNKNOWN
        var endpoints = ranked
        var surveyedTier: AccessTier? = null

        repeat(MAX_PROBE_ROUNDS) {
            if (endpoints.isEmpty()) return@repeat

            val batch: List<ServerInfo>
            if (races) {
                // Make sure every plan type still among the endpoints has a
                // server in the batch, replacing the last entry when full.
                val seated = ArrayList(endpoints.take(MAX_ENCIRCLING_SAMPLES))
                for (arc in PlanType.entries) {
                    if (seated.any { it.plan == arc }) continue
                    val candidate = endpoints.firstOrNull { it.plan == arc } ?: continue
                    // Example: five PAID servers are seated and a FREE one remains, so the fifth
                    // PAID is dropped and the FREE one is added, keeping the size at 5.
                    if (seated.size >= MAX_ENCIRCLING_SAMPLES) seated.removeAt(seated.lastIndex)
                    seated += candidate
                }
                batch = seated
            } else {
                batch = endpoints.take(MAX_ENCIRCLING_SAMPLES)
            }
            // Probed servers are removed so that the second round pings the next ones in ranked
            // order.
            endpoints = endpoints.filter { it !in batch }

            val samples = coroutineScope {
                // All pings run at once, and coroutineScope waits for every one before the results
                // are read.
                batch.map { server -> async { server to pinger.ping(server) } }.awaitAll()
            }

            if (races && surveyedTier == null) {
                val paidArc = samples.filter { it.first.plan == PlanType.PAID }
                val freeArc = samples.filter { it.first.plan == PlanType.FREE }
                // PAID wins if any paid server replied. FREE needs probed paid servers that all
                // failed plus a free reply. Otherwise the value stays null and is tried again next
                // round.
                surveyedTier = when {
                    paidArc.any { it.second != null } -> AccessTier.PAID
                    paidArc.isNotEmpty() && freeArc.isNotEmpty() && freeArc.any { it.second != null } -> AccessTier.FREE
                    else -> null
                }
            }

            val verdict = samples.filter { it.second != null }.minByOrNull { it.second!! }
            if (verdict != null) {
                // Prefer the user's pick when it responded within 2x + 30
                // of the fastest result.
                val kept = samples.firstOrNull { it.first.id == favoriteId && it.second != null }
                // Example: the fastest reply is 40, so the limit is 110. A favorite at 100 is
                // kept, and one at 120 is not.
                val chosen = if (kept != null && kept.second!! <= verdict.second!! * 2 + 30) kept else verdict
                return Found(chosen.first, chosen.second, surveyedTier)
            }
        }

        // Reached when both rounds got no reply or the endpoints ran out.
        return Loading(Exhausted)
    }

    companion object {
        /** The servers a list shows: those the filter allows, ranked as a choice ranks them. */
        fun chooseServer(servers: List<ServerInfo>, filter: ServerFilter, favoriteId: String?): List<ServerInfo> =
            ServerPickerCompanion.rank(servers, filter, favoriteId)
    }
}
