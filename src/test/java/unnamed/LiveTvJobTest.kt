/*
 * Live TV (part 07, job 2): a panel source synced into VersoApp's database; PlaybackController (the
 * Live TV screen's controller) over the graph's source and content reads, the guide's programmes and
 * the key-value store lists the source's channels by category, keeps the category chosen, marks a
 * favourite that Home's channel row then leads with, and a channel chosen opens the player, which
 * plays it from the panel (as PlayerJobTest's channel). A category stored that the source no longer
 * has falls back to every channel.
 */
package unnamed

import android.os.Looper
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import com.tordavex.core.presentation.model.ChannelSummary
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.function.Supplier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.mpv.FakeMpv
import stubs.panel.PanelStub

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMpv::class])
class LiveTvJobTest {
    @get:Rule val app = RunningApp()

    private fun settle(seconds: Long = 5, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val LiveTvUiState.rows get() = channels as List<ChannelSummary>
    @Suppress("UNCHECKED_CAST")
    private val LiveTvUiState.tabs get() = (categories as List<CategoryItem2>).associate { it.key to it.count }

    @Test
    fun channelsByCategoryAFavouriteOnHomeAndAChannelPlayed(): Unit = runBlocking {
        val graph = app.graph
        val db = graph.database
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        try {
            val now = System.currentTimeMillis()
            PanelStub.writeSample(dir, panel.baseUrl, now)
            HlsTestStream.write(File(dir, "live/user/pass"), "101")
            val codec = graph.catalogueStore
            db.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), allowedFormats = "m3u8", priority = 0, createdAt = 1L, syncState = "IDLE"))
            assertTrue(graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
            // A category chosen earlier that the source no longer has.
            db.getKvDao().put(SettingWrite("live.category.p1", "99"))

            val content = graph.contentRepository()
            val prefs = LiveCategoryStore(db, Supplier { content.deviceIdProvider.currentProfileId() })
            fun controller() = PlaybackController(graph.repositories.sources(), content, Clock { now }, db.getEpgProgrammeDao(), null, prefs)
            val live = controller()
            settle { live.uiState.value != null }
            val all = live.uiState.value!!
            assertEquals("__all__", all.selectedCategoryKey)
            assertEquals(mapOf("__fav__" to 0, "__all__" to 3, "1" to 2, "2" to 1), all.tabs)
            assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event"), all.rows.map { it.name })

            // The Sport tab, kept for the next visit.
            live.onAction(ChannelSelected("2"))
            settle { live.uiState.value!!.selectedCategoryKey == "2" }
            assertEquals(listOf("Sky Sports Main Event"), live.uiState.value!!.rows.map { it.name })
            settle { runBlocking { db.getKvDao().get("live.category.p1") } == "2" }

            // A favourite added: marked on the row, counted on its tab, and first on Home's channel row.
            val sky = live.uiState.value!!.rows.single().key
            live.onAction(ReloadRequested(sky))
            settle { live.uiState.value!!.tabs["__fav__"] == 1 }
            assertEquals(listOf(true), live.uiState.value!!.rows.map { it.favourite })
            val home = HomeViewModel(graph.repositories.sources(), content, { now }, db.getEpgProgrammeDao(), HomeProgress(db, content.deviceIdProvider),
                HomeArtwork(db), null, null, null, graph.orchestrator.logger, db.getKvDao(), MutableStateFlow(false))
            home.trendingSection("p1")
            assertEquals("Sky Sports Main Event", home.uiState.value!!.channels.first().name)

            // The next visit opens on the Sport tab.
            val again = controller()
            settle { again.uiState.value != null }
            assertEquals("2" to listOf("Sky Sports Main Event"), again.uiState.value!!.let { it.selectedCategoryKey to it.rows.map { r -> r.name } })

            // A channel chosen from the list opens the player, which plays it from the panel.
            (graph.retrofit.value as MediaPlayerAdapter).player.setVideoSurface(HlsTestStream.installDecoder())
            val player = PlaybackViewModel(graph)
            val navigator = StateHolder2()
            PlayerNavigator(player, navigator, 0).invoke(all.rows[0].key, all.rows.map { it.key })
            assertEquals(DestPlayer(all.rows[0].key), navigator.currentDestination())
            settle(60) { player.uiState.value.status == PlayerStatus.PLAYING }
            assertEquals("BBC One HD", player.uiState.value.channel.name)
            assertTrue(panel.requests.any { it.startsWith("/live/user/pass/101") })
            player.stop()
        } finally {
            panel.stop()
        }
    }

    /** A long list comes in pages of 80: the end of the list loads the rest, and nothing after the last page. */
    @Test
    fun theEndOfTheListLoadsTheNextPage(): Unit = runBlocking {
        val graph = app.graph
        val db = graph.database
        db.getSourceDao().insert(SourceEntity("s1", "XTREAM", "Panel", "x", "x", "x", priority = 0, createdAt = 1L))
        CatalogWriter(db).insertAll(CatalogWriter.INSERT_CHANNEL, (1..100).map { "%03d".format(it) }) { st, id ->
            listOf("s1", id, "1", "Channel $id", null, null, null, null, 0, id, null, null, null, null, 0, null, 0, (id as String).toInt(), 7L)
                .forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else if (v is String) st.bindString(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
        }
        val content = graph.contentRepository()
        val live = PlaybackController(graph.repositories.sources(), content, Clock { 1L }, null, null, null)
        settle { live.uiState.value != null }
        assertEquals(80, live.uiState.value!!.rows.size)
        live.onAction(ToggleFavouriteAction)
        settle { live.uiState.value!!.rows.size > 80 }
        assertEquals((1..100).map { "Channel %03d".format(it) }, live.uiState.value!!.rows.map { it.name })
        // The last page came back short: the list is complete and asking again loads nothing.
        assertTrue(live.isComplete)
        live.onAction(ToggleFavouriteAction)
        settle(1) { false }
        assertEquals(100, live.uiState.value!!.rows.size)
    }
}
