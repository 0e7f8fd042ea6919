package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

public final class ProgrammeMapper {
    public static StationEntity toSummary(ScheduleChannel summary) {
        return new StationEntity(summary.getProgrammes().size(), summary.getId(), summary.getName(), summary.getGenre() != null ? summary.getGenre().name() : null, ListUtils.joinToString(summary.getEditions(), "\u001f", null, null, null, 62));
    }

    public static String joinWithNewline(String a, String b) {
        return new StringBuilder(a).append("\n").append(b).toString();
    }

    public static String joinWithNul(String a, String b) {
        return new StringBuilder(a).append("\u0000").append(b).toString();
    }

    public static Pair toEntry(ScheduleEntry entry, Set splitKeys, HashMap votesByKey) {
        GuideChannelLink category = ChannelRefParser.parse(entry.channelKey);
        String sourceId = entry.sourceId;
        String remoteKey = entry.channelId;
        String title = entry.title;
        String credit = entry.credit;
        List categoryNames = AppUtils.singletonOrEmpty(category != null ? category.displayName() : null);

        // Only the part before the first separator is kept
        String stationName = entry.stationName;
        if (stationName != null) {
            int nul = StringUtils.indexOf(stationName, "\u001f", 0, false, 6);
            if (nul != -1) {
                stationName = stationName.substring(0, nul);
            }
        } else {
            stationName = null;
        }

        Map votes = null;
        if (category != null) {
            votes = (Map) votesByKey.get(new Pair(category.sourceId, category.channelId));
        }
        Map movieQuality = votes != null ? votes : MapsKt.emptyMap();
        String id = entry.sourceId;
        String categoryLabel = entry.channelId;
        boolean isSplit = splitKeys.contains(new Pair(id, categoryLabel));

        StationRow row = new StationRow(sourceId, remoteKey, title, credit, categoryNames, stationName, movieQuality, isSplit);
        String key = entry.key;
        int index = entry.index;
        String summary = entry.summary;
        int isNew = entry.isNew;
        EntryPage page = new EntryPage(index, isNew, key, summary);

        return new Pair(row, page);
    }

    public static HashMap buildCategoryMap(List rows) {
        HashMap result = new HashMap();
        HashMap genreCache = new HashMap();
        for (GenreCountRow row : (List<GenreCountRow>) rows) {
            String identity = row.genres;
            Genre genre;
            if (genreCache.containsKey(identity)) {
                genre = (Genre) genreCache.get(identity);
            } else {
                Regex pattern = GenreKeywords.tokenPattern;
                List segments = StringUtils.split(row.genres, new String[]{"\u001f"});
                if (segments.isEmpty()) {
                    genre = null;
                } else {
                    ArrayList tokens = new ArrayList();
                    Iterator segIter = segments.iterator();
                    while (segIter.hasNext()) {
                        String segment = (String) segIter.next();
                        CollectionMutationKt.addAll(tokens, GenreKeywords.tokenize(segment));
                    }
                    Set uniqueTokens = ListUtils.toSet(tokens);
                    String joined = ListUtils.joinToString(segments, " ", null, null, new TaskDispatcher2((byte) 6), 30);

                    // The first matching keyword group, in this order, decides the genre
                    boolean found = false;
                    Genre result2 = null;
                    Iterator iter = uniqueTokens.iterator();
                    while (iter.hasNext()) {
                        String token = (String) iter.next();
                        if (GenreKeywords.kidsKeywords.contains(token)) { result2 = Genre.KIDS; found = true; break; }
                    }
                    if (found) { genre = result2; } else {
                        found = false;
                        iter = uniqueTokens.iterator();
                        while (iter.hasNext()) {
                            String token = (String) iter.next();
                            if (GenreKeywords.sportsKeywords.contains(token)) { result2 = Genre.SPORTS; found = true; break; }
                        }
                        if (found) { genre = result2; } else {
                            found = false;
                            iter = uniqueTokens.iterator();
                            while (iter.hasNext()) {
                                String token = (String) iter.next();
                                if (GenreKeywords.newsKeywords.contains(token)) { result2 = Genre.NEWS; found = true; break; }
                            }
                            if (found) { genre = result2; } else if (StringUtils.contains(joined, "current affairs", false) || StringUtils.contains(joined, "public affairs", false)) {
                                genre = Genre.NEWS;
                            } else if (uniqueTokens.contains("documentary") || uniqueTokens.contains("documentaries")) {
                                genre = Genre.DOCS;
                            } else {
                                found = false;
                                iter = uniqueTokens.iterator();
                                while (iter.hasNext()) {
                                    String token = (String) iter.next();
                                    if (GenreKeywords.movieKeywords.contains(token)) { result2 = Genre.MOVIES; found = true; break; }
                                }
                                if (found) { genre = result2; } else {
                                    found = false;
                                    iter = uniqueTokens.iterator();
                                    while (iter.hasNext()) {
                                        String token = (String) iter.next();
                                        if (GenreKeywords.documentaryKeywords.contains(token)) { found = true; break; }
                                    }
                                    if (found) { genre = Genre.DOCS; } else {
                                        found = false;
                                        iter = uniqueTokens.iterator();
                                        while (iter.hasNext()) {
                                            String token = (String) iter.next();
                                            if (GenreKeywords.musicKeywords.contains(token)) { result2 = Genre.MUSIC; found = true; break; }
                                        }
                                        if (found) { genre = result2; } else {
                                            found = false;
                                            iter = uniqueTokens.iterator();
                                            while (iter.hasNext()) {
                                                String token = (String) iter.next();
                                                if (GenreKeywords.entertainmentKeywords.contains(token)) { result2 = Genre.ENTERTAINMENT; found = true; break; }
                                            }
                                            if (found) { genre = result2; } else {
                                                genre = StringUtils.contains(joined, "game show", false) ? Genre.ENTERTAINMENT : null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                genreCache.put(identity, genre);
            }
            if (genre == null) continue;
            Pair stationKey = new Pair(row.sourceId, row.channelId);
            Map stationGenres = (Map) result.get(stationKey);
            if (stationGenres == null) {
                stationGenres = new HashMap();
                result.put(stationKey, stationGenres);
            }
            Integer current = (Integer) stationGenres.get(genre);
            int count = current != null ? current : 0;
            stationGenres.put(genre, Integer.valueOf(count + row.count));
        }
        return result;
    }
}
