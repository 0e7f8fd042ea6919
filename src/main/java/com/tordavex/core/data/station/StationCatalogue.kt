/*
 * The outer name of the cached station catalogue: Kotlin code names the stored entry
 * StationCatalogue.Cached, which is the Java class StationCatalogue$Cached.
 */
package com.tordavex.core.data.station

object StationCatalogue {
    typealias Cached = `StationCatalogue$Cached`
}
