package unnamed

import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The M3U and XMLTV readers and the title parser, on small inputs (plain JUnit). */
class ImportParsersTest {
    @Test
    fun playlistSkipsMalformedLines() = runBlocking {
        val m3u = """
            #EXTM3U url-tvg="http://g/epg.xml"
            #EXTINF:-1 tvg-id="one.uk" group-title="News",One HD
            http://h/live/u/p/1.ts|User-Agent=UA1
            #EXTBOGUS nonsense
            #EXTHTTP:{not json
            #EXTINF:-1 tvg-type="movie" group-title="Films",Film
            http://h/u/p/2.mp4
        """.trimIndent()
        val items = ArrayList<Any>()
        val parsed = PlaylistParser.parsePlaylist(Buffer().writeUtf8(m3u)) { items.add(it) }
        assertEquals(2, parsed.count)
        assertEquals(listOf("http://g/epg.xml"), parsed.header.guideUrls)
        val live = (items[0] as LiveItem).channel
        assertEquals("One HD", live.name)
        assertEquals("one.uk", live.firstExtra)
        assertEquals("UA1", live.headers["User-Agent"])
        val film = items[1] as ChannelWithType
        assertEquals(MediaType2.MOVIE, film.type)
        assertEquals(listOf("News", "Films"), parsed.categories.map { it.name })
    }

    @Test
    fun xmltvReadsAndReportsCutOffGuide() = runBlocking {
        val doc = "<?xml version=\"1.0\"?><tv><channel id=\"one.uk\"><display-name>One</display-name></channel>" +
            "<programme channel=\"one.uk\" start=\"20240101120000 +0000\"><title>News &amp; Co</title>" +
            "<episode-num system=\"xmltv_ns\">1.4.</episode-num></programme>"
        val channels = ArrayList<XmltvChannel>()
        val shows = ArrayList<Programme2>()
        val cut = XmltvParser.parse(Buffer().writeUtf8(doc), { channels.add(it) }, {}, { _, _, _ -> true }, { shows.add(it) })
        assertFalse(cut.complete)
        val whole = XmltvParser.parse(Buffer().writeUtf8("$doc</tv>"), {}, {}, { _, _, _ -> true }, {})
        assertTrue(whole.complete)
        assertEquals(listOf("One"), channels.single().names)
        val show = shows.single()
        assertEquals("News & Co", show.title)
        assertEquals(1704110400000L, show.startMs)
        assertEquals(1704110400000L + 1_800_000L, show.stopMs)
        assertEquals(2, show.season)
        assertEquals(5, show.episode)
    }

    @Test
    fun titleParserRules() {
        val t = TitleParser.parseTitle("Matrix, The (1999) 1080p")
        assertEquals("The Matrix", t.title)
        assertEquals(1999, t.year)
        assertTrue(QualityFlag.FHD in t.genres)
        val ep = TitleParser.parseTitle("Show S02E05 720p")
        assertEquals("Show", ep.title)
        assertEquals(2, ep.season)
        assertEquals(5, ep.episode)
    }
}
