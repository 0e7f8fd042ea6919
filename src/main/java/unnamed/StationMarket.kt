/*
 * The market of a broadcast station as StationMarketsRepository indexes the backend's station list:
 * its city and state (StationMarket), and a network name's market with the network it belongs to
 * (NetworkMarket), and a network name's index key (NetworkName, CoreHelpers.normalizeNetwork).
 */
package unnamed

/**
 * A station's market: its city and its state code (upper case). Its name ("Harbor City, CA") is
 * how the chosen market is stored and sections are grouped; of(name) reads it back.
 */
data class StationMarket(@JvmField val city: String, @JvmField val state: String) {
    val name: String get() = if (state.isEmpty()) city else "$city, $state"

    companion object {
        /** The market a name stands for: the text after the last ", " is the state ("Lakeside, IL"); without one, a city alone. */
        @JvmStatic
        fun of(name: String): StationMarket {
            val comma = name.lastIndexOf(", ")
            return if (comma < 0) StationMarket(name, "") else StationMarket(name.substring(0, comma), name.substring(comma + 2))
        }
    }
}

/** The market a network name was first seen in, and that station's network. */
data class NetworkMarket(@JvmField val market: StationMarket, @JvmField val network: String)

/** A network name read as an index key. */
data class NetworkName(@JvmField val key: String)
