/*
 * Builds lookup tables of lowercase words once, when the class loads. The maps go from tag words
 * to QualityFlag values, from number words to digit strings, and from country codes, country names
 * and language aliases to a canonical value. The sets group words by role, such as categories,
 * regions, filler words and edition terms. The class has no instance state, and every field is
 * final and assigned only in the static block. Two helpers fill a MapBuilder so that several alias
 * keys point at one canonical string, and the static block calls them in sequence before build.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.MapBuilder;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class ChannelKeywords {
    /**
     * Maps a tag word to its QualityFlag. Some keys map to null, so a null from get does not mean
     * the tag is absent; only containsKey tells the two cases apart.
     */
    public static final Map qualityByTag;
    public static final Set stopWords;
    public static final Set audioKeywords;
    /**
     * Names a quality tier by word rather than by tag.
     */
    public static final Map variantAliases;
    /**
     * Iteration follows word order from zero to twenty. It is the only table here built as a plain
     * LinkedHashMap rather than through a builder or setOf/mapOf.
     */
    public static final LinkedHashMap numberWords;
    public static final Set extraSuffixes;
    /**
     * Keyed by lowercase canonical codes and their aliases, each mapping to the canonical string
     * exactly as it was passed to addWithAliases.
     */
    public static final Map countryCodes;
    public static final Set genericWords;
    public static final Set noiseWords;
    public static final Set commonWords;
    public static final Set categoryWords;
    public static final Set regionWords;
    public static final Set sportsNetworks;
    public static final Set blankTokens;
    /**
     * Keyed only by the listed full names and alternative spellings, so "deutschland" and
     * "germany" share one value. The first argument of each addAliases call is the value and never
     * a key.
     */
    public static final Map countryNames;
    public static final Map languageAliases;
    public static final Set editionWords;

    /**
     * Puts the canonical string under its Locale.ROOT lowercase form and under each alias, all
     * mapping to the canonical string in its original case. For example ("Ab", "x") yields keys
     * "ab" and "x", both mapped to "Ab". Aliases are stored as given, not lowercased, and a key
     * already present is overwritten.
     */
    public static final void addWithAliases(MapBuilder genreIndex, String string, String ... stringArray) {
        // Locale.ROOT keeps the lowercasing independent of the default locale, so a Turkish locale
        // cannot turn "I" into a dotless i.
        String string2 = string.toLowerCase(Locale.ROOT);
        string2.getClass();
        genreIndex.put(string2, string);
        int n = 0;
        int n2 = stringArray.length;
        while (n < n2) {
            genreIndex.put(stringArray[n], string);
            ++n;
        }
    }

    /**
     * Works like addWithAliases, except the canonical string itself never becomes a key. Only the
     * alias arguments are keys, each mapping to it.
     */
    public static final void addAliases(MapBuilder genreIndex, String string, String ... stringArray) {
        for (String string2 : stringArray) {
            genreIndex.put(string2, string);
        }
    }

    static {
        // Filled list by list in a fixed order. If a tag appears in two lists, the later put wins,
        // so reordering these loops can change a tag's flag.
        MapBuilder genreIndex = new MapBuilder();
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", "", "", "", "", ""})) {
            genreIndex.put(string, QualityFlag.SD);
        }
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", "", ""})) {
            genreIndex.put(string, QualityFlag.HD);
        }
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", "", "", ""})) {
            genreIndex.put(string, QualityFlag.FHD);
        }
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", "", "", "", "", ""})) {
            genreIndex.put(string, QualityFlag.UHD);
        }
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", "", ""})) {
            genreIndex.put(string, QualityFlag.HEVC);
        }
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", ""})) {
            // These tags are stored with a null flag rather than left out, so containsKey finds
            // them while get yields null.
            genreIndex.put(string, null);
        }
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", ""})) {
            genreIndex.put(string, QualityFlag.HDR);
        }
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", "", "", "", "", ""})) {
            genreIndex.put(string, QualityFlag.HIGH_FRAME_RATE);
        }
        // Single tags are put directly, without a list loop.
        genreIndex.put("vip", QualityFlag.VIP);
        for (String string : (List<String>) CollectionsKt.listOf(new String[]{"", "", "", ""})) {
            genreIndex.put(string, QualityFlag.BACKUP);
        }
        genreIndex.put("multi", QualityFlag.MULTI_AUDIO);
        genreIndex.put("raw", QualityFlag.RAW);
        // The builder is not written after this; qualityByTag is the finished map.
        qualityByTag = genreIndex.build();
        stopWords = SetsKt.setOf(new String[]{"", "", "", ""});
        audioKeywords = SetsKt.setOf(new String[]{"audio", "sub", "subs", "lang", "language"});
        // For example "full" gives FHD and "ultra" gives UHD.
        variantAliases = MapsKt.mapOf(new Pair[]{new Pair("full", QualityFlag.FHD), new Pair("ultra", QualityFlag.UHD)});
        // withIndex pairs each word with its zero-based position, and that position becomes the
        // word's value. List order alone defines the numbers, so inserting or removing a word
        // shifts every later value by one.
        Iterable indexedIterable = CollectionsKt.withIndex(CollectionsKt.listOf(new String[]{"zero", "one", "two", "three", "four", "five", "", "seven", "eight", "nine", "", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen", "twenty"}));
        // collectionSizeOrDefault falls back to 10 when the iterable reports no size, and the
        // capacity is floored at 16. This only affects resizing, never the contents.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedIterable, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator indexedIterator = indexedIterable.iterator();
        // each word maps to its position in the list, as text
        while (indexedIterator.hasNext()) {
            IndexedValue indexedItem = (IndexedValue) indexedIterator.next();
            // For example "seven" at position 7 maps to "7", and "twenty" maps to "20".
            linkedHashMap.put((String) indexedItem.getValue(), String.valueOf(indexedItem.getIndex()));
        }
        numberWords = linkedHashMap;
        extraSuffixes = SetsKt.setOf(new String[]{"", "", "", "", ""});
        MapBuilder codeIndex = new MapBuilder();
        // Each call adds the lowercased first argument and every alias, all mapped to that first
        // argument.
        ChannelKeywords.addWithAliases(codeIndex, "", "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        // Aliases such as "can" become keys exactly as written.
        ChannelKeywords.addWithAliases(codeIndex, "", "can", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "rsa", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "arg");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "col");
        ChannelKeywords.addWithAliases(codeIndex, "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
        // Holds every key added above; a later call overwrites an earlier one that used the same
        // key.
        countryCodes = codeIndex.build();
        genericWords = SetsKt.setOf(new String[]{"", "", "", "", "", "", "", "", ""});
        noiseWords = SetsKt.setOf(new String[]{"", "", "", "", "", "", ""});
        // Includes filler words such as "the", "and", "channel" and "network".
        commonWords = SetsKt.setOf(new String[]{"", "channel", "network", "television", "the", "and", ""});
        // Genre and content words such as "news", "movies", "kids" and "documentary". Some, such
        // as "audio", also appear in audioKeywords and editionWords, so one word can be found in
        // several sets.
        categoryWords = SetsKt.setOf(new String[]{"sport", "sports", "news", "movie", "movies", "cinema", "film", "films", "kids", "junior", "", "toons", "cartoon", "cartoons", "music", "hits", "rock", "pop", "country", "docs", "documentary", "nature", "science", "history", "drama", "comedy", "travel", "style", "food", "home", "life", "lifestyle", "classic", "classics", "premiere", "action", "extra", "xtra", "racing", "", "fight", "football", "soccer", "business", "weather", "events", "event", "special", "live", "test", "audio", "entertainment", "family", "world", "international", ""});
        // "scotland" and "wales" are also keys in countryNames, so one token can be found both
        // here and there.
        regionWords = SetsKt.setOf(new String[]{"east", "west", "north", "south", "northeast", "northwest", "southeast", "southwest", "pacific", "mountain", "central", "scotland", "wales", "", "midlands", "yorkshire", "london"});
        // Holds a single word.
        sportsNetworks = SetsKt.setOf("sportsnet");
        blankTokens = SetsKt.setOf(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
        MapBuilder nameIndex = new MapBuilder();
        // Six names map to the same value here, including the constituent countries.
        ChannelKeywords.addAliases(nameIndex, "", "united kingdom", "great britain", "britain", "england", "scotland", "wales");
        ChannelKeywords.addAliases(nameIndex, "", "united states", "america");
        ChannelKeywords.addAliases(nameIndex, "", "canada");
        ChannelKeywords.addAliases(nameIndex, "", "australia");
        ChannelKeywords.addAliases(nameIndex, "", "ireland");
        ChannelKeywords.addAliases(nameIndex, "", "new zealand");
        ChannelKeywords.addAliases(nameIndex, "", "france");
        ChannelKeywords.addAliases(nameIndex, "", "germany", "deutschland");
        ChannelKeywords.addAliases(nameIndex, "", "spain", "espana");
        ChannelKeywords.addAliases(nameIndex, "", "italy", "italia");
        ChannelKeywords.addAliases(nameIndex, "", "netherlands", "holland", "nederland");
        ChannelKeywords.addAliases(nameIndex, "", "");
        ChannelKeywords.addAliases(nameIndex, "", "portugal");
        ChannelKeywords.addAliases(nameIndex, "", "brazil", "brasil");
        ChannelKeywords.addAliases(nameIndex, "", "poland", "polska");
        ChannelKeywords.addAliases(nameIndex, "", "sweden");
        ChannelKeywords.addAliases(nameIndex, "", "norway");
        ChannelKeywords.addAliases(nameIndex, "", "denmark");
        ChannelKeywords.addAliases(nameIndex, "", "finland");
        ChannelKeywords.addAliases(nameIndex, "", "switzerland");
        ChannelKeywords.addAliases(nameIndex, "", "austria");
        ChannelKeywords.addAliases(nameIndex, "", "greece");
        ChannelKeywords.addAliases(nameIndex, "", "turkey", "turkiye");
        ChannelKeywords.addAliases(nameIndex, "", "india");
        ChannelKeywords.addAliases(nameIndex, "", "pakistan");
        ChannelKeywords.addAliases(nameIndex, "", "mexico");
        ChannelKeywords.addAliases(nameIndex, "", "russia");
        ChannelKeywords.addAliases(nameIndex, "", "south africa");
        ChannelKeywords.addAliases(nameIndex, "", "argentina");
        countryNames = nameIndex.build();
        // Built with mapOf, where a repeated key keeps the value of its last pair. "vostfr" and
        // "lat" are among the keys.
        languageAliases = MapsKt.mapOf(new Pair[]{new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("vostfr", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("lat", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", ""), new Pair("", "")});
        // "vostfr" is also a key in languageAliases and "multi" one in qualityByTag. "sub", "subs"
        // and "audio" are also in audioKeywords.
        editionWords = SetsKt.setOf(new String[]{"extended", "directors", "director", "", "uncut", "unrated", "remastered", "imax", "theatrical", "edition", "version", "dubbed", "sub", "subs", "subbed", "vostfr", "", "multi", "audio", "dual"});
    }
}
