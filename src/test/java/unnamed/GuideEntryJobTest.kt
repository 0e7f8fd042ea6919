/*
 * What of the guide refresh runs in the program today: the `guide` rows a source sync offers for
 * refreshing (ContentSyncer.refreshEntry, run by runSync). A panel source gets one PROVIDER guide
 * with no stored URL (RefreshRepository.buildXmltvUrl makes its xmltv.php address from the source
 * row); a guide URL is stored encrypted and rewritten only when it changes. The refresh itself
 * (GuideRefresher, RefreshRepository) is GuideRefreshJobTest's. ContentSyncer is the graph's
 * (AppContainer.repositories).
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class GuideEntryJobTest {
    @get:Rule val app = RunningApp()

    private fun rows(sql: String) = app.rows(sql)

    private fun syncer(): ContentSyncer = app.graph.repositories.contentSyncer

    @Test
    fun panelSyncOffersOneProviderGuide() {
        val codec = app.graph.catalogueStore
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis())
        val syncer = syncer()
        runBlocking {
            app.graph.database.getSourceDao().insert(SourceEntity("p1", "XTREAM", "Box", codec.encrypt(panel.baseUrl),
                codec.encrypt("user"), codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
            syncer.runSync("p1", true, 1) { _, _ -> }
            // A second pass finds the guide and leaves it as it is.
            syncer.runSync("p1", true, 2) { _, _ -> }
        }
        panel.stop()
        val sql = "SELECT id, kind, source_id, url_enc, name, sync_state, current_gen FROM guide"
        assertEquals(listOf(listOf("provider:p1", "PROVIDER", "p1", null, "Box", "NEVER", "0")), rows(sql))
    }

    @Test
    fun guideUrlIsStoredEncryptedAndRewrittenOnlyWhenItChanges() = runBlocking {
        val codec = app.graph.catalogueStore
        app.graph.database.getSourceDao().insert(SourceEntity("m1", "M3U", "List", codec.encrypt("http://h/list.m3u"),
            null, null, priority = 0, createdAt = 1L, syncState = "IDLE"))
        val syncer = syncer()
        fun stored() = rows("SELECT url_enc FROM guide WHERE id = 'playlist:m1'").single().single()!!

        syncer.refreshEntry("m1", "PLAYLIST", "http://h/epg.xml")
        val first = stored()
        assertNotEquals("http://h/epg.xml", first)
        assertEquals("http://h/epg.xml", codec.decrypt(first))
        // The same URL (compared decrypted) and a null URL keep the stored value.
        syncer.refreshEntry("m1", "PLAYLIST", "http://h/epg.xml")
        syncer.refreshEntry("m1", "PLAYLIST", null)
        assertEquals(first, stored())
        syncer.refreshEntry("m1", "PLAYLIST", "http://h/new.xml")
        assertEquals("http://h/new.xml", codec.decrypt(stored()))
        // A source that is not stored gets no guide.
        syncer.refreshEntry("gone", "PLAYLIST", "http://h/epg.xml")
        assertEquals(1, rows("SELECT id FROM guide").size)
    }
}
