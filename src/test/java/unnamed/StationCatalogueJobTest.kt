package unnamed

import com.tordavex.core.data.station.StationCatalogueRepository
import com.tordavex.core.data.station.StationMarketsRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
}
