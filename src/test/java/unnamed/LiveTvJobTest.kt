/*
 * Live TV, from the shell: a panel source synced, then the start (VersoApp,
 * MainActivity); the Live tab chosen as a user would draws the source's categories with their channel
 * counts and its channels (PlaybackController over the graph, LiveTvScreen with the tree's category
 * and channel rows); Favourites, empty, says how to add one; a category stored that the source no longer has falls back to every channel; the
 * Sport category chosen shows its one channel and is kept; a long press makes that channel a favourite,
 * counted on the Favourites category and leading Home's channel row, kept through a reload of the programmes
 * on air and taken off when removed elsewhere (the profile's favourites flow); a channel chosen opens the player
 * (PlayerNavigator), which plays it from the panel. The Live tab is saved to target/live.png.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tordavex.app.MainActivity
import com.tordavex.app.shell.`Dest$Player` as DestPlayer
import com.tordavex.core.presentation.model.ChannelSummary
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.mpv.FakeMpv

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp", shadows = [FakeMpv::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveTvJobTest {
    @get:Rule val app = RunningApp()

    private fun settle(seconds: Long = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val LiveTvUiState.rows get() = channels as List<ChannelSummary>

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap(::texts)

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    /** The screen's rows and their texts (the tab row's entries, which carry test tags, left out). */
    private fun screen(activity: MainActivity): List<List<String>> =
        clickables(app.semantics(activity)).filter { it.config.getOrNull(SemanticsProperties.TestTag) == null }.map(::texts)
            .filter { it.isNotEmpty() }

    private fun row(activity: MainActivity, vararg shown: String): SemanticsNode =
        clickables(app.semantics(activity)).first { texts(it) == shown.toList() }

    @Test
    fun liveTabListsTheChannelsByCategoryMakesAFavouriteAndPlaysAChannel() {
        val panel = app.syncedPanel()
        HlsTestStream.write(File(panel.dataDir, "live/user/pass"), "101")
        val graph = app.graph
        // A category chosen earlier that the source no longer has.
        runBlocking { graph.database.getKvDao().put(SettingWrite("live.category.p1", "99")) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            settle { clickables(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "LIVE" } }
            clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "LIVE" }
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle { screen(activity).any { "Sky Sports Main Event" in it } }
            val live = graph.shellSession.value.live
            assertEquals("__all__", live.uiState.value!!.selectedCategoryKey)
            val favourites = "Favourites"
            val all = "All channels"
            // The categories with their channel counts, then every channel with its number.
            val shown = screen(activity)
            assertEquals(listOf(listOf(favourites, "0"), listOf(all, "3"), listOf("News", "2"), listOf("Sport", "1")), shown.take(4))
            assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event"), shown.drop(4).map { it[1] })
            assertEquals(listOf("1", "2", "3"), shown.drop(4).map { it[0] })
            save(activity)

            // Favourites, with none yet, says so and how to add one.
            row(activity, favourites, "0").config[SemanticsActions.OnClick].action!!.invoke()
            val none = activity.getString(com.tordavex.direct.R.string.live_no_favourites)
            settle { none in texts(app.semantics(activity)) }
            assertTrue(none in texts(app.semantics(activity)))
            assertEquals(4, screen(activity).size)

            // The Sport category chosen: its one channel, the choice kept for the next visit.
            row(activity, "Sport", "1").config[SemanticsActions.OnClick].action!!.invoke()
            settle { screen(activity).drop(4).map { it[1] } == listOf("Sky Sports Main Event") }
            assertEquals(listOf("Sky Sports Main Event"), screen(activity).drop(4).map { it[1] })
            settle { runBlocking { graph.database.getKvDao().get("live.category.p1") } == "2" }
            assertEquals("2", runBlocking { graph.database.getKvDao().get("live.category.p1") })

            // A long press makes it a favourite: counted on the Favourites category, first on Home's channel row.
            row(activity, "3", "Sky Sports Main Event").config[SemanticsActions.OnLongClick].action!!.invoke()
            settle { screen(activity).contains(listOf(favourites, "1")) }
            assertTrue(screen(activity).contains(listOf(favourites, "1")))
            val home = graph.shellSession.value.home
            settle { home.uiState.value?.liveNow?.firstOrNull()?.let { (it as ChannelSummary).name } == "Sky Sports Main Event" }
            assertEquals("Sky Sports Main Event", (home.uiState.value!!.liveNow.first() as ChannelSummary).name)
            // The programmes on air reloaded (ChannelSyncJob's refresh): the channel stays marked a favourite.
            settle(2) { false }
            assertTrue(live.uiState.value!!.rows.single().favourite)
            live.onAction(RefreshAction2)
            settle(2) { false }
            assertTrue(live.uiState.value!!.rows.single().favourite)
            // Removed elsewhere (Home's toggle): the profile's favourites flow takes the mark and the count off the Live tab.
            val sky = live.uiState.value!!.rows.single().key
            runBlocking { graph.contentRepository().saveChannelPlay(sky.substringBefore('|'), sky.substringAfter('|')) }
            settle { screen(activity).contains(listOf(favourites, "0")) }
            assertTrue(screen(activity).contains(listOf(favourites, "0")))
            assertTrue(!live.uiState.value!!.rows.single().favourite)

            // All again, and BBC One HD chosen: the player opens on it with the list as its zap list and plays it from the panel.
            row(activity, all, "3").config[SemanticsActions.OnClick].action!!.invoke()
            settle { screen(activity).drop(4).size == 3 }
            val bbc = live.uiState.value!!.rows.first()
            row(activity, "1", "BBC One HD").config[SemanticsActions.OnClick].action!!.invoke()
            settle { graph.shellNavigator.value.currentDestination() is DestPlayer }
            assertEquals(DestPlayer(bbc.key), graph.shellNavigator.value.currentDestination())
            val player = graph.playerViewModel.value
            settle(60) { player.uiState.value.status == PlayerStatus.PLAYING }
            assertEquals("BBC One HD", player.uiState.value.channel.name)
            assertTrue(synchronized(panel.requests) { panel.requests.any { it.startsWith("/live/user/pass/101") } })
            player.stop()
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            panel.stop()
        }
    }

    /** With two providers, the switch shows the active one's name; chosen, it shows the next provider's channels. */
    @Test
    fun theProviderSwitchShowsTheNextProvidersChannels() {
        val panel = app.syncedPanel()
        val graph = app.graph
        runBlocking {
            val codec = graph.catalogueStore
            graph.database.getSourceDao().insert(SourceEntity("p2", "XTREAM", "Second", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), allowedFormats = "m3u8", priority = 1, createdAt = 2L, syncState = "IDLE"))
            assertTrue(graph.repositories.contentSyncer.runSync("p2", true, 1) { _, _ -> }.ok)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            settle { clickables(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "LIVE" } }
            clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "LIVE" }
                .config[SemanticsActions.OnClick].action!!.invoke()
            val switch = activity.getString(com.tordavex.direct.R.string.live_provider_switch)
            settle { screen(activity).contains(listOf(switch, "p1")) && screen(activity).any { "BBC One HD" in it } }
            assertEquals(listOf(switch, "p1"), screen(activity).first())
            val live = graph.shellSession.value.live
            assertTrue(live.uiState.value!!.rows.all { it.key.startsWith("p1|") })
            row(activity, switch, "p1").config[SemanticsActions.OnClick].action!!.invoke()
            settle { screen(activity).contains(listOf(switch, "Second")) && live.uiState.value!!.rows.firstOrNull()?.key?.startsWith("p2|") == true }
            assertEquals(listOf(switch, "Second"), screen(activity).first())
            assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event"), live.uiState.value!!.rows.map { it.name })
            assertTrue(live.uiState.value!!.rows.all { it.key.startsWith("p2|") })
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            panel.stop()
        }
    }

    /** On the player opened from the Live tab, a typed channel number tunes that channel once it rests; 0 goes back to the one before. */
    @Test
    fun aTypedChannelNumberTunesItsChannelAndZeroGoesBack() {
        val panel = app.syncedPanel()
        for (id in listOf("101", "103")) HlsTestStream.write(File(panel.dataDir, "live/user/pass"), id)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun key(code: Int) {
            activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code))
            activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code))
            shadowOf(Looper.getMainLooper()).idle()
        }
        try {
            settle { clickables(app.semantics(activity)).any { it.config.getOrNull(SemanticsProperties.TestTag) == "LIVE" } }
            clickables(app.semantics(activity)).single { it.config.getOrNull(SemanticsProperties.TestTag) == "LIVE" }
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle { screen(activity).any { "BBC One HD" in it } }
            row(activity, "1", "BBC One HD").config[SemanticsActions.OnClick].action!!.invoke()
            val player = app.graph.playerViewModel.value
            settle(60) { player.uiState.value.status == PlayerStatus.PLAYING }
            assertEquals("BBC One HD", player.uiState.value.channel.name)
            // 3 typed: shown while it is entered, then channel 3 of the list tunes.
            key(android.view.KeyEvent.KEYCODE_3)
            assertEquals("3", player.uiState.value.numberEntry)
            settle(60) { player.uiState.value.channel.name == "Sky Sports Main Event" && player.uiState.value.status == PlayerStatus.PLAYING }
            assertEquals("Sky Sports Main Event", player.uiState.value.channel.name)
            assertEquals(null, player.uiState.value.numberEntry)
            // 0 goes back to the channel before.
            key(android.view.KeyEvent.KEYCODE_0)
            settle(60) { player.uiState.value.channel.name == "BBC One HD" }
            assertEquals("BBC One HD", player.uiState.value.channel.name)
            player.stop()
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            panel.stop()
        }
    }

    private fun save(activity: MainActivity) {
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/live.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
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

    /**
     * The channel groups (FilterCatalog, over the shell session's ChannelGroupGuide): the synced categories by channel count,
     * one below the threshold of three left out unless it is the category last chosen on Live TV, which then comes first.
     */
    @Test
    fun theChannelGroupsOfferTheSyncedCategoriesWithTheOneLastChosenFirst() {
        val panel = app.syncedPanel()
        try {
            File(panel.dataDir, "live_categories.json").writeText("[" + listOf("News", "Sport", "Kids").mapIndexed { i, name ->
                """{"category_id":"${i + 1}","category_name":"$name","parent_id":0}""" }.joinToString(",") + "]")
            val streams = listOf("1" to "BBC One HD", "1" to "CNN International", "1" to "Sky News", "1" to "Al Jazeera",
                "2" to "Sky Sports Main Event", "2" to "Eurosport 1", "2" to "BT Sport 1", "3" to "Cartoon Network")
            File(panel.dataDir, "live_streams.json").writeText("[" + streams.mapIndexed { i, (category, name) ->
                """{"num":${i + 1},"name":"$name","stream_type":"live","stream_id":${101 + i},"stream_icon":"","category_id":"$category"}""" }.joinToString(",") + "]")
            val graph = app.graph
            check(runBlocking { graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> } }.ok)
            val session = graph.shellSession.value
            val before = session.channelGroups("p1")
            settle { before.sink.value?.loaded == true }
            assertEquals(listOf("News", "Sport"), before.sink.value!!.categories)
            // Kids chosen on Live TV: the store keeps its title, and the next load offers it first.
            val live = session.live
            settle { (live.uiState.value?.categories?.size ?: 0) >= 5 }
            live.onAction(ChannelSelected("3"))
            settle { runBlocking { graph.database.getKvDao().get("usage.category.opened") } == "Kids" }
            before.filter(null)
            settle { before.sink.value!!.categories != listOf("News", "Sport") }
            assertEquals(listOf("Kids", "News", "Sport"), before.sink.value!!.categories)
            assertEquals("BBC One HD", before.sink.value!!.selected!!.name)
        } finally {
            panel.stop()
        }
    }
}
