/*
 * Guide: a panel source synced into VersoApp's database (as in SourceSyncJobTest)
 * and a guide whose channels are matched to two of its channels; ChannelGuideViewModel over the
 * graph's source and content reads, the guide's programme window and the key-value store opens a
 * lineup on its category tabs and rows, fills the visible rows' programmes for six hours back to a
 * day ahead, and a category chosen narrows the rows and is kept for the lineup; a guide refresh running
 * shows on the grid, and a channel a sync adds comes onto it (the view model's FavoriteSyncJob jobs).
 */
package unnamed

import android.os.Looper
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelStub
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class GuideJobTest {
    @get:Rule val app = RunningApp()

    private val now = 1_800_000_000_000L

    private fun exec(connection: SQLiteConnection, sql: String, vararg args: Any) = connection.prepare(sql).use { st ->
        args.forEachIndexed { i, a -> if (a is String) st.bindText(i + 1, a) else st.bindLong(i + 1, (a as Number).toLong()) }
        st.step()
    }

    /** Runs the main looper (where viewModelScope's work resumes) until [done], for at most five seconds. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun gridOfALineupAndItsWindow() {
        val graph = app.graph
        val db = graph.database
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, now)
        val codec = graph.catalogueStore
        val content = graph.contentRepository()
        runBlocking {
            db.getSourceDao().insert(SourceEntity("p1", "XTREAM", "p1", codec.encrypt(panel.baseUrl), codec.encrypt("user"),
                codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
            assertTrue(graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }.ok)
            val key = content.loadPagedChannels("p1", null, PageCursor.START, 10).first.associate { it.name to it.remoteKey }
            db.getChannelDao().db.writeOn { c ->
                exec(c, "INSERT INTO guide (id, kind, name, created_at, current_gen, channel_count, programme_count, sync_state) VALUES ('g1', 'XMLTV', 'g1', 1, 1, 2, 4, 'IDLE')")
                for ((name, epg) in listOf("BBC One HD" to "bbc1.uk", "Sky Sports Main Event" to "skysports.uk")) {
                    exec(c, "INSERT INTO epg_match (source_id, remote_key, guide_id, epg_channel_id, origin, score, status, offset_min, updated_at) VALUES ('p1', ?, 'g1', ?, 'AUTO', 1.0, 'CONFIRMED', 0, 1)",
                        key.getValue(name), epg)
                }
                // A match the user rejected carries no guide.
                exec(c, "INSERT INTO epg_match (source_id, remote_key, guide_id, epg_channel_id, origin, score, status, offset_min, updated_at) VALUES ('p1', ?, 'g1', 'cnn.int', 'AUTO', 1.0, 'REJECTED', 0, 1)",
                    key.getValue("CNN International"))
            }
            fun programme(channel: String, start: Long, title: String) =
                EpgProgrammeEntity("g1", 1, channel, start, start + 3_600_000L, title, null, null, null, null, false, null, false, false)
            db.getEpgProgrammeDao().insertAll(listOf(
                programme("bbc1.uk", now - 1_800_000L, "Breakfast"),
                programme("bbc1.uk", now + 1_800_000L, "Homes Under the Hammer"),
                // two days ahead: past the window
                programme("bbc1.uk", now + 48 * 3_600_000L, "Countryfile"),
                programme("skysports.uk", now, "Super Sunday"),
                programme("cnn.int", now, "Newsroom"),
            ))
        }
        panel.stop()

        val guide = ChannelGuideViewModel(graph.repositories.sources(), content, GuideWindow(db), BackendConfigRepository(), null,
            GuideCategoryStore(db)) { now }
        guide.onAction(GuideAction.SelectLineup("p1"))
        settle { guide.uiState.value?.rows?.any { it.programmes.isNotEmpty() } == true }
        val state = guide.uiState.value!!
        // Tabs: every channel, then the provider's categories with their channel counts.
        assertEquals(listOf("__all__" to 3, "1" to 2, "2" to 1), state.tabs.map { it.key to it.count })
        assertEquals(listOf("BBC One HD", "CNN International", "Sky Sports Main Event"), state.rows.map { it.channel.name })
        // The window: six hours back to a day ahead, in start order; a rejected match has none.
        val programmes = state.rows.associate { it.channel.name to it.programmes.map { p -> p.title } }
        assertEquals(listOf("Breakfast", "Homes Under the Hammer"), programmes["BBC One HD"])
        assertEquals(emptyList<String>(), programmes["CNN International"])
        assertEquals(listOf("Super Sunday"), programmes["Sky Sports Main Event"])
        assertFalse(state.noGuide)
        // The window starts on the half hour before the last one.
        assertEquals(now - now % 1_800_000L - 1_800_000L, state.windowStartMs)

        // A category narrows the rows and is kept for the lineup.
        guide.onAction(GuideAction.SelectCategory("2"))
        settle { guide.uiState.value?.category == "2" && guide.uiState.value?.rows?.singleOrNull()?.programmes?.isNotEmpty() == true }
        assertEquals(listOf("Sky Sports Main Event"), guide.uiState.value!!.rows.map { it.channel.name })
        assertEquals("2", runBlocking { db.getKvDao().get("guide.category.p1") })

        // The view model's own jobs (FavoriteSyncJob): a guide refresh running shows on the grid until it ends,
        runBlocking { db.getGuideDao().setStatus("g1", "RUNNING", null) }
        settle { guide.uiState.value!!.updating }
        assertTrue(guide.uiState.value!!.updating)
        runBlocking { db.getGuideDao().setStatus("g1", "IDLE", null) }
        settle { !guide.uiState.value!!.updating }
        assertFalse(guide.uiState.value!!.updating)
        // and a channel a sync adds to the category comes onto the grid with no action.
        runBlocking {
            CatalogWriter(db).insertAll(CatalogWriter.INSERT_CHANNEL, listOf("999")) { st, id ->
                listOf("p1", id, "2", "Sky Sports News", null, null, null, null, 0, id, null, null, null, null, 0, null, 0, 99, 7L)
                    .forEachIndexed { i, v -> if (v == null) st.bindNull(i + 1) else if (v is String) st.bindString(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
            }
        }
        settle { guide.uiState.value!!.rows.size == 2 }
        assertEquals(listOf("Sky Sports Main Event", "Sky Sports News"), guide.uiState.value!!.rows.map { it.channel.name })
    }
}
