package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/**
 * The order of a movie's stream offers (CategoryFilter, which MovieStreamRepository applies): the best
 * offer equivalent to the one asked for (same subtitles or dub, same language, a missing language read
 * as the fallback) goes first: not from a blocked source, then the larger picture; the others follow,
 * those of sources that are not blocked first, then those in the chosen offer's language.
 */
public class CategoryFilterTest {
    private final CategoryItem germanDub = new CategoryItem("s3:1", SubType.DUBBED, "de", Arrays.asList(StreamTag.UHD_4K));
    private final CategoryItem englishHd = new CategoryItem("s1:1", SubType.SUBTITLED, "en", Arrays.asList(StreamTag.HD));
    private final CategoryItem englishFhd = new CategoryItem("s2:1", SubType.SUBTITLED, "en", Arrays.asList(StreamTag.FHD, StreamTag.HDR));
    private final CategoryItem blockedUhd = new CategoryItem("s4:1", SubType.SUBTITLED, null, Arrays.asList(StreamTag.UHD_4K));
    private final List<CategoryItem> offers = Arrays.asList(germanDub, englishHd, englishFhd, blockedUhd);
    private final Set<String> blocked = Set.of("s4");

    @Test
    public void theBestEquivalentOfferComesFirstAndTheRestFollowByPreference() {
        Map<String, Integer> positions = new HashMap<>();
        assertEquals(Arrays.asList(englishFhd, germanDub, englishHd, blockedUhd),
                CategoryFilter.filterMatching(offers, "s1:1", "en", positions, blocked));
        assertEquals(Arrays.asList(englishFhd, englishHd, germanDub, blockedUhd),
                CategoryFilter.filterAndSort(offers, "s1:1", "en", positions, blocked));
    }

    @Test
    public void ofEqualOffersTheEarlierSourceIsChosen() {
        CategoryItem earlierSource = new CategoryItem("s5:1", SubType.SUBTITLED, "en", Arrays.asList(StreamTag.FHD, StreamTag.HDR));
        Map<String, Integer> positions = new HashMap<>();
        positions.put("s2", 1);
        positions.put("s5", 0);
        List<CategoryItem> withTwin = Arrays.asList(englishHd, englishFhd, earlierSource);
        assertEquals(earlierSource, CategoryFilter.filterMatching(withTwin, "s1:1", "en", positions, blocked).get(0));
    }
}
