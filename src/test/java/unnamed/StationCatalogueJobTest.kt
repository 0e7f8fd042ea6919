package unnamed

import com.tordavex.core.data.station.StationCatalogueRepository
import com.tordavex.core.data.station.StationMarketsRepository
import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/**
 * The station catalogue job over the running program's database and device session (VersoApp.graph,
 * ChannelList.apiHandle) against the backend stand-in: fetched, stored under "stations.catalogue",
 * and served from the stored copy when the backend is down. The fetch goes through the orchestrator's
 * repository (ChannelList.stationCatalogue); the outage check builds a second one, two days later,
 * from the same graph pieces.
 */
@RunWith(RobolectricTestRunner::class)
class StationCatalogueJobTest {
    companion object {
        lateinit var stub: BackendStub
        @BeforeClass @JvmStatic fun start() { stub = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    @Test
    fun catalogueIsFetchedCachedAndServedThroughAnOutage() = runBlocking {
        val db = app.graph.database
        val session = app.graph.orchestrator.apiHandle
        val now = System.currentTimeMillis()
        val fresh = app.graph.orchestrator.stationCatalogue.value.fetchCatalogue()
        assertEquals(7L, fresh.version)
        assertEquals(mapOf("north-sport-2" to "north-sport-1"), fresh.parentByKey)
        assertEquals(LogoRef(0xFF0B1F3AL, stub.baseUrl + "logos/north-sport-1.png"), fresh.logoRefByKey["north-sport-1"])
        assertNotNull(db.getKvDao().get("stations.catalogue"))
        assertEquals(Genre.SPORTS, fresh.genreByKey["north-sport-1"])
        try {
            stub.outage = 503
            // Two days later the stored copy is stale: the refetch fails and the stored tables stay.
            val stale = StationCatalogueRepository(db, session, { now + 2 * 86_400_000L }, null).fetchCatalogue()
            assertEquals(7L, stale.version)
            assertEquals(fresh.logoRefByKey, stale.logoRefByKey)
            assertEquals(fresh.nameMatcher.entries, stale.nameMatcher.entries)
        } finally {
            stub.outage = null
        }
    }

    /**
     * A stored catalogue older than a day, with a scope to refresh on (the orchestrator's case): the
     * caller gets the stored tables at once, and the background refresh (StationRefreshCoroutine)
     * fetches the catalogue again and stores it stamped with the refresh's time.
     */
    @Test
    fun aStaleCatalogueIsRefreshedInTheBackground() = runBlocking {
        val db = app.graph.database
        val session = app.graph.orchestrator.apiHandle
        val now = System.currentTimeMillis()
        StationCatalogueRepository(db, session, { now }, null).fetchCatalogue()
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO)
        try {
            val later = now + 2 * 86_400_000L
            val stale = StationCatalogueRepository(db, session, { later }, scope).fetchCatalogue()
            assertEquals(7L, stale.version)
            val stamped = kotlinx.coroutines.withTimeoutOrNull(10_000L) {
                while (!db.getKvDao().get("stations.catalogue")!!.contains(later.toString())) kotlinx.coroutines.delay(50L)
                true
            }
            assertEquals(true, stamped)
        } finally {
            scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        }
    }

    /**
     * The broadcast markets (StationMarketsRepository) through the graph's device session: the list is
     * indexed by call sign and by network key, stored under "stations.markets" and served from there by
     * a new repository while the backend is down; with nothing stored a failed fetch serves the empty
     * index and no call is made for fifteen minutes.
     */
    @Test
    fun marketsAreIndexedStoredAndRetriedAfterTheBackoff() = runBlocking {
        val db = app.graph.database
        val session = app.graph.orchestrator.apiHandle
        var now = 1_000_000_000L
        val markets = StationMarketsRepository(db, session) { now }.getMarkets()
        assertEquals(4L, markets.timestamp)
        assertEquals(StationMarket("Harbor City", "CA"), markets.tags["KAAA"])
        assertEquals(NetworkMarket(StationMarket("Mesa Verde", "AZ"), "NBN"), markets.keyedTags["channel 12 mesa"])
        assertEquals(setOf("abn", "channel"), markets.normalizedKeys)
        assertNotNull(db.getKvDao().get("stations.markets"))
        try {
            stub.outage = 503
            assertEquals(markets.keyedTags, StationMarketsRepository(db, session) { now }.getMarkets().keyedTags)
            db.getKvDao().delete("stations.markets")
            val cold = StationMarketsRepository(db, session) { now }
            assertSame(StyleSheet.EMPTY, cold.getMarkets())
            stub.outage = null
            now += 14 * 60_000L
            assertSame(StyleSheet.EMPTY, cold.getMarkets())
            now += 2 * 60_000L
            assertEquals(4L, cold.getMarkets().timestamp)
        } finally {
            stub.outage = null
        }
    }

    /**
     * Local channels grouped by market (StationRepository2) over the graph's database, the markets
     * fetched from the backend stand-in and the catalogue's network tables: a call sign in the name
     * gives the market, the guide id or the name's brand word the network; a name without a call sign
     * is placed through a network name of the markets list; an unknown call sign is left out. The
     * chosen market is stored and read back by another repository.
     */
    @Test
    fun localChannelsAreGroupedByMarketAndNetwork() = runBlocking {
        val db = app.graph.database
        val session = app.graph.orchestrator.apiHandle
        val marketsRepository = StationMarketsRepository(db, session) { 1_000_000_000L }
        val channels = listOf(
            listOf("1", "US: ABN KAAA Harbor City HD", "abn.us"), listOf("2", "CBN WBBB", null),
            listOf("3", "Channel 12 Mesa", null), listOf("4", "KIDS Zone", null), listOf("5", "ABN KAAA-DT", null),
        )
        db.useWriterConnection { c ->
            for ((i, row) in channels.withIndex()) {
                c.usePrepared("INSERT INTO channel (source_id, remote_key, name, tvg_id, tvg_shift_min, catchup_days, is_radio, sort, content_hash) " +
                    "VALUES ('s1', ?, ?, ?, 0, 0, 0, $i, 0)") { st ->
                    st.bindText(1, row[0]!!)
                    st.bindText(2, row[1]!!)
                    if (row[2] == null) st.bindNull(3) else st.bindText(3, row[2]!!)
                    st.step()
                }
            }
        }
        val match = MatchConfig.EMPTY.copy(netNameByKey = mapOf("abn" to "ABN Network", "cbn" to "CBN"), aliasByKey = mapOf("abn" to "abn", "cbn" to "cbn"))
        fun repository() = StationRepository2(db, app.graph.orchestrator.stationCatalogue.value, marketsRepository)
        val grouping = repository().groupStations(match, marketsRepository.getMarkets())
        assertEquals(listOf("Lakeside, IL" to 1, "Mesa Verde, AZ" to 1, "Harbor City, CA" to 2), grouping.sections.map { it.market.name to it.count })
        assertEquals(listOf(listOf("CBN"), listOf("nbn"), listOf("ABN Network")), grouping.sections.map { it.labels })
        assertEquals(StationMatch(StationMarket("Mesa Verde", "AZ"), "nbn"), grouping.matched["s1|3"])
        assertNull(grouping.matched["s1|4"])
        // No catalogue names: nothing is grouped.
        assertSame(StationGrouping.EMPTY, repository().groupStations(MatchConfig.EMPTY, marketsRepository.getMarkets()))

        repository().selectMarket(StationMarket("Lakeside", "IL"))
        assertEquals(StationMarket("Lakeside", "IL"), repository().loadCurrentMarket())
        repository().selectMarket(null)
        assertNull(repository().loadCurrentMarket())
    }
}
