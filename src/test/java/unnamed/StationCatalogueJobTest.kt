package unnamed

import com.tordavex.core.data.station.StationCatalogueRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
}
