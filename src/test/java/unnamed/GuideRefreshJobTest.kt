/*
 * The guide refresh through the graph (AppContainer.repositories.guideRefresh: GuideRefresher over
 * RefreshRepository) against the panel stand-in: a synced panel source's PROVIDER guide (its
 * xmltv.php address made from the source row) and a guide URL added by the user read into
 * epg_channel/epg_programme under a new generation, the source's channels matched to the guide's
 * (tvg-id and names) in epg_match, a sports event indexed in epg_sport (the user's guide added and refreshed through the phone
 * companion's service); a guide that is not XMLTV, and one cut off before </tv>, reported
 * in the guide's row with the old listings and links kept (the cut one with a retry pending); a guide
 * in ISO-8859-1 read with its accents (the download's CharsetSniffer); a guide read again from the same
 * file keeps every programme.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class GuideRefreshJobTest {
    @get:Rule val app = RunningApp()

    private fun rows(sql: String) = app.rows(sql)

    private fun count(sql: String) = rows(sql).single().single()!!.toInt()

    private fun <T> withSyncedPanel(block: (PanelStub, File) -> T): T {
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        try {
            PanelStub.writeSample(dir, panel.baseUrl, System.currentTimeMillis() - 3_600_000L)
            val codec = app.graph.catalogueStore
            runBlocking {
                app.graph.database.getSourceDao().insert(SourceEntity("p1", "XTREAM", "Box", codec.encrypt(panel.baseUrl),
                    codec.encrypt("user"), codec.encrypt("pass"), priority = 0, createdAt = 1L, syncState = "IDLE"))
                app.graph.repositories.contentSyncer.runSync("p1", true, 1) { _, _ -> }
            }
            return block(panel, dir)
        } finally {
            panel.stop()
        }
    }

    private fun refresh(guideId: String) = runBlocking { app.graph.repositories.guideRefresh.refresh(guideId) {} }

    @Test
    fun panelAndUserGuidesAreReadAndTheChannelsMatched() = withSyncedPanel { panel, dir ->
        val guide = File(dir, "guide.xml")
        guide.writeText(guide.readText().replace("<title>Sky Sports Main Event show 1</title><category>News</category>",
            "<title>Darts Final</title><category>Sports</category><category>Sports event</category>"))
        val result = refresh("provider:p1")
        assertTrue(result.toString(), result.success)
        assertEquals(3, result.channelCount)
        assertEquals(12, result.programmeCount)
        assertEquals(3, result.matched)
        assertEquals(listOf(listOf("1", "3", "12", "OK")),
            rows("SELECT current_gen, channel_count, programme_count, sync_state FROM guide WHERE id = 'provider:p1'"))
        assertEquals(3, count("SELECT COUNT(*) FROM epg_channel WHERE guide_id = 'provider:p1'"))
        assertEquals(12, count("SELECT COUNT(*) FROM epg_programme WHERE guide_id = 'provider:p1' AND gen = 1"))
        // The sports event (its full tag list read) gets its epg_sport row; the news programmes none.
        assertEquals(listOf(listOf("Darts Final", "1", "1")), rows("SELECT p.title, s.kind, s.gen FROM epg_sport s " +
            "JOIN epg_programme p ON p.id = s.programme_id AND p.start_ms = s.start_ms WHERE s.guide_id = 'provider:p1'"))
        assertEquals(
            listOf(
                listOf("101", "provider:p1", "bbc1.uk", "TVG_ID", "AUTO"),
                listOf("102", "provider:p1", "cnn.int", "NAME", "AUTO"),
                listOf("103", "provider:p1", "skysports.uk", "NAME", "AUTO"),
            ),
            rows("SELECT remote_key, guide_id, epg_channel_id, origin, status FROM epg_match WHERE source_id = 'p1' ORDER BY remote_key"),
        )

        // A sports row left by a guide that is gone: the next refresh's orphan trim removes it.
        val news = rows("SELECT MIN(id) FROM epg_programme WHERE id NOT IN (SELECT programme_id FROM epg_sport)").single().single()
        runBlocking { app.graph.database.guideExec("INSERT INTO epg_sport VALUES (?, 'gone', 1, 0, 1)", news!!.toLong()) }
        // A guide URL the user added (the phone companion's add and refresh): read the same way,
        // its links left to the provider's guide (same scores).
        val url = panel.baseUrl.trimEnd('/') + "/xmltv.php?username=user&password=pass"
        val companion = CompanionService(app.graph)
        val userGuide = runBlocking {
            companion.refreshCatalog(GuideForm(url, "Mine"))
            companion.guides().single { it.kind == "USER" }.id
        }
        assertTrue(runBlocking { companion.refreshGuide(userGuide) })
        assertEquals(12, count("SELECT COUNT(*) FROM epg_programme WHERE guide_id = '$userGuide' AND gen = 1"))
        assertEquals(listOf(listOf("3", "OK")), rows("SELECT channel_count, sync_state FROM guide WHERE id = '$userGuide'"))
        assertEquals(3, count("SELECT COUNT(*) FROM epg_match WHERE guide_id = 'provider:p1'"))
        assertEquals(listOf(listOf("provider:p1")), rows("SELECT guide_id FROM epg_sport WHERE guide_id IN ('gone', 'provider:p1')"))
    }

    /**
     * The guide import's channels-read step (ChannelSyncCoroutine): a first refresh's channels matched mid-download
     * (the rows above); a later guide whose channel changed its id is found changed and matched again.
     */
    @Test
    fun aGuideChannelWithANewIdIsMatchedAgain() = withSyncedPanel { _, dir ->
        assertEquals(3, refresh("provider:p1").matched)
        val guide = File(dir, "guide.xml")
        guide.writeText(guide.readText().replace("\"cnn.int\"", "\"cnn.us\""))
        assertTrue(refresh("provider:p1").success)
        assertEquals(listOf(listOf("cnn.us", "NAME", "AUTO")),
            rows("SELECT epg_channel_id, origin, status FROM epg_match WHERE source_id = 'p1' AND remote_key = '102'"))
    }

    /**
     * A guide read again from the same file: the refresh skips every programme as already stored, and
     * the new generation still holds all twelve, each channel's stored end saved with its names.
     */
    @Test
    fun aGuideReadAgainFromTheSameFileKeepsEveryProgramme() = withSyncedPanel { _, _ ->
        assertTrue(refresh("provider:p1").success)
        assertTrue(refresh("provider:p1").success)
        assertEquals(listOf(listOf("2", "12")), rows("SELECT g.current_gen, COUNT(*) FROM epg_programme p " +
            "JOIN guide g ON g.id = p.guide_id AND p.gen = g.current_gen WHERE g.id = 'provider:p1'"))
        assertEquals(12, count("SELECT COUNT(*) FROM epg_programme WHERE guide_id = 'provider:p1'"))
        assertEquals(rows("SELECT channel_id, MAX(stop_ms) FROM epg_programme WHERE guide_id = 'provider:p1' GROUP BY channel_id ORDER BY channel_id"),
            rows("SELECT channel_id, last_stop_ms FROM epg_channel WHERE guide_id = 'provider:p1' ORDER BY channel_id"))
    }

    @Test
    fun brokenGuidesAreReportedAndTheOldRowsKept() = withSyncedPanel { _, dir ->
        assertTrue(refresh("provider:p1").success)
        val guide = File(dir, "guide.xml")
        val good = guide.readText()

        guide.writeText("Error: guide not available\n")
        val notXml = refresh("provider:p1")
        assertFalse(notXml.success)
        assertEquals(PlainGuideError("not XMLTV"), notXml.error)
        val row = rows("SELECT current_gen, programme_count, sync_state, sync_message FROM guide WHERE id = 'provider:p1'").single()
        assertEquals(listOf("1", "12", "FAILED"), row.take(3))
        assertTrue(row[3]!!, row[3]!!.startsWith("FAILED|"))
        assertEquals(12, count("SELECT COUNT(*) FROM epg_programme WHERE guide_id = 'provider:p1'"))
        assertEquals(3, count("SELECT COUNT(*) FROM epg_match WHERE guide_id = 'provider:p1' AND status = 'AUTO'"))

        // Cut off before </tv>: the rows written for the new generation are dropped again, a retry waits.
        guide.writeText(good.substringBefore("</tv>").dropLast(40))
        val cut = refresh("provider:p1")
        assertFalse(cut.success)
        assertEquals(PlainGuideError("truncated"), cut.error)
        assertEquals(12, count("SELECT COUNT(*) FROM epg_programme WHERE guide_id = 'provider:p1'"))
        assertEquals("1", rows("SELECT current_gen FROM guide WHERE id = 'provider:p1'").single().single())
        val repository = app.graph.repositories.guideRefresh
        assertTrue(repository.retryJobs.pending(repository.retryJobKey))
    }

    /** A first refresh of a guide cut off before </tv>: failed, not left running, and a retry waits. */
    @Test
    fun aFirstRefreshOfACutGuideFailsWithARetry() = withSyncedPanel { _, dir ->
        val guide = File(dir, "guide.xml")
        guide.writeText(guide.readText().substringBefore("</tv>").dropLast(40))
        assertFalse(refresh("provider:p1").success)
        assertEquals("FAILED", rows("SELECT sync_state FROM guide WHERE id = 'provider:p1'").single().single())
        val repository = app.graph.repositories.guideRefresh
        assertTrue(repository.retryJobs.pending(repository.retryJobKey))
    }

    /** A guide in ISO-8859-1 (its prolog says so; CharsetSniffer's parse): its titles keep their accents. */
    @Test
    fun aLatin1GuideIsReadWithItsCharacters() = withSyncedPanel { _, dir ->
        val guide = File(dir, "guide.xml")
        guide.writeBytes(guide.readText().replace("encoding=\"UTF-8\"", "encoding=\"ISO-8859-1\"")
            .replace("BBC One show 1<", "Café Crème<").toByteArray(Charsets.ISO_8859_1))
        assertTrue(refresh("provider:p1").success)
        assertEquals(listOf(listOf("Café Crème")), rows("SELECT title FROM epg_programme WHERE guide_id = 'provider:p1' AND title LIKE 'Caf%'"))
    }

    /**
     * The guide top-up check (TopUpCheckCoroutine over the graph's guide repository): a fetched guide checked
     * before and short of listings for the next 12 hours is fetched again when due; one never checked only
     * gets its check time; nothing runs while a source syncs.
     */
    @Test
    fun guidesShortOfListingsAreFetchedAgain() = withSyncedPanel { _, _ ->
        assertTrue(refresh("provider:p1").success)
        val graph = app.graph
        val db = graph.database
        val now = System.currentTimeMillis()
        val topUp = TopUpCheckCoroutine(GuideTopUp(db, graph.guideRepository.value, { now }, graph.orchestrator.logger))
        fun check() = runBlocking { topUp.invoke(this) }
        fun stamp() = runBlocking { db.getKvDao().get("guide.topup.provider:p1") }
        // Fetched 13 hours ago (due again); its listings end three hours from now.
        runBlocking {
            db.getGuideDao().db.writeOn { c ->
                c.prepare("UPDATE guide SET last_fetch_at = ? WHERE id = 'provider:p1'").use { it.bindLong(1, now - 13 * 3_600_000L); it.step() }
            }
            db.getKvDao().delete("guide.topup.provider:p1")
        }
        // Never checked: only its check time is written.
        assertEquals(emptyList<GuideResult>(), check())
        assertEquals(now.toString(), stamp())
        // A source syncing: the check is skipped.
        runBlocking { db.getSourceDao().updateStatus("p1", "RUNNING", null, null) }
        assertEquals(emptyList<GuideResult>(), check())
        runBlocking { db.getSourceDao().updateStatus("p1", "OK", null, null) }
        // Checked before and short of listings: fetched again.
        assertEquals(listOf(true), check().map { it.success })
        assertTrue(rows("SELECT last_fetch_at FROM guide WHERE id = 'provider:p1'").single().single()!!.toLong() >= now)
    }

    /**
     * TimedRefresh's window write: step 1 drops the listings ended by the window's start, step 0
     * those starting after its end; the guide is stamped with the refresh time and its count.
     */
    @Test
    fun theGuideWindowKeepsOnlyListingsInsideIt() = withSyncedPanel { _, _ ->
        assertTrue(refresh("provider:p1").success)
        val firstStop = count("SELECT MIN(stop_ms) / 60000 FROM epg_programme WHERE guide_id = 'provider:p1'") + 1L
        val lastStart = rows("SELECT MAX(start_ms) FROM epg_programme WHERE guide_id = 'provider:p1'").single().single()!!.toLong()
        val aheadMin = ((lastStart - firstStop * 60_000L) / 60_000L - 1).toInt()
        val inside = count("SELECT COUNT(*) FROM epg_programme WHERE guide_id = 'provider:p1' AND stop_ms > ${firstStop * 60_000L} AND start_ms <= ${firstStop * 60_000L + aheadMin * 60_000L}")
        assertTrue(inside in 1..11)
        runBlocking { TimedRefresh(app.graph.repositories.guideRefresh, "provider:p1", 0, aheadMin, kotlin.jvm.internal.Ref.LongRef().apply { element = firstStop }, 77L).run() }
        assertEquals(inside, count("SELECT COUNT(*) FROM epg_programme WHERE guide_id = 'provider:p1'"))
        assertEquals(listOf(listOf(inside.toString(), "77")), rows("SELECT programme_count, last_fetch_at FROM guide WHERE id = 'provider:p1'"))
    }
}
