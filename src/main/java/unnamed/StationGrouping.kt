/*
 * What StationRepository2.groupStations hands back: each channel's market and network label
 * (StationMatch), the market sections with their channel count and the labels shown (MarketSection),
 * and the whole grouping (StationGrouping: sections by ascending count, the matches keyed
 * "sourceId|remoteKey", and the keys nested by market name and label).
 */
package unnamed

/** A channel's local market and its network label (a network key of the station catalogue). */
data class StationMatch(@JvmField val market: StationMarket, @JvmField val label: String)

/** One market: its channel count and its labels' display names, sorted. */
data class MarketSection(@JvmField val market: StationMarket, @JvmField val count: Int, @JvmField val labels: List<String>)

data class StationGrouping(
    @JvmField val sections: List<MarketSection>,
    @JvmField val matched: Map<String, StationMatch>,
    @JvmField val byMarket: Map<String, Map<String, List<String>>>,
) {
    companion object {
        /** No channel grouped. */
        @JvmField
        val EMPTY = StationGrouping(emptyList(), emptyMap(), emptyMap())
    }
}
