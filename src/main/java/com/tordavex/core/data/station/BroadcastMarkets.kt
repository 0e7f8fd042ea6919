/*
 * The outer name of the cached broadcast station list: Kotlin code names the stored entry
 * BroadcastMarkets.Cached, which is the Java class BroadcastMarkets$Cached, and builds it with
 * named arguments through the factory below (the current format is set by the class).
 */
package com.tordavex.core.data.station

import com.tordavex.core.api.BroadcastStationsResponse

object BroadcastMarkets {
    typealias Cached = `BroadcastMarkets$Cached`
}

/** A cached station list stamped with its fetch time. */
fun BroadcastMarkets.Cached(fetchedAt: Long, markets: BroadcastStationsResponse): BroadcastMarkets.Cached =
    `BroadcastMarkets$Cached`(fetchedAt, markets)
