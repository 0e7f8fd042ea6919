/*
 * Smart guide matching's rules (RecordMatcher over the channel-title parser and the ranked
 * shortlist): a tvg-id taken whatever its case, a name matched through its normalized form (region
 * prefix, quality word and number word taken off), a "+1" feed matched to its channel with the
 * hour carried as the offset, a misspelt name matched through the shortlist, a playlist header
 * skipped, and a channel with no likeness left unmatched.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RecordMatcherTest {
    private val guide = listOf(
        GuideChannel("bbc1.uk", listOf("BBC One")),
        GuideChannel("bbc1plus1.uk", listOf("BBC One +1")),
        GuideChannel("bbc2.uk", listOf("BBC Two")),
        GuideChannel("skysportsnews.uk", listOf("Sky Sports News")),
        GuideChannel("cnn.us", listOf("CNN International")),
    )
    private val matcher = RecordMatcher(guide, MatchField.DEFAULT, NameNormalizer(), 0)

    private fun match(name: String, tvgId: String? = null) =
        RecordMatcher.match(matcher, SourceRecord("src|$name", name, tvgId, null))

    @Test
    fun tvgIdAndNormalizedNamesMatch() {
        val byId = match("BBC 1 FHD", "BBC1.UK")
        assertEquals(MatchField.TVG_ID, byId.field)
        assertEquals("bbc1.uk", byId.channelId)
        assertEquals(MatchTier.AUTO, byId.confidence)

        val byName = match("UK: BBC One HD")
        assertEquals(MatchField.NAME, byName.field)
        assertEquals("bbc1.uk", byName.channelId)
        assertEquals(1.0, byName.score, 0.0)
        assertEquals(0, byName.quality)
    }

    @Test
    fun shiftedFeedsKeepTheirOffset() {
        val parsed = CoreHelpers.parseQualityString(4, "BBC One +1 HD", null)
        assertEquals("bbc 1", parsed.normalized)
        assertEquals(1, parsed.quality)
        // The guide has the +1 channel itself: matched by name, no offset left to apply.
        val plusOne = match("BBC One +1 HD")
        assertEquals("bbc1plus1.uk", plusOne.channelId)
        assertEquals(0, plusOne.quality)
        // A +2 feed the guide lacks: the channel itself, shifted by two hours.
        val plusTwo = match("BBC Two +2")
        assertEquals("bbc2.uk", plusTwo.channelId)
        assertEquals(2, plusTwo.quality)
    }

    @Test
    fun similarNamesGoThroughTheShortlistAndOthersStayUnmatched() {
        val similar = match("Sky Sportz News")
        assertEquals(MatchField.SHORTLIST, similar.field)
        assertEquals("skysportsnews.uk", similar.channelId)
        assertTrue("${similar.score}", similar.confidence == MatchTier.AUTO || similar.confidence == MatchTier.REVIEW)
        assertTrue(similar.shortlist.isNotEmpty())

        val header = match("##### SPORTS #####")
        assertNotNull(header.override)
        assertNull(header.channelId)

        val none = match("Totally Different Thing")
        assertNull(none.channelId)
        assertEquals(MatchTier.NONE, none.confidence)
    }
}
