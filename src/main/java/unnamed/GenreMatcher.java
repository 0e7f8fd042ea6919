/*
 * Builds static genre-detection data when the class loads. It creates a pattern for a short code
 * prefix, an ordered list of (Genre, whole-word regex) pairs built from keyword alternations, and
 * an exact-name GenreIndex from lowercase names to genres. No matching runs here: the three fields
 * are only built and published for other code to read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class GenreMatcher {
    public static final Pattern2 prefixPattern;
    public static final ArrayList genrePatterns;
    public static final GenreIndex genreLookup;

    static {
        // Matches a leading tag such as "us-4k | " or "|en| ". The tag is optional spaces and
        // pipe, two to five lowercase letters, an optional hyphen followed by lowercase letters or
        // digits, then a pipe and trailing spaces.
        prefixPattern = new Pattern2("^\\s*\\|?\\s*[a-z]{2,5}(-[a-z0-9]+)?\\s*\\|\\s*");

        // Entries keep this order in genrePatterns. Some genres appear twice (COMEDY for stand-up
        // and for comedies, and also CRIME and WORLD), so a genre is not a unique key in that
        // list.
        Pair2[] pairs = new Pair2[20];

        pairs[0] = new Pair2(Genre.SPORTS, "sports?|ufc|wwe|boxing|glory|mma|wrestling|world ?cup|formula ?1|nfl|nba|nhl");
        pairs[1] = new Pair2(Genre.ANIME, "anime");
        pairs[2] = new Pair2(Genre.KIDS, "kids?|children'?s?|family|cartoons?|pixar|animation|animated");
        pairs[3] = new Pair2(Genre.DOCS, "documentar(y|ies)|docu(s|series)?|docs");
        pairs[4] = new Pair2(Genre.COMEDY, "stand-?up");
        pairs[5] = new Pair2(Genre.MUSIC, "music|musicals?|concerts?|broadway");
        pairs[6] = new Pair2(Genre.HOLIDAY, "christmas|xmas|hallmark|holidays?");
        pairs[7] = new Pair2(Genre.REALITY, "reality");
        pairs[8] = new Pair2(Genre.CRIME, "gangsters?|mafia|crime|mystery");
        pairs[9] = new Pair2(Genre.HORROR, "horror");
        // fantas\\w* covers any word that starts with fantas, such as fantasy or fantastic.
        pairs[10] = new Pair2(Genre.SCIFI, "sci-?fi|science fiction|fantas\\w*|marvel|super ?heroe?s?");
        pairs[11] = new Pair2(Genre.ACTION, "action|adventures?|war|westerns?|martial arts");
        pairs[12] = new Pair2(Genre.COMEDY, "comed(y|ies)|sitcoms?");
        pairs[13] = new Pair2(Genre.ROMANCE, "romance|romantic");
        pairs[14] = new Pair2(Genre.WORLD, "k-?dramas?|korean dramas?");
        pairs[15] = new Pair2(Genre.DRAMA, "dramas?|biblical|religious|faith");
        pairs[16] = new Pair2(Genre.CRIME, "thrillers?");
        pairs[17] = new Pair2(Genre.WORLD, "french|italian|foreign|asian?|turkish|korean|bollywood|hindi|indian|spanish|latino|german|arabic|chinese|japanese|international|world cinema");
        pairs[18] = new Pair2(Genre.CLASSICS, "classics?|retro|oldies");
        pairs[19] = new Pair2(Genre.NEW, "new|latest|just added|recently added|pre-?releases?");

        Iterable iterable = CollectionUtils.asListOrEmpty(pairs);

        ArrayList collection = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));

        // Each alternation is matched as whole words only.
        for (Pair2 element : (Iterable<Pair2>) iterable) {
            Genre genre = (Genre) element.first;
            String pattern = (String) element.second;
            // The group inside \\b( ... )\\b makes both anchors apply to every alternative, so
            // "sports?|ufc" is bounded on both sides. "war" matches in "war film" but not in
            // "warrior".
            Pattern2 regex = new Pattern2(StringJoin.concat3("\\b(", pattern, ")\\b"));
            collection.add(new Pair2(genre, regex));
        }
        genrePatterns = collection;

        // Exact-name table kept apart from the regexes. All keys are added before build(), whose
        // result becomes genreLookup. No key repeats, and HOLIDAY, WORLD, CLASSICS and NEW are
        // reachable only through the patterns.
        GenreIndex legacyGenreIndex = new GenreIndex();

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"action", "adventure", "war", "western", "martial arts"}))
            legacyGenreIndex.put(key, Genre.ACTION);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"comedy", "sitcom", "stand-up", "standup"}))
            legacyGenreIndex.put(key, Genre.COMEDY);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"drama", "soap"}))
            legacyGenreIndex.put(key, Genre.DRAMA);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"crime", "mystery", "thriller", "suspense"}))
            legacyGenreIndex.put(key, Genre.CRIME);

        legacyGenreIndex.put("horror", Genre.HORROR);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"science fiction", "sci-fi", "scifi", "fantasy"}))
            legacyGenreIndex.put(key, Genre.SCIFI);

        legacyGenreIndex.put("romance", Genre.ROMANCE);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"kids", "family", "children"}))
            legacyGenreIndex.put(key, Genre.KIDS);

        legacyGenreIndex.put("anime", Genre.ANIME);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"documentary", "documentaries"}))
            legacyGenreIndex.put(key, Genre.DOCS);

        legacyGenreIndex.put("reality", Genre.REALITY);

        for (String key : (List<String>) CollectionUtils.asListOrEmpty(new String[]{"music", "musical"}))
            legacyGenreIndex.put(key, Genre.MUSIC);

        legacyGenreIndex.put("sport", Genre.SPORTS);
        legacyGenreIndex.put("sports", Genre.SPORTS);

        genreLookup = legacyGenreIndex.build();
    }
}
