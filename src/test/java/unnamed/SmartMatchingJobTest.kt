/*
 * Smart guide matching through the graph: a panel source of four channels refreshed against a
 * guide whose names differ (the guide refresh, repositories.guideRefresh): BBC One HD kept on its
 * tvg-id, Sky Sports Main Event on its normalized name, CNN International on a similar (misspelt)
 * guide name through the shortlist, and a channel like none left unmatched; a decision the user
 * sets goes through the decision outbox (repositories.decisionOutbox) to the backend stand-in under
 * the guide's fingerprint (no credentials in it), a re-mark superseding the queued one, a chunk the
 * backend refuses dropped (RejectedResult), and an outbox with nothing queued reports so.
 */
package unnamed

import com.tordavex.core.api.MatchDecision
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SmartMatchingJobTest {
    companion object {
        lateinit var stub: BackendStub
        @BeforeClass @JvmStatic fun start() { stub = BackendStub().start(8787) }
        @AfterClass @JvmStatic fun stop() = stub.stop()
    }

    @get:Rule val app = RunningApp()

    private fun rows(sql: String) = app.rows(sql)

    @Test
    fun channelsAreMatchedExactNormalizedAndSimilarAndDecisionsSent() {
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        try {
            PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis() - 3_600_000L)
            val streams = File(dir, "live_streams.json")
            streams.writeText(streams.readText().trimEnd().removeSuffix("]") +
                """,{"num":4,"name":"Quiet Garden Radio","stream_type":"live","stream_id":104,"stream_icon":"","epg_channel_id":"","category_id":"1"}]""")
            val guide = File(dir, "guide.xml")
            guide.writeText(guide.readText().replace("<display-name>CNN International</display-name>", "<display-name>CNN Internatinal</display-name>"))
            val codec = app.graph.catalogueStore
            runBlocking {
                app.graph.database.getSourceDao().insert(SourceEntity("p1", "XTREAM", "Box", codec.encrypt(panel.baseUrl),
                    codec.encrypt("user"), codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
                app.graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }
                assertTrue(app.graph.repositories.guideRefresh.refresh("provider:p1") {}.success)
            }
            val matches = rows("SELECT remote_key, epg_channel_id, origin, status FROM epg_match WHERE source_id = 'p1' AND guide_id IS NOT NULL ORDER BY remote_key")
            assertEquals(listOf("101", "bbc1.uk", "TVG_ID", "AUTO"), matches[0])
            assertEquals(listOf("102", "cnn.int", "SHORTLIST"), matches[1].take(3))
            assertTrue(matches[1][3], matches[1][3] == "AUTO" || matches[1][3] == "REVIEW")
            assertEquals(listOf("103", "skysports.uk", "NAME", "AUTO"), matches[2])
            assertEquals(3, matches.size)
            assertEquals(4, rows("SELECT COUNT(*) FROM channel WHERE source_id = 'p1'").single().single()!!.toInt())

            val outbox = app.graph.repositories.decisionOutbox
            runBlocking {
                assertEquals(FlushResult.NOTHING_PENDING, outbox.flush())
                assertTrue(outbox.recordDecision("provider:p1", 0, MatchDecision(0, "CNN International", "News", "bbc1.uk", null), "p1"))
                // The user changes their mind: the re-mark supersedes the queued decision.
                assertTrue(outbox.recordDecision("provider:p1", 0, MatchDecision(0, "CNN International", "News", "cnn.int", null), "p1"))
                assertFalse(outbox.recordDecision("provider:p1", 0, MatchDecision(0, "  ", "News", "cnn.int", null), "p1"))
                assertEquals(1, outbox.pendingCount())
                assertEquals(FlushResult.SENT, outbox.flush())
                assertEquals(0, outbox.pendingCount())
                // A chunk the backend refuses (an offset no time zone has) is dropped, not retried.
                assertTrue(outbox.recordDecision("provider:p1", 0, MatchDecision(30, "Quiet Garden Radio", "News", "cnn.int", null), "p1"))
                assertEquals(FlushResult.SENT, outbox.flush())
                assertEquals(0, outbox.pendingCount())
            }
            val sent = stub.receivedDecisions().single()
            assertEquals("cnn.int", sent["channelId"]!!.jsonPrimitive.content)
            val fingerprint = sent["guide"]!!.jsonPrimitive.content
            assertEquals(64, fingerprint.length)
            assertFalse(fingerprint.contains("pass"))
        } finally {
            panel.stop()
        }
    }
}
