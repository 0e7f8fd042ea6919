/*
 * NameMatcher, the scoring smart guide matching rests on (its caller RecordMatcher is still out):
 * an exact name and a normalized (compact) form score 1, a one-letter slip scores high through the
 * character similarity (Jaro-Winkler), a name that fails namesMatch is capped at 0.5, a prefix
 * ("sport"/"sports") is never "similar", and an empty name or a different kind is kept low.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NameMatcherTest {
    private fun variant(normalized: String, country: String? = null, kind: Int = 0): NameVariant {
        val words = ArrayList(normalized.split(' ').filter { it.isNotEmpty() })
        return NameVariant(normalized, normalized.replace(" ", ""), words, words, emptyList<String>(), country, kind)
    }

    private val matcher = NameMatcher()

    @Test
    fun exactNormalizedSimilarAndUnmatchedNames() {
        assertEquals(1.0, matcher.scorePair(variant("bbc one"), variant("bbc one")), 0.0)
        // "bbc one" and "bbcone" share their compact form.
        assertEquals(1.0, matcher.scorePair(variant("bbc one"), variant("bbcone")), 0.0)
        val typo = matcher.scorePair(variant("discovery"), variant("discovry"))
        assertTrue("$typo", typo > 0.95 && typo < 1.0)
        // No rule of namesMatch joins "cnn" and "sky news": capped at 0.5.
        assertTrue(matcher.scorePair(variant("cnn"), variant("sky news")) <= 0.5)
    }

    @Test
    fun prefixesAreNotSimilarAndOneSlipIs() {
        assertTrue(AppHelpersKt.similarityScore("sport", "sports") >= 0.92)
        assertFalse(NameMatcher.isSimilarName("sport", "sports"))
        assertTrue(NameMatcher.isSimilarName("movies", "movise"))
        assertTrue(NameMatcher.isSimilarName("movies+", "movies"))
    }

    @Test
    fun emptyNamesKindsAndCountriesKeepScoresLow() {
        assertEquals(0.0, matcher.scorePair(variant(""), variant("bbc one")), 0.0)
        assertEquals(0.6, matcher.scorePair(variant("bbc one", kind = 1), variant("bbc one", kind = 2)), 0.0)
        assertEquals(0.7, matcher.scorePair(variant("bbc one", "GB"), variant("bbc one", "US")), 0.0)
        assertEquals(1.0, matcher.scorePair(variant("bbc one", "GB"), variant("bbc one", "IE")), 0.0)
    }
}
