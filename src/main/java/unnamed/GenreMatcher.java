/*
 * Builds static genre-detection data when the class loads. It creates a pattern for a short code
 * prefix, an ordered list of (Genre, whole-word regex) pairs built from keyword alternations, and
 * an exact-name GenreIndex from lowercase names to genres. No matching runs here: the three fields
 * are only built and published for other code to read.
 */
package unnamed;

import com.tordavex.core.data.vod.VodGenre;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.builders.MapBuilder;
import kotlin.text.Regex;

public abstract class GenreMatcher {
    public static final Regex prefixPattern;
    public static final List<Pair<VodGenre, Regex>> genrePatterns;
    public static final Map<String, VodGenre> genreLookup;

    static {
        // Matches a leading tag such as "us-4k | " or "|en| ". The tag is optional spaces and
        // pipe, two to five lowercase letters, an optional hyphen followed by lowercase letters or
        // digits, then a pipe and trailing spaces.
        prefixPattern = new Regex("^\\s*\\|?\\s*[a-z]{2,5}(-[a-z0-9]+)?\\s*\\|\\s*");

        // Entries keep this order in genrePatterns. Some genres appear twice (COMEDY for stand-up
        // and for comedies, and also CRIME and WORLD), so a genre is not a unique key in that
        // list.
        Pair[] pairs = new Pair[20];

        pairs[0] = new Pair(VodGenre.SPORTS, "sports?|ufc|wwe|boxing|glory|mma|wrestling|world ?cup|formula ?1|nfl|nba|nhl");
        pairs[1] = new Pair(VodGenre.ANIME, "anime");
        pairs[2] = new Pair(VodGenre.KIDS, "kids?|children'?s?|family|cartoons?|pixar|animation|animated");
        pairs[3] = new Pair(VodGenre.DOCS, "documentar(y|ies)|docu(s|series)?|docs");
        pairs[4] = new Pair(VodGenre.COMEDY, "stand-?up");
        pairs[5] = new Pair(VodGenre.MUSIC, "music|musicals?|concerts?|broadway");
        pairs[6] = new Pair(VodGenre.HOLIDAY, "christmas|xmas|hallmark|holidays?");
        pairs[7] = new Pair(VodGenre.REALITY, "reality");
        pairs[8] = new Pair(VodGenre.CRIME, "gangsters?|mafia|crime|mystery");
        pairs[9] = new Pair(VodGenre.HORROR, "horror");
        // fantas\\w* covers any word that starts with fantas, such as fantasy or fantastic.
        pairs[10] = new Pair(VodGenre.SCIFI, "sci-?fi|science fiction|fantas\\w*|marvel|super ?heroe?s?");
        pairs[11] = new Pair(VodGenre.ACTION, "action|adventures?|war|westerns?|martial arts");
        pairs[12] = new Pair(VodGenre.COMEDY, "comed(y|ies)|sitcoms?");
        pairs[13] = new Pair(VodGenre.ROMANCE, "romance|romantic");
        pairs[14] = new Pair(VodGenre.WORLD, "k-?dramas?|korean dramas?");
        pairs[15] = new Pair(VodGenre.DRAMA, "dramas?|biblical|religious|faith");
        pairs[16] = new Pair(VodGenre.CRIME, "thrillers?");
        pairs[17] = new Pair(VodGenre.WORLD, "french|italian|foreign|asian?|turkish|korean|bollywood|hindi|indian|spanish|latino|german|arabic|chinese|japanese|international|world cinema");
        pairs[18] = new Pair(VodGenre.CLASSICS, "classics?|retro|oldies");
        pairs[19] = new Pair(VodGenre.NEW, "new|latest|just added|recently added|pre-?releases?");

        Iterable iterable = CollectionUtils.asListOrEmpty(pairs);

        ArrayList collection = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));

        // Each alternation is matched as whole words only.
        for (Pair element : (Iterable<Pair>) iterable) {
            VodGenre genre = (VodGenre) element.getFirst();
            String pattern = (String) element.getSecond();
            // The group inside \\b( ... )\\b makes both anchors apply to every alternative, so
            // "sports?|ufc" is bounded on both sides. "war" matches in "war film" but not in
            // "warrior".
            Regex regex = new Regex(StringJoin.concat3("\\b(", pattern, ")\\b"));
            collection.add(new Pair(genre, regex));
        }
        genrePatterns = collection;

        // Exact-name table kept apart from the regexes. All keys are added before build(), whose
        // result becomes genreLookup. No key repeats, and HOLIDAY, WORLD, CLASSICS and NEW are
        // reachable only through the patterns.
        MapBuilder legacyGenreIndex = new MapBuilder();

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"action", "adventure", "war", "western", "martial arts"}))
            legacyGenreIndex.put(key, VodGenre.ACTION);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"comedy", "sitcom", "stand-up", "standup"}))
            legacyGenreIndex.put(key, VodGenre.COMEDY);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"drama", "soap"}))
            legacyGenreIndex.put(key, VodGenre.DRAMA);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"crime", "mystery", "thriller", "suspense"}))
            legacyGenreIndex.put(key, VodGenre.CRIME);

        legacyGenreIndex.put("horror", VodGenre.HORROR);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"science fiction", "sci-fi", "scifi", "fantasy"}))
            legacyGenreIndex.put(key, VodGenre.SCIFI);

        legacyGenreIndex.put("romance", VodGenre.ROMANCE);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"kids", "family", "children"}))
            legacyGenreIndex.put(key, VodGenre.KIDS);

        legacyGenreIndex.put("anime", VodGenre.ANIME);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"documentary", "documentaries"}))
            legacyGenreIndex.put(key, VodGenre.DOCS);

        legacyGenreIndex.put("reality", VodGenre.REALITY);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"music", "musical"}))
            legacyGenreIndex.put(key, VodGenre.MUSIC);

        legacyGenreIndex.put("sport", VodGenre.SPORTS);
        legacyGenreIndex.put("sports", VodGenre.SPORTS);

        genreLookup = legacyGenreIndex.build();
    }
}
