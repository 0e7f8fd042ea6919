/*
 * Groups stored station rows into market sections with labels, and keeps the chosen market in a
 * settings table with an in-memory copy. groupStations reads every row, picks a market from a
 * sheet code or a fallback entry, resolves a label, and nests row keys by market and label. The
 * market methods share currentMarket and marketActive under one mutex, and each write bumps
 * refCount so collectors of refCountFlow see a new value.
 */
package unnamed

import com.tordavex.core.data.station.StationCatalogueRepository
import com.tordavex.core.data.station.StationMarketsRepository
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CoreHelpers as StationNameParser
import unnamed.StationMarket as Market

class StationRepository2(
    private val database: VersoDatabase,
    private val stationStore: StationCatalogueRepository,
    private val stationIndex: StationMarketsRepository,
) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    private val mutex = Mutex()

    private val refCount = MutableStateFlow(0)
    val refCountFlow: StateFlow<Int> = refCount.asStateFlow()

    private var pendingPair: kotlin.Pair<String, String?>? = null
    private var currentMarket: Market? = null
    private var marketActive = false

    suspend fun groupStations(match: MatchConfig, sheet: StyleSheet): StationGrouping {
        // Returns the shared empty grouping before touching the database when there are no display
        // names or the sheet has neither market codes nor fallbacks.
        if (match.displayNames.isEmpty() || (sheet.marketsByCode.isEmpty() && sheet.fallbacksByName.isEmpty())) return StationGrouping.EMPTY

        val resolved = HashMap<String, String?>()
        val matched = LinkedHashMap<String, StationMatch>()

        // Each row is keyed as sourceId|stationId; a repeated key overwrites the earlier match but
        // keeps its first insertion position in the LinkedHashMap.
        database.getStationInputDao().loadAll().forEach { source ->
            val key = StationCodes.marketCodeFor(source.name, source.descriptor)
            // A row with a market code needs that code, uppercased, in marketsByCode or it is
            // skipped; a row without one is kept only through a fallback match, which already
            // carries its label, so label resolution never runs for it.
            val market = if (key != null) {
                sheet.marketsByCode[key.uppercase()]
            } else {
                val fb = findFallbackMarket(source.name, source.externalId, sheet)
                if (fb != null) matched["${source.sourceId}|${source.stationId}"] = fb
                return@forEach
            } ?: return@forEach

            val label = resolveLabelFor(source, match, resolved) ?: return@forEach
            matched["${source.sourceId}|${source.stationId}"] = StationMatch(market, label)
        }

        // Nests row keys as market name, then label, then the list of keys, e.g. two rows labelled
        // A under market M give M -> A -> [both keys].
        val byMarket = matched.entries
            .groupBy { it.value.market.name }
            .mapValues { (_, entries) ->
                entries.groupBy { it.value.label }
                    .mapValues { (_, v) -> v.map { it.key }.toMutableList() }
            }

        // Sections are ordered by ascending row count, and each section's labels are sorted and
        // shown by their display name, falling back to the raw label.
        val sections = byMarket.map { (market, labels) ->
            MarketSection(
                market = Market.of(market),
                count = labels.values.sumOf { it.size },
                labels = labels.entries
                    .sortedBy { match.displayNames[it.key] ?: it.key }
                    .map { match.displayNames[it.key] ?: it.key },
            )
        }.sortedBy { it.count }

        return StationGrouping(sections, matched, byMarket)
    }

    suspend fun selectMarket(market: Market?) {
        mutex.withLock {
            if (market == null) {
                database.getKvDao().delete(MARKET_KEY)
            } else {
                database.getKvDao().put(SettingWrite(MARKET_KEY, market.name))
            }

            // Setting marketActive lets loadCurrentMarket return this value without rereading the
            // store.
            currentMarket = market
            marketActive = true
            refCount.update { it + 1 }
        }
    }

    suspend fun releaseMarket() {
        mutex.withLock {
            // Clearing the flag makes the next loadCurrentMarket reread the stored market.
            marketActive = false
            refCount.update { it + 1 }
        }
    }

    suspend fun loadCurrentMarket(): Market? {
        return mutex.withLock {
            if (!marketActive) {
                currentMarket = database.getKvDao().get(MARKET_KEY)?.let { Market.of(it) }
                marketActive = true
            }
            currentMarket
        }
    }

    private fun findFallbackMarket(name: String, extra: String?, sheet: StyleSheet): StationMatch? {
        if (sheet.fallbackWords.isEmpty()) return null
        // The lowercased name is split on runs of non-letter, non-digit characters, e.g.
        // Metro-News 24 gives metro, news and 24; at least one must be a fallback word.
        if (name.lowercase().split(nonAlphanumSplitter).none { it in sheet.fallbackWords }) return null
        val suffix = StationNameParser.parse(4, name, extra).baseName
        return sheet.fallbacksByName[suffix]?.let { StationMatch(it.market, it.label) }
    }

    private fun resolveLabelFor(source: StationRow, match: MatchConfig, resolved: MutableMap<String, String?>): String? {
        // Lookups by external id are cached, including misses.
        val alt = source.externalId?.let {
            if (resolved.containsKey(it)) {
                resolved[it]
            } else {
                // The cache key is the raw external id, while the label map is looked up with the
                // normalized id.
                match.labelsByExternalId[IdNormalizer.normalize(it)].also { label -> resolved[it] = label }
            }
        }
        // When the external id gives no label, the name is parsed; a row with no brand gets no
        // label, and a model key match wins over the brand match.
        return alt ?: run {
            val parsed = StationNameParser.parse(4, source.name, source.externalId)
            val brand = parsed.brands.firstOrNull() ?: return null
            val model = StationCodes.modelKeyFor(parsed)
            model?.let { match.labelsByName[it] } ?: match.labelsByName[brand]
        }
    }

    companion object {
        private const val MARKET_KEY = "local.market"
        val nonAlphanumSplitter = Regex("[^\\p{L}\\p{N}]+")
    }
}

// This file's names: the station catalogue's network
// tables label a channel (display name = the network's name; a name's brand word and a guide id's
// name part both find the network through the catalogue's first-word aliases); the broadcast markets
// index (StationMarketsRepository's StyleSheet) gives the market of a call sign (its tags), of a
// network name (its keyed tags) and the first words of those names (its normalized keys).
private val MatchConfig.displayNames: Map<String, String> get() = netNameByKey
private val MatchConfig.labelsByName: Map<String, String> get() = aliasByKey
private val MatchConfig.labelsByExternalId: Map<String, String> get() = aliasByKey
@Suppress("UNCHECKED_CAST")
private val StyleSheet.marketsByCode: Map<String, Market> get() = tags as Map<String, Market>
@Suppress("UNCHECKED_CAST")
private val StyleSheet.fallbacksByName: Map<String, NetworkMarket> get() = keyedTags as Map<String, NetworkMarket>
@Suppress("UNCHECKED_CAST")
private val StyleSheet.fallbackWords: Set<String> get() = normalizedKeys as Set<String>
private val NetworkMarket.label: String get() = unnamed.CoreHelpers.normalizeNetwork(network).key

// The rows grouped are the stored channels: name, tvg name (the descriptor a call sign may stand
// in), tvg id (the external id) and their source and key.
private fun VersoDatabase.getStationInputDao() = ChannelRowsQuery(this)

private class ChannelRowsQuery(private val db: VersoDatabase) {
    suspend fun loadAll(): List<StationRow> = db.readOn { connection ->
        connection.prepare("SELECT source_id, remote_key, name, tvg_name, tvg_id FROM channel ORDER BY source_id, sort, id").use { st ->
            val rows = ArrayList<StationRow>()
            while (st.step()) {
                rows += StationRow(st.getText(0), st.getText(1), st.getText(2), if (st.isNull(3)) null else st.getText(3), emptyList<Any>(),
                    if (st.isNull(4)) null else st.getText(4), emptyMap<Any, Any>(), false)
            }
            rows
        }
    }
}

private val StationRow.descriptor: String? get() = groupTitle
private val StationRow.externalId: String? get() = guideName
private val StationRow.stationId: String get() = remoteKey

// The title parser's parse of a station name (region 4, as RefreshRepository parses channel inputs):
// its normalized name is the base name, its words the brands (the first one the brand).
private fun StationNameParser.parse(region: Int, name: String, extra: String?): ParsedTitle = parseQualityString(region, name, extra)
private val ParsedTitle.baseName: String get() = normalized
@Suppress("UNCHECKED_CAST")
private val ParsedTitle.brands: List<String> get() = words as List<String>

private object StationCodes {
    /** A US call sign: K or W and three more capitals, with an optional -TV/-DT/-LD/-CD suffix. */
    private val callSign = Regex("\\b([KW][A-Z]{3})(?:-(?:TV|DT|LD|CD))?\\b")

    /** The call sign in the channel's name, else in its descriptor; null when neither has one. */
    fun marketCodeFor(name: String, descriptor: String?): String? =
        (callSign.find(name) ?: descriptor?.let { callSign.find(it) })?.groupValues?.get(1)

    /** A brand's model: its first two words ("abn 2"), null for a one-word name. */
    fun modelKeyFor(parsed: ParsedTitle): String? = parsed.brands.takeIf { it.size > 1 }?.let { "${it[0]} ${it[1]}" }
}

private object IdNormalizer {
    /** A guide id's name part: lower case, before the first '.' ("ABN.us" -> "abn"). */
    fun normalize(id: String): String = id.trim().lowercase(java.util.Locale.ROOT).substringBefore('.')
}
