package unnamed

import com.tordavex.core.api.Sport
import com.tordavex.core.data.partner.PartnerRepository
import com.tordavex.core.data.sports.SportsScheduleRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/**
 * Repositories over the running program's database and device session (VersoApp.graph, RunningApp's
 * session), against the backend stand-in on R.string.verso_api_base. The sports schedule, like the
 * repositories no code builds yet, is built here from the graph's pieces (with its own test clock).
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {
    companion object {
        lateinit var stub: BackendStub
        @BeforeClass @JvmStatic fun start() { stub = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()
    private val db get() = app.graph.database
    private val session get() = app.session

    @Test
    fun settingsAreKeptPerProfile() = runBlocking {
        TraktSyncRepository(db, "kids").syncWithTrakt("p.kids.trakt.scrobble", false) { copy(scrobble = false) }
        assertEquals(TraktSyncState(false, true), TraktSyncRepository(db, "kids").resolveSyncState())
        assertEquals(TraktSyncState(true, true), TraktSyncRepository(db, "main").resolveSyncState())
        val follows = SportsFollowsRepository(db)
        val team = FollowItem(FollowKind.TEAM, "arsenal", Sport.SOCCER)
        follows.toggleFollow(team, true)
        follows.toggleFollow(FollowItem(FollowKind.TEAM, "no sport yet", null), true) // refused: no category
        assertEquals(setOf(team), SportsFollowsRepository(db).getFollows())
    }

    @Test
    fun sportsWeekIsCachedAndServedThroughAnOutage() = runBlocking {
        try {
            val now = System.currentTimeMillis()
            val week = SportsScheduleRepository(db, session, { System.currentTimeMillis() }, GlobalScope).getScheduleForRange(now, now + 86_400_000L)
            assertNotNull(week)
            assertNotNull(db.getKvDao().get("sports.schedule.block"))
            stub.outage = 503
            // A new repository reads the stored week; a range it covers needs no request.
            val cold = SportsScheduleRepository(db, session, { now }, GlobalScope)
            assertEquals(week, cold.getScheduleForRange(now, now + 86_400_000L))
            // Outside the stored week the failed fetch falls back to the stored copy ...
            assertEquals(week, cold.getScheduleForRange(now, now + 30 * 86_400_000L))
            // ... and with nothing stored there is nothing to show.
            db.getKvDao().delete("sports.schedule.block")
            assertNull(SportsScheduleRepository(db, session, { now }, GlobalScope).fetchSchedule())
        } finally {
            stub.outage = null
        }
    }

    @Test
    fun partnerBrandingIsSavedAndRestoredWithoutTheNetwork() = runBlocking {
        try {
            val partners = PartnerRepository(db, session, { 5L }, GlobalScope) { null }
            assertEquals(AvailabilityStatus.NOT_FOUND, partners.redeemCode("ZZZZZZ"))
            assertEquals(AvailabilityStatus.INVALID, partners.redeemCode("ab1"))
            assertEquals(AvailabilityStatus.BRANDED, partners.redeemCode(" ab3k7q "))
            val shown = partners.brandingFlow.value!!
            assertEquals("Lakeview Fibre", shown.name)
            assertEquals(stub.baseUrl + "partners/lakeview/mark.png", shown.markUrl)
            stub.outage = 503
            // A new repository paints the stored branding at start, with the backend down.
            val restarted = PartnerRepository(db, session, { 6L }, GlobalScope) { null }
            restarted.initialize()
            assertEquals(shown, restarted.brandingFlow.value)
            assertEquals(true, restarted.askedFlow.value)
        } finally {
            stub.outage = null
        }
    }
}
