/*
 * GuideHit as ListingsRepository builds it, by name (it imports this): see unnamed/ListingsParts.kt.
 * A package of its own, since beside the Java class the same signature would clash with its constructor.
 */
package unnamed.listings

import unnamed.EventInfo
import unnamed.GuideHit

/** A hit as the listings build it, by name (see the header for the Java class's fields). */
fun GuideHit(
    sourceId: String,
    remoteKey: String,
    fixture: EventInfo,
    sport: com.tordavex.core.api.Sport?,
    startMs: Long,
    endMs: Long,
    claimOnly: Boolean = false,
    fromSportsQuery: Boolean = true,
    promotedByRollingFeed: Boolean = false,
): GuideHit = GuideHit(sourceId, remoteKey, fixture, sport, startMs, endMs, claimOnly, fromSportsQuery, promotedByRollingFeed)

