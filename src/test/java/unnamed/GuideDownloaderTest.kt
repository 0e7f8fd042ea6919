/*
 * GuideRefresher's downloader against the panel stand-in: the panel's xmltv.php read into its
 * channels and programmes (then null at the document's end), a guide cut off before </tv> and a
 * body that is not XML each refused with their own error. The HTTP client is the graph's.
 */
package unnamed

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
