/*
 * Sports: a panel source synced into VersoApp's database, its channels carrying
 * stations of the lineup (station_member), and the backend stand-in's sports week. ReaderViewModel
 * over the graph's content and source reads and the sports schedule (built from the graph's database
 * and session with the test's clock, as RepositoryJobsTest does) shows the day's matches, each leading
 * to the channel that carries its competition's rights (chosen, it opens the player on that channel);
 * a sport tab, a follow, a day past the window (shown as the window's last day) and a day without events; each day
 * loaded through the view model's slot load (DaySyncJob).
 */
package unnamed

import android.os.Looper
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import com.tordavex.core.api.Sport
import com.tordavex.core.data.sports.SportsScheduleRepository
import java.nio.file.Files
import java.time.Instant
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import stubs.panel.PanelStub

@RunWith(RobolectricTestRunner::class)
class SportsJobTest {
    companion object {
        lateinit var stub: BackendStub
        @BeforeClass @JvmStatic fun start() { stub = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    /** A Saturday, 10:00 UTC. */
    private val now = Instant.parse("2026-12-19T10:00:00Z").toEpochMilli()

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aMatchLeadsToTheChannelCarryingIt() = runBlocking {
        val graph = app.graph
        val db = graph.database
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, now)
        val codec = graph.catalogueStore
        db.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
            codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
        assertTrue(graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
        panel.stop()
        val channels = graph.contentRepository().loadPagedChannels("p1", null, PageCursor.START, 10).first.associateBy { it.name }
        val sky = channels.getValue("Sky Sports Main Event").remoteKey
        // The lineup: Sky Sports carries North Sport 1 (the league's rights), BBC One North Sport 2 (the Grand Prix's).
        db.getStationDao().insertMembers(listOf(
            StationMemberEntity(0, "p1", sky, "north-sport-1", "", null),
            StationMemberEntity(0, "p1", channels.getValue("BBC One HD").remoteKey, "north-sport-2", "", null),
        ))

        val schedule = SportsScheduleRepository(db, app.session, { now }, GlobalScope)
        val follows = SportsFollowsRepository(db)
        var clock = now
        val vm = ReaderViewModel(schedule, graph.contentRepository(), Clock { clock }, SportsSettings(MutableStateFlow(0)), follows,
            graph.orchestrator.logger, graph.repositories.sources(), MutableStateFlow(true))
        settle { !vm.uiState.value.loading }
        val day = vm.uiState.value
        // Saturday: the Grand Prix's qualifying at 13:00 and the league match at 15:00, each on its channel.
        assertEquals(listOf("Qualifying", "Ashford Rovers"), day.pages.map { it.f ?: it.d })
        val match = day.pages[1]
        assertEquals(listOf("Brightwater City", "Northland League One"), listOf(match.e, match.c))
        assertEquals(listOf("p1|$sky" to "Sky Sports Main Event"), match.o.map { (it as EntryItem).key to it.channelName })
        assertEquals(mapOf(day.pages[0].a to "BBC One HD", match.a to "Sky Sports Main Event"), day.extras)
        assertEquals(listOf("World Grand Prix", "Northland League One"), day.groups.map { it.title })
        // Choosing the match's channel opens the player on it (PlayerNavigator, as the Live TV list does).
        val navigator = StateHolder2()
        PlayerNavigator(null, navigator, 0).invoke((match.o[0] as EntryItem).key, match.o.map { (it as EntryItem).key })
        assertEquals(DestPlayer("p1|$sky"), navigator.currentDestination())

        // At 15:30 the match is on air (the qualifying is over): the time refresh marks it live.
        clock = Instant.parse("2026-12-19T15:30:00Z").toEpochMilli()
        vm.dispatchIntent(RefreshTimesIntent)
        assertEquals(listOf(match.a), vm.uiState.value.sessions.map { it.a })
        assertEquals(listOf(false to true, true to false), vm.uiState.value.pages.map { it.i to it.j })

        // The motorsport tab keeps the qualifying only.
        vm.dispatchIntent(SetScaleIntent(Category(Sport.MOTORSPORT)))
        assertEquals(listOf("Qualifying"), vm.uiState.value.pages.map { it.f })
        vm.dispatchIntent(SetScaleIntent(Category.ALL))

        // Following a team puts its competition first and marks its match.
        vm.dispatchIntent(ActionIntent(FollowItem(FollowKind.TEAM, "brightwater city", Sport.SOCCER), true))
        settle { vm.uiState.value.flags.isNotEmpty() }
        assertEquals(setOf(match.a), vm.uiState.value.flags)
        assertEquals(listOf("Northland League One", "World Grand Prix"), vm.uiState.value.groups.map { it.title })

        // A day past the five-day window shows its last day (Wednesday: the basketball, on no channel here); the state
        // keeps the day asked for (DaySyncJob clamps the slot it reads, not the day it records).
        vm.dispatchIntent(RefreshScaleIntent(9))
        settle { !vm.uiState.value.loading && vm.uiState.value.day == 9 }
        assertEquals(listOf("Harbor Hawks" to 0), vm.uiState.value.pages.map { it.d to it.o.size })

        // Monday holds no event: the day loads empty (no rows, no groups, no sport tabs, nothing on air).
        vm.dispatchIntent(RefreshScaleIntent(2))
        settle { vm.uiState.value.day == 2 }
        val monday = vm.uiState.value
        assertEquals(listOf(false, 0, 0, 0, 0), listOf(monday.loading, monday.pages.size, monday.groups.size, monday.options.size, monday.items.size))
    }

    /**
     * The view model's init collections (ServiceLauncher over ReaderEventCollector): a new settings value loads the day
     * shown again, so the league match, on no channel at first, shows the channel a lineup row added since gives it.
     */
    @Test
    fun aNewSettingsValueReloadsTheDayShown() = runBlocking {
        val db = app.graph.database
        app.syncedPanel(now).stop()
        val sky = app.graph.contentRepository().loadPagedChannels("p1", null, PageCursor.START, 10).first
            .first { it.name == "Sky Sports Main Event" }.remoteKey
        val settings = MutableStateFlow(0)
        val vm = ReaderViewModel(SportsScheduleRepository(db, app.session, { now }, GlobalScope), app.graph.contentRepository(),
            Clock { now }, SportsSettings(settings), null, app.graph.orchestrator.logger, null, MutableStateFlow(true))
        settle { !vm.uiState.value.loading }
        assertEquals(listOf("Ashford Rovers" to 0), vm.uiState.value.pages.drop(1).map { it.d to it.o.size })
        db.getStationDao().insertMembers(listOf(StationMemberEntity(0, "p1", sky, "north-sport-1", "", null)))
        settings.value = 1
        settle { vm.uiState.value.pages[1].o.isNotEmpty() }
        assertEquals(listOf("p1|$sky"), vm.uiState.value.pages[1].o.map { (it as EntryItem).key })
    }

    /**
     * The guide joined to the week (SportsScheduleMerger's GUIDE and CHANNEL_NAME options): the panel's guide,
     * refreshed through the graph, airs "Ashford Rovers v Brightwater City" on CNN International at kick-off,
     * and the panel has an event channel named after the match; the match gets both (no rights channel here),
     * not BBC One, whose programme then names one team only; the qualifying, which no row names, none.
     */
    @Test
    fun aGuideProgrammeNamingTheTeamsAddsItsChannel() = runBlocking {
        val graph = app.graph
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, now)
        val guide = java.io.File(dir, "guide.xml")
        guide.writeText(guide.readText().replace("</tv>", "<programme channel=\"cnn.int\" start=\"20261219145500 +0000\" " +
            "stop=\"20261219170000 +0000\"><title>Live: Ashford Rovers v Brightwater City</title></programme>\n" +
            "<programme channel=\"bbc1.uk\" start=\"20261219150000 +0000\" stop=\"20261219160000 +0000\">" +
            "<title>Ashford Rovers: The Story</title></programme>\n</tv>"))
        val streams = java.io.File(dir, "live_streams.json")
        streams.writeText(streams.readText().removeSuffix("]") + """,{"num":4,"name":"EVENT 01: Ashford Rovers vs Brightwater City",""" +
            """"stream_type":"live","stream_id":104,"stream_icon":"","category_id":"2"}]""")
        val codec = graph.catalogueStore
        graph.database.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
            codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
        assertTrue(graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
        assertTrue(graph.repositories.guideRefresh.refresh("provider:p1") {}.success)
        panel.stop()

        val schedule = SportsScheduleRepository(graph.database, app.session, { now }, GlobalScope)
        val from = sportsDays(now)[0]
        val day = graph.contentRepository().loadSportsDay(schedule.getScheduleForRange(from, from + SPORTS_DAY_MS), from, from + SPORTS_DAY_MS)
        assertEquals(listOf("Qualifying", null), day.slots.map { it.chapter.detail })
        assertEquals(emptyList<Any>(), day.slots[0].entries)
        assertEquals(listOf(Triple("p1", "102", OptionReason.GUIDE), Triple("p1", "104", OptionReason.CHANNEL_NAME)),
            day.slots[1].entries.map { Triple(it.sourceId, it.remoteKey, it.reason) })
    }

    /**
     * A day load through the sports repository (FollowsSyncJob): the day's matches with the channels carrying
     * them, built from the graph's database; a load of the day loaded last lets the running segment sync go on,
     * a load of another day cancels it.
     */
    @Test
    fun aDayLoadGivesTheMatchesAndCancelsASyncOfAnotherDay() = runBlocking {
        val db = app.graph.database
        app.syncedPanel(now).stop()
        val sky = app.graph.contentRepository().loadPagedChannels("p1", null, PageCursor.START, 10).first
            .first { it.name == "Sky Sports Main Event" }.remoteKey
        db.getStationDao().insertMembers(listOf(StationMemberEntity(0, "p1", sky, "north-sport-1", "", null)))
        val schedule = SportsScheduleRepository(db, app.session, { now }, GlobalScope)
        val from = sportsDays(now)[0]

        val day = FollowsSyncJob(schedule, from, from + SPORTS_DAY_MS)()
        assertEquals(listOf("Qualifying", null), day.slots.map { it.chapter.detail })
        assertEquals(listOf("p1" to sky), day.slots[1].entries.map { it.sourceId to it.remoteKey })
        assertEquals(from, schedule.lastEventTime)

        val sync = Job()
        schedule.pendingSync = sync
        FollowsSyncJob(schedule, from, from + SPORTS_DAY_MS)()
        assertTrue(sync.isActive)
        schedule.pendingSync = sync
        FollowsSyncJob(schedule, from + SPORTS_DAY_MS, from + 2 * SPORTS_DAY_MS)()
        assertTrue(sync.isCancelled)
        assertEquals(null, schedule.pendingSync)
        assertEquals(3, schedule.generation)
    }
}
