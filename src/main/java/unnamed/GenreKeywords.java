/*
 * Holds lowercase word lists for sorting content into genres, plus helpers that use them. tokenize
 * lowercases text and splits it into word tokens. containsAnyOf checks whether a set of genre
 * strings, or those tokens, hits one of the keyword or network sets, and categoryByKeyword maps
 * single words straight to a Genre. Matching is exact set membership, so inputs must already be
 * lowercase to match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.builders.MapBuilder;
import kotlin.text.Regex;

public abstract class GenreKeywords {
    /**
     * Built once in the static block from fixed word-to-Genre pairs. It covers fewer words than
     * the sets: "golf" is in sportsKeywords but has no entry here.
     */
    public static final Map categoryByKeyword;
    /**
     * Any run of characters other than a to z, 0 to 9 and the apostrophe separates words, so
     * "children's tv!" yields "children's" and "tv".
     */
    public static final Regex tokenPattern = new Regex("[^a-z0-9']+");
    public static final Set sportsNetworks = CollectionUtils.setOf(new String[]{"sport", "sports", "espn", "eurosport", "bein", "dazn", "tsn", "sportsnet", "nfl", "nba", "nhl", "mlb", "golf"});
    public static final Set kidsKeywords = CollectionUtils.setOf(new String[]{"children", "children's", "childrens", "kids", "preschool", "cartoon", "cartoons"});
    public static final Set kidsNetworks = CollectionUtils.setOf(new String[]{"kids", "junior", "jr", "toon", "toons", "cartoon", "cartoons", "cartoonito", "nick", "nickelodeon", "nicktoons", "boomerang", "cbeebies", "cbbc", "baby", "disney"});
    public static final Set newsKeywords = CollectionUtils.setOf(new String[]{"news", "newsmagazine", "weather", "politics"});
    /**
     * Entries that contain a space, such as "al jazeera", can never equal a token from tokenize,
     * because spaces split tokens. They can only match through the genres argument of
     * containsAnyOf.
     */
    public static final Set newsNetworks = CollectionUtils.setOf(new String[]{"news", "cnn", "msnbc", "cnbc", "bloomberg", "newsmax", "euronews", "aljazeera", "al jazeera", "cp24", "france 24"});
    public static final Set sportsKeywords = CollectionUtils.setOf(new String[]{"sport", "sports", "soccer", "football", "basketball", "baseball", "hockey", "tennis", "golf", "cricket", "rugby", "boxing", "mma", "motorsport", "motorsports", "racing", "wrestling", "athletics", "cycling", "darts", "snooker"});
    public static final Set musicKeywords = CollectionUtils.setOf(new String[]{"music", "concert", "concerts"});
    public static final Set musicNetworks = CollectionUtils.setOf(new String[]{"music", "mtv", "vh1", "kerrang", "cmt", "musica"});
    public static final Set documentaryKeywords = CollectionUtils.setOf(new String[]{"history", "nature", "science", "wildlife", "biography", "factual", "educational", "animals"});
    public static final Set documentaryNetworks = CollectionUtils.setOf(new String[]{"documentary", "discovery", "natgeo", "nat geo", "national geographic", "history", "animal planet", "smithsonian", "science"});
    public static final Set movieKeywords = CollectionUtils.setOf(new String[]{"movie", "movies", "film", "films"});
    public static final Set movieNetworks = CollectionUtils.setOf(new String[]{"movies", "movie", "cinema", "film", "films"});
    public static final Set entertainmentKeywords = CollectionUtils.setOf(new String[]{"entertainment", "comedy", "drama", "reality", "sitcom", "talk", "soap", "series", "lifestyle", "cooking", "variety", "crime"});

    static {
        MapBuilder builder = new MapBuilder();

        builder.put("news", Genre.NEWS);

        builder.put("sport", Genre.SPORTS);
        builder.put("sports", Genre.SPORTS);
        builder.put("football", Genre.SPORTS);
        builder.put("soccer", Genre.SPORTS);
        builder.put("nfl", Genre.SPORTS);
        builder.put("nba", Genre.SPORTS);
        builder.put("nhl", Genre.SPORTS);
        builder.put("mlb", Genre.SPORTS);

        builder.put("kids", Genre.KIDS);
        builder.put("children", Genre.KIDS);
        builder.put("junior", Genre.KIDS);
        builder.put("cartoon", Genre.KIDS);
        builder.put("cartoons", Genre.KIDS);

        builder.put("music", Genre.MUSIC);

        builder.put("documentary", Genre.DOCS);
        builder.put("documentaries", Genre.DOCS);
        builder.put("docs", Genre.DOCS);
        builder.put("nature", Genre.DOCS);

        builder.put("movies", Genre.MOVIES);
        builder.put("movie", Genre.MOVIES);
        builder.put("cinema", Genre.MOVIES);
        builder.put("films", Genre.MOVIES);
        builder.put("film", Genre.MOVIES);

        builder.put("entertainment", Genre.ENTERTAINMENT);
        builder.put("general", Genre.ENTERTAINMENT);
        builder.put("variety", Genre.ENTERTAINMENT);
        builder.put("comedy", Genre.ENTERTAINMENT);
        builder.put("drama", Genre.ENTERTAINMENT);
        builder.put("reality", Genre.ENTERTAINMENT);
        builder.put("lifestyle", Genre.ENTERTAINMENT);

        categoryByKeyword = builder.build();
    }

    /**
     * Returns true as soon as any element of genres, and then of tokens, is in keywords; empty
     * collections are skipped. With genres {"drama"}, tokens ["nick", "jr"] and kidsNetworks,
     * genres miss and "nick" hits, so the result is true. Elements are cast to String, so an
     * element of another type throws ClassCastException.
     */
    public static final boolean containsAnyOf(Set genres, Set tokens, Set keywords) {
        Iterable iterable = (Iterable) genres;

        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (keywords.contains((String) it.next())) {
                    return true;
                }
            }
        }
        iterable = (Iterable) tokens;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (keywords.contains((String) it.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Empty strings produced by the split are dropped, so leading or trailing separators add no
     * tokens: "  Nick Jr. " becomes ["nick", "jr"].
     */
    public static final ArrayList tokenize(String rawKeyword) {
        // Locale.ROOT keeps lowercasing independent of the device locale, so "TITLE" becomes
        // "title" even under a Turkish locale.
        String value = rawKeyword.toLowerCase(Locale.ROOT);
        value.getClass();
        Iterable iterable = tokenPattern.split(value, 0);
        ArrayList data = new ArrayList();

        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            String str = (String) obj;
            str.getClass();
            boolean result;

            if (str.length() > 0) {
                result = true;
            } else {
                result = false;
            }
            if (result) {
                data.add(obj);
            }
        }

        return data;
    }

    /** ChannelGrouper's names for categoryByKeyword: a word's genre (initialised after it). */
    public static final Map genreByToken = categoryByKeyword;
    public static final Object keywordIndex = categoryByKeyword;
}
