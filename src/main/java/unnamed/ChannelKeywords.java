package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class ChannelKeywords {
    public static final GenreIndex qualityByTag;
    public static final Set stopWords;
    public static final Set audioKeywords;
    public static final Map variantAliases;
    public static final LinkedHashMap numberWords;
    public static final Set extraSuffixes;
    public static final GenreIndex countryCodes;
    public static final Set genericWords;
    public static final Set noiseWords;
    public static final Set commonWords;
    public static final Set categoryWords;
    public static final Set regionWords;
    public static final Set sportsNetworks;
    public static final Set blankTokens;
    public static final GenreIndex countryNames;
    public static final Map languageAliases;
    public static final Set editionWords;

    public static final void addWithAliases(GenreIndex genreIndex, String string, String ... stringArray) {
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

    public static final void addAliases(GenreIndex genreIndex, String string, String ... stringArray) {
        for (String string2 : stringArray) {
            genreIndex.put(string2, string);
        }
    }

    static {
        GenreIndex genreIndex = new GenreIndex();
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", "", "", "", "", ""})) {
            genreIndex.put(string, QualityFlag.SD);
        }
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", "", ""})) {
            genreIndex.put(string, QualityFlag.HD);
        }
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", "", "", ""})) {
            genreIndex.put(string, QualityFlag.FHD);
        }
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", "", "", "", "", ""})) {
            genreIndex.put(string, QualityFlag.UHD);
        }
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", "", ""})) {
            genreIndex.put(string, QualityFlag.HEVC);
        }
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", ""})) {
            genreIndex.put(string, null);
        }
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", ""})) {
            genreIndex.put(string, QualityFlag.HDR);
        }
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", "", "", "", "", ""})) {
            genreIndex.put(string, QualityFlag.HIGH_FRAME_RATE);
        }
        genreIndex.put("vip", QualityFlag.VIP);
        for (String string : (List<String>) AppUtils.asListOrEmpty(new String[]{"", "", "", ""})) {
            genreIndex.put(string, QualityFlag.BACKUP);
        }
        genreIndex.put("multi", QualityFlag.MULTI_AUDIO);
        genreIndex.put("raw", QualityFlag.RAW);
        qualityByTag = genreIndex.build();
        stopWords = CollectionUtils.toSet(new String[]{"", "", "", ""});
        audioKeywords = CollectionUtils.toSet(new String[]{"audio", "sub", "subs", "lang", "language"});
        variantAliases = CapacityUtils.mapOf(new Pair2[]{new Pair2("full", QualityFlag.FHD), new Pair2("ultra", QualityFlag.UHD)});
        IndexedIterable indexedIterable = IndexingUtils.withIndex(AppUtils.asListOrEmpty(new String[]{"zero", "one", "two", "three", "four", "five", "", "seven", "eight", "nine", "", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen", "twenty"}));
        int capacity = CapacityUtils.mapCapacity(AppUtils.sizeOrDefault(indexedIterable, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        IndexedIterator indexedIterator = (IndexedIterator) indexedIterable.iterator();
        // each word maps to its position in the list, as text
        while (indexedIterator.source.hasNext()) {
            IndexedItem indexedItem = (IndexedItem) indexedIterator.next();
            linkedHashMap.put((String) indexedItem.value, String.valueOf(indexedItem.index));
        }
        numberWords = linkedHashMap;
        extraSuffixes = CollectionUtils.toSet(new String[]{"", "", "", "", ""});
        GenreIndex codeIndex = new GenreIndex();
        ChannelKeywords.addWithAliases(codeIndex, "", "", "", "");
        ChannelKeywords.addWithAliases(codeIndex, "", "");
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
        countryCodes = codeIndex.build();
        genericWords = CollectionUtils.toSet(new String[]{"", "", "", "", "", "", "", "", ""});
        noiseWords = CollectionUtils.toSet(new String[]{"", "", "", "", "", "", ""});
        commonWords = CollectionUtils.toSet(new String[]{"", "channel", "network", "television", "the", "and", ""});
        categoryWords = CollectionUtils.toSet(new String[]{"sport", "sports", "news", "movie", "movies", "cinema", "film", "films", "kids", "junior", "", "toons", "cartoon", "cartoons", "music", "hits", "rock", "pop", "country", "docs", "documentary", "nature", "science", "history", "drama", "comedy", "travel", "style", "food", "home", "life", "lifestyle", "classic", "classics", "premiere", "action", "extra", "xtra", "racing", "", "fight", "football", "soccer", "business", "weather", "events", "event", "special", "live", "test", "audio", "entertainment", "family", "world", "international", ""});
        regionWords = CollectionUtils.toSet(new String[]{"east", "west", "north", "south", "northeast", "northwest", "southeast", "southwest", "pacific", "mountain", "central", "scotland", "wales", "", "midlands", "yorkshire", "london"});
        sportsNetworks = Require.setOf("sportsnet");
        blankTokens = CollectionUtils.toSet(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
        GenreIndex nameIndex = new GenreIndex();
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
        languageAliases = CapacityUtils.mapOf(new Pair2[]{new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("vostfr", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("lat", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", ""), new Pair2("", "")});
        editionWords = CollectionUtils.toSet(new String[]{"extended", "directors", "director", "", "uncut", "unrated", "remastered", "imax", "theatrical", "edition", "version", "dubbed", "sub", "subs", "subbed", "vostfr", "", "multi", "audio", "dual"});
    }
}
