/*
 * GuideRefresher's downloader against the panel stand-in: the panel's xmltv.php read into its
 * channels and programmes (then null at the document's end), a large guide handed over in the
 * import's batches, a guide cut off before </tv> and a
 * body that is not XML each refused with their own error. The HTTP client is the graph's.
 */
package unnamed

import kotlinx.coroutines.yield
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelStub
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class GuideDownloaderTest {
    @get:Rule val app = RunningApp()

    private fun <T> withPanel(block: (GuideDownloader, String, File) -> T): T {
        val dir = Files.createTempDirectory("panel").toFile()
        val panel = PanelStub(dir).start()
        try {
            PanelStub.writeSample(dir, panel.baseUrl, 1_700_000_000_000L)
            val url = panel.baseUrl.trimEnd('/') + "/xmltv.php?username=user&password=pass"
            return block(GuideDownloader(app.graph.callFactory.value as OkHttpClient), url, dir)
        } finally {
            panel.stop()
        }
    }

    @Test
    fun panelGuideIsReadIntoChannelsAndProgrammes() = withPanel { downloader, url, dir ->
        val items = ArrayList<Any?>()
        val outcome = runBlocking {
            assertNull(downloader.check(url))
            downloader.download(url, emptyMap(), {}, { item, _ -> items += item })
        }
        assertEquals(Downloaded(File(dir, "guide.xml").length()), outcome)
        val channels = items.filterIsInstance<GuideChannel>()
        assertEquals(listOf("bbc1.uk", "cnn.int", "skysports.uk"), channels.map { it.id })
        assertEquals(listOf("BBC One"), channels[0].displayNames)
        val programmes = items.filterIsInstance<Programme2>()
        assertEquals(12, programmes.size)
        assertEquals("BBC One show 1", programmes[0].title)
        assertEquals(1_700_000_000_000L, programmes[0].startMs)
        assertNull(items.last())
    }

    /** A guide of 4500 programmes: the import's batches of 2000 (BatchFlushJob) and the rest reach a refresh that suspends, in order. */
    @Test
    fun largeGuidesAreHandedOverInBatches() = withPanel { downloader, url, dir ->
        val guide = StringBuilder("<tv><channel id=\"a\"><display-name>A</display-name></channel>\n")
        for (i in 0 until 4500) guide.append("<programme channel=\"a\" start=\"20240101${"%02d".format(i % 24)}0000 +0000\"><title>p$i</title></programme>\n")
        File(dir, "guide.xml").writeText("$guide</tv>\n")
        val items = ArrayList<Any?>()
        val parsedAt = ArrayList<Long>()
        runBlocking { downloader.download(url, emptyMap(), {}, { item, parsed -> yield(); items += item; parsedAt += parsed }) }
        assertEquals((0 until 4500).map { "p$it" }, items.filterIsInstance<Programme2>().map { it.title })
        assertTrue(items.first() is GuideChannel)
        assertNull(items.last())
        // The first batch goes over mid-parse, before the rest of the document is read.
        assertTrue(parsedAt[1] < parsedAt.last())
    }

    @Test
    fun brokenGuidesAreRefused() = withPanel { downloader, url, dir ->
        val guide = File(dir, "guide.xml")
        guide.writeText(guide.readText().substringBefore("</tv>").dropLast(40))
        val truncated = runCatching { runBlocking { downloader.download(url, emptyMap(), {}, { _, _ -> }) } }
        assertTrue(truncated.exceptionOrNull() is TruncatedGuideException)
        guide.writeText("Error: guide not available\n")
        val notXml = runCatching { runBlocking { downloader.download(url, emptyMap(), {}, { _, _ -> }) } }
        assertTrue(notXml.exceptionOrNull() is NotXmltvException)
    }
}
