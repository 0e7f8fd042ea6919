package unnamed

import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.tordavex.core.api.Sport
import com.tordavex.core.data.partner.PartnerRepository
import com.tordavex.core.data.sports.SportsScheduleRepository
import com.tordavex.core.database.VersoDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** Repositories run against the real app database (and the backend stand-in where they fetch). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoryJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db: VersoDatabase = Room.databaseBuilder(context, VersoDatabase::class.java, context.getDatabasePath("verso.db").absolutePath)
        .setDriver(AndroidSQLiteDriver()).addMigrations(*Migrations.ALL).setQueryCoroutineContext(Dispatchers.IO).build()

    @After
    fun close() = db.close()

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

    private fun session(stub: BackendStub): DeviceSessionManager {
        val http = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
        val crypto = object : StringCleaner {
            override fun encrypt(plainText: String) = plainText.reversed()
            override fun decrypt(cipherText: String) = cipherText.reversed()
        }
        return DeviceSessionManager(VersoApiClient(stub.baseUrl, http), db, crypto, "test", false, "direct")
    }

    @Test
    fun sportsWeekIsCachedAndServedThroughAnOutage() = runBlocking {
        val stub = BackendStub().start(0)
        try {
            val session = session(stub)
            val now = 1_700_000_000_000L
            val week = SportsScheduleRepository(db, session, { now }, GlobalScope).getScheduleForRange(now, now + 86_400_000L)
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
            stub.stop()
        }
    }

    @Test
    fun partnerBrandingIsSavedAndRestoredWithoutTheNetwork() = runBlocking {
        val stub = BackendStub().start(0)
        try {
            val session = session(stub)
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
            stub.stop()
        }
    }
}
