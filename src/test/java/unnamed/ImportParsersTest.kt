/*
 * Tests the XMLTV reader and the title parser on small in-memory inputs. The XMLTV cases feed
 * UTF-8 text through an okio Buffer and gather results through the callbacks passed to parse. They
 * check the returned counts and completeness flag, and the fields of each delivered programme.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The XMLTV reader and the title parser, on small inputs (plain JUnit). */
class ImportParsersTest {
    @Test
    fun xmltvReadsAndReportsCutOffGuide() = runBlocking {
        // The document has no closing tv tag, so this parse stands for a guide whose download was
        // cut off.
        val doc = "<?xml version=\"1.0\"?><tv><channel id=\"one.uk\"><display-name>One</display-name></channel>" +
            "<programme channel=\"one.uk\" start=\"20240101120000 +0000\"><title>News &amp; Co</title>" +
            "<episode-num system=\"xmltv_ns\">1.4.</episode-num></programme>"
        val channels = ArrayList<XmltvChannel>()
        val shows = ArrayList<Programme2>()
        // Only the first and last callbacks collect anything here; the three-argument filter
        // accepts every programme.
        val cut = XmltvParser.parse(Buffer().writeUtf8(doc), { channels.add(it) }, {}, { _, _, _ -> true }, { shows.add(it) })
        assertFalse(cut.complete)
        // Adding the closing tag is the only difference from the cut-off document, and it is
        // enough for complete to be true.
        val whole = XmltvParser.parse(Buffer().writeUtf8("$doc</tv>"), {}, {}, { _, _, _ -> true }, {})
        assertTrue(whole.complete)
        assertEquals(listOf("One"), channels.single().names)
        val show = shows.single()
        assertEquals("News & Co", show.title)
        // This is the start attribute converted to epoch milliseconds, using its +0000 offset.
        assertEquals(1704110400000L, show.startMs)
        // The programme has no stop attribute, so the expected stop is the start plus 1,800,000
        // ms, which is 30 minutes.
        assertEquals(1704110400000L + 1_800_000L, show.stopMs)
        // The xmltv_ns value "1.4." counts from zero, so season index 1 becomes season 2 and
        // episode index 4 becomes episode 5.
        assertEquals(2, show.season)
        assertEquals(5, show.episode)
    }

    @Test
    fun xmltvSkipsUndatedAndRefusedProgrammes() = runBlocking {
        val doc = "<tv><programme channel=\"a\"><title>Undated</title></programme>" +
            "<programme channel=\"b\" start=\"20240101120000 +0000\"><title>Refused</title></programme>" +
            "<programme channel=\"a\" start=\"20240101120000 +0000\"><title>Kept</title></programme></tv>"
        val titles = ArrayList<String>()
        // The filter's first argument is the programme's channel id, so the programme on channel b
        // is refused.
        val r = XmltvParser.parse(Buffer().writeUtf8(doc), {}, {}, { id, _, _ -> id == "a" }, { titles.add(it.title) })
        assertEquals(listOf("Kept"), titles)
        // Three programme tags are read: one is delivered and one is counted as skipped, so the
        // third is counted in neither.
        assertEquals(listOf(3, 1, 1), listOf(r.programmeTags, r.programmes, r.skipped))
    }

    @Test
    fun titleParserRules() {
        // The trailing ", The" moves to the front, the year comes out of the parentheses, and
        // 1080p becomes the FHD flag.
        val t = TitleParser.parseTitle("Matrix, The (1999) 1080p")
        assertEquals("The Matrix", t.title)
        assertEquals(1999, t.year)
        assertTrue(QualityFlag.FHD in t.genres)
        // The S02E05 marker sets season 2 and episode 5, and the title keeps only the text before
        // it.
        val ep = TitleParser.parseTitle("Show S02E05 720p")
        assertEquals("Show", ep.title)
        assertEquals(2, ep.season)
        assertEquals(5, ep.episode)
    }
}
