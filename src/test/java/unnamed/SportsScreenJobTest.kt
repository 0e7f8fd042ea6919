/*
 * The sports week on screen (through the shell): the backend stand-in's template week placed
 * on today (its Saturday), tomorrow (its Sunday) and the day after (its Wednesday), a panel synced
 * (RunningApp.syncedPanel) whose Sky Sports Main Event carries North Sport 1 (the league's rights) and BBC One
 * HD North Sport 2 (the Grand Prix's). The program starts (VersoApp, MainActivity), the Verso View tab is chosen and its
 * sports entry opens the sports week (Dest$Sports), which shows the window's days and today's events per
 * competition, each the tree's sports card with the channel carrying it (target/sports.png); tomorrow's tab shows tomorrow's. An event
 * on none of the user's channels says so and, chosen, opens nothing; the league match chosen opens its page, its title drawn light on
 * the dark ground (target/sports-event.png), and its channel chosen plays it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.useWriterConnection
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import com.tordavex.app.shell.`Dest$SportsEvent` as DestSportsEvent
import com.tordavex.app.shell.`Dest$Sports` as DestSports
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp")
class SportsScreenJobTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun start() {
            val dir = Files.createTempDirectory("backend").toFile()
            BackendStub().dataDir.copyRecursively(dir)
            val today = LocalDate.now(ZoneOffset.UTC).dayOfWeek
            val days = mapOf("saturday" to today, "sunday" to today.plus(1), "wednesday" to today.plus(2))
            val schedule = File(dir, "sports-schedule.json")
            schedule.writeText(Regex("\"weekday\": \"(\\w+)\"").replace(schedule.readText()) {
                "\"weekday\": \"" + days.getValue(it.groupValues[1]).name.lowercase() + "\""
            })
            stub = BackendStub(dir).start(8787)
        }

        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    private fun tagged(node: SemanticsNode, prefix: String): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true) listOf(node) else emptyList()) +
            node.children.flatMap { tagged(it, prefix) }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    /**
     * Each event card's name, its channel count and its channel rows (logo tile, call sign, subtitle) or the note that
     * none carries it; the competition above the name and the time or status under it (which depends on the hour) left out.
     */
    private fun events(root: SemanticsNode) = tagged(root, "sports:event:").map(::texts).map { Triple(it[1], it[3], it.drop(4)) }

    @Test
    fun theWeeksEventsShowTheChannelCarryingEachAndAMatchChosenPlaysIt() {
        val graph = app.graph
        app.syncedPanel().stop()
        app.grantPremium(stub)
        val channels = runBlocking { graph.contentRepository().loadPagedChannels("p1", null, PageCursor.START, 10).first.associateBy { it.name } }
        val sky = channels.getValue("Sky Sports Main Event").remoteKey
        runBlocking {
            // The station catalogue read first (as the browse page reads it when opened), so the rows below stand.
            graph.repositories.stations.ensureFresh()
            graph.database.getStationDao().insertMembers(listOf(
                StationMemberEntity(0, "p1", sky, "north-sport-1", "", null),
                StationMemberEntity(0, "p1", channels.getValue("BBC One HD").remoteKey, "north-sport-2", "", null),
            ))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun root() = app.semantics(activity)
        fun frame() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            val view = activity.window.decorView
            view.draw(Canvas(Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)))
        }
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) frame()
        }
        val navigator = graph.shellNavigator.value
        // The Verso View tab (browse by station) chosen as a user would, then its sports entry.
        waitFor { tagged(root(), "VERSO_VIEW").isNotEmpty() }
        tagged(root(), "VERSO_VIEW").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(root(), "browse:sports").isNotEmpty() }
        tagged(root(), "browse:sports").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { events(root()).size == 2 && events(root()).all { it.second != "On 0 of your channels" } }

        // Today: the Grand Prix's qualifying on BBC One HD, the league match on Sky Sports Main Event.
        assertEquals(listOf("Today", "Tomorrow"), tagged(root(), "sports:day:").take(2).flatMap(::texts))
        assertEquals(5, tagged(root(), "sports:day:").size)
        assertEquals(listOf(Triple("Qualifying", "On 1 of your channels", listOf("BBC One HD", "BBC One HD", "North Sport")),
            Triple("Ashford Rovers vs Brightwater City", "On 1 of your channels", listOf("Sky Sports Main Event", "Sky Sports Main Event", "North Sport"))),
            events(root()))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/sports.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Tomorrow: the race and the league's other match.
        tagged(root(), "sports:day:1").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { events(root()).firstOrNull()?.first == "Race" }
        assertEquals(listOf("Race" to "BBC One HD", "Corbridge United vs Dalton Athletic" to "Sky Sports Main Event"), events(root()).map { it.first to it.third[1] })

        // The day after: the basketball, on none of the user's channels: chosen, its page says so.
        tagged(root(), "sports:day:2").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { events(root()).firstOrNull()?.first == "Harbor Hawks vs Lakeside Lynx" }
        assertEquals(listOf(Triple("Harbor Hawks vs Lakeside Lynx", "On 0 of your channels", listOf("Not on your channels"))), events(root()))
        tagged(root(), "sports:event:").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(root(), "sports:hero").isNotEmpty() }
        assertTrue(navigator.currentDestination() is DestSportsEvent)
        assertEquals(listOf("Your channels", "Not on your channels"), texts(root()).dropWhile { it != "Your channels" }.take(2))
        assertTrue(tagged(root(), "sports:channel:").isEmpty())
        navigator.popBack()

        // Back on today, the league match chosen opens its page: the match and the channel carrying it, which chosen plays.
        waitFor { tagged(root(), "sports:day:0").isNotEmpty() }
        tagged(root(), "sports:day:0").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { events(root()).size == 2 }
        val league = tagged(root(), "sports:event:").last()
        league.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(root(), "sports:channel:").isNotEmpty() }
        frame()
        val page = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target/sports-event.png").outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(DestSportsEvent(league.config[SemanticsProperties.TestTag].removePrefix("sports:event:"), 0), navigator.currentDestination())
        assertTrue(texts(tagged(root(), "sports:hero").single()).contains("Ashford Rovers vs Brightwater City"))
        // The match title is drawn light on the dark card (the page's content colour), not near-black: the lightest grey level
        // (the least of red, green and blue) drawn within its bounds.
        fun withText(node: SemanticsNode, text: String): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node else node.children.firstNotNullOfOrNull { withText(it, text) }
        val title = withText(tagged(root(), "sports:hero").single(), "Ashford Rovers vs Brightwater City")!!.boundsInWindow
        val lightest = (title.top.toInt() until title.bottom.toInt()).maxOf { y ->
            (title.left.toInt() until title.right.toInt()).maxOf { x -> page.getPixel(x, y).let { minOf(it shr 16 and 0xFF, it shr 8 and 0xFF, it and 0xFF) } }
        }
        assertTrue("lightest grey level of the match title: $lightest", lightest > 0xC0)
        assertEquals(listOf("Sky Sports Main Event"), tagged(root(), "sports:channel:").map { texts(it).first() })
        tagged(root(), "sports:channel:").single().config[SemanticsActions.OnClick].action!!.invoke()
        frame()
        assertEquals(DestPlayer("p1|$sky"), navigator.currentDestination())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The events on air lead the week in the tree's live row (OutboxWriteAction state 1): a league match placed on the
     * current hour of today (the stand-in's week file changed for this test only) shows there, and chosen plays the
     * channel carrying it.
     */
    @Test
    fun aMatchOnAirLeadsTheWeekInTheLiveRowAndChosenPlaysItsChannel() {
        val file = File(stub.dataDir, "sports-schedule.json")
        val week = file.readText()
        val now = java.time.ZonedDateTime.now(ZoneOffset.UTC)
        file.writeText(week.replace("\"events\": [", "\"events\": [{\"id\": \"e-live\", \"competitionId\": \"c-nl1\", \"kind\": \"fixture\", " +
            "\"weekday\": \"${now.dayOfWeek.name.lowercase()}\", \"timeUtc\": \"${now.hour}:00\", \"durationMin\": 120, " +
            "\"home\": {\"id\": \"t-eas\", \"name\": \"Easton\"}, \"away\": {\"id\": \"t-wes\", \"name\": \"Weston\"}, \"status\": \"live\"},"))
        try {
            val graph = app.graph
            app.syncedPanel().stop()
            app.grantPremium(stub)
            val sky = runBlocking { graph.contentRepository().loadPagedChannels("p1", null, PageCursor.START, 10).first.single { it.name == "Sky Sports Main Event" }.remoteKey }
            runBlocking {
                graph.repositories.stations.ensureFresh()
                graph.database.getStationDao().insertMembers(listOf(StationMemberEntity(0, "p1", sky, "north-sport-1", "", null)))
            }
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            fun root() = app.semantics(activity)
            fun waitFor(done: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 10_000
                while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
            }
            waitFor { tagged(root(), "VERSO_VIEW").isNotEmpty() }
            tagged(root(), "VERSO_VIEW").single().config[SemanticsActions.OnClick].action!!.invoke()
            waitFor { tagged(root(), "browse:sports").isNotEmpty() }
            tagged(root(), "browse:sports").single().config[SemanticsActions.OnClick].action!!.invoke()
            val live = "sports:live:e-live-${now.toLocalDate()}"
            waitFor { tagged(root(), live).isNotEmpty() && "On 1 of your channels" in texts(tagged(root(), live).single()) }
            assertEquals("Easton vs Weston", texts(tagged(root(), live).single())[1])
            tagged(root(), live).single().config[SemanticsActions.OnClick].action!!.invoke()
            waitFor { graph.shellNavigator.value.currentDestination() == DestPlayer("p1|$sky") }
            assertEquals(DestPlayer("p1|$sky"), graph.shellNavigator.value.currentDestination())
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            file.writeText(week)
        }
    }

    /**
     * A channel's logo on the sports card (the tree's ArtworkDefaults.titleText, loaded through the app's coil image
     * loader): BBC One HD's lineup logo, served here, is fetched and its tile draws the image in place of the name;
     * Sky Sports Main Event, without a logo, keeps its name on its tile.
     */
    @Test
    fun aChannelsLogoIsFetchedForItsTileInPlaceOfItsName() {
        val graph = app.graph
        app.syncedPanel().stop()
        app.grantPremium(stub)
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        val fetched = java.util.concurrent.atomic.AtomicInteger()
        val logos = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/bbc.png") { ex ->
                fetched.incrementAndGet()
                ex.responseHeaders.add("Content-Type", "image/png")
                ex.sendResponseHeaders(200, png.size.toLong())
                ex.responseBody.use { it.write(png) }
            }
            start()
        }
        val channels = runBlocking { graph.contentRepository().loadPagedChannels("p1", null, PageCursor.START, 10).first.associateBy { it.name } }
        runBlocking {
            graph.repositories.stations.ensureFresh()
            graph.database.getStationDao().insertMembers(listOf(
                StationMemberEntity(0, "p1", channels.getValue("Sky Sports Main Event").remoteKey, "north-sport-1", "", null),
                StationMemberEntity(0, "p1", channels.getValue("BBC One HD").remoteKey, "north-sport-2", "", null),
            ))
            graph.database.useWriterConnection { c ->
                c.usePrepared("UPDATE channel SET logo_url = ? WHERE name = 'BBC One HD'") {
                    it.bindText(1, "http://127.0.0.1:${logos.address.port}/bbc.png"); it.step()
                }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun root() = app.semantics(activity)
        fun frame() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) frame()
        }
        waitFor { tagged(root(), "VERSO_VIEW").isNotEmpty() }
        tagged(root(), "VERSO_VIEW").single().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { tagged(root(), "browse:sports").isNotEmpty() }
        tagged(root(), "browse:sports").single().config[SemanticsActions.OnClick].action!!.invoke()
        // Until the logo is decoded and kept (the image request has resumed on the main thread): a request still in flight
        // when the test ends would resume on the main looper after it is reset, and Compose's UI dispatcher would stay stuck.
        val logo = "http://127.0.0.1:${logos.address.port}/bbc.png"
        waitFor { events(root()).size == 2 && events(root()).all { it.second != "On 0 of your channels" } &&
            coil3.SingletonImageLoader.get(activity).memoryCache!!.keys.any { it.key == logo } }
        assertEquals(listOf(listOf("BBC One HD", "North Sport"), listOf("Sky Sports Main Event", "Sky Sports Main Event", "North Sport")),
            events(root()).map { it.third })
        assertEquals(1, fetched.get())
        logos.stop(0)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
