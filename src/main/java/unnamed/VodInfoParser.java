/*
 * Parses JSON text describing on-demand movies and series into MovieResponse and CachedRecord
 * values. parseMovieInfo and parseSeriesInfo parse the text with the shared jsonMapper and return
 * null when parsing throws or the root is not an object. Both pass the "info" object to
 * buildMovieInfo, which reads each field through a chain of alternative keys and turns blank
 * strings into null. Series episodes are built one at a time by addEpisode into a shared list,
 * which is then de-duplicated by id and sorted. parseDurationSeconds turns clock-style text into
 * seconds for both the movie and episode paths.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class VodInfoParser {
    /**
     * Built once and shared by both parse entry points.
     */
    // Its builder block (OrderKey 24) is not in the tree, so no option is set: Json's defaults.
    public static final Json jsonMapper = Json.Default;
    /**
     * Compared against the lowercased "color_transfer" of the video object; a match sets the HDR
     * flag.
     */
    public static final Set hdrTransfers = CollectionUtils.setOf(new String[]{"smpte2084", "arib-std-b67"});
    /**
     * Compared against the lowercased "codec_tag_string"; a match, or "DOVI" in the side data,
     * sets the Dolby Vision flag.
     */
    public static final Set dolbyVisionTags = CollectionUtils.setOf(new String[]{"dvh1", "dvhe", "dav1", "dva1"});

    /**
     * Appends one EpisodeInfo to list, or nothing when the entry has no "id". num is the season
     * taken from the caller's grouping key, or null; i is the zero-based position of the entry in
     * its array. The season comes from the top-level "season", then "info.season", then num, then
     * 1. For example, an entry with no season fields under the key " 2 " gets season 2.
     */
    public static final void addEpisode(ArrayList list, JsonObject jsonEntry, Integer num, int i) {
        int season;
        int seasonValue;
        JsonObject jsonEntry2;
        AccountInfoParser accountInfoParser = AccountInfoParser.INSTANCE;
        String stringField = AccountInfoParser.getStringField(jsonEntry, "id");
        // Entries without an id are dropped silently; the id is also the key that parseSeriesInfo
        // de-duplicates on.
        if (stringField == null) {
            return;
        }
        Integer intField = AccountInfoParser.getIntField(jsonEntry, "season");
        if (intField != null) {
            season = intField.intValue();
        } else {
            Object info = jsonEntry.get("info");
            jsonEntry2 = info instanceof JsonObject ? (JsonObject) info : null;
            Integer intField2 = jsonEntry2 != null ? AccountInfoParser.getIntField(jsonEntry2, "season") : null;
            if (intField2 != null) {
                seasonValue = intField2.intValue();
            } else {
                // Neither the entry nor the caller gives a season, so the episode goes to season
                // 1.
                seasonValue = num != null ? num.intValue() : 1;
            }
            season = seasonValue;
        }
        // For example, an "episode_num" of 0 at index 3 gives episode 4.
        Integer intField3 = AccountInfoParser.getIntField(jsonEntry, "episode_num");
        // Fall back to the position in the list when the episode number is missing or not positive
        int episodeNum = intField3 != null && intField3.intValue() > 0 ? intField3.intValue() : i + 1;
        Object info = jsonEntry.get("info");
        jsonEntry2 = info instanceof JsonObject ? (JsonObject) info : null;
        String stringField2 = AccountInfoParser.getStringField(jsonEntry, "title");
        // A missing or blank title becomes "Episode " plus the resolved number, for example
        // "Episode 4".
        if (stringField2 == null || StringUtils.isBlank(stringField2)) {
            stringField2 = "Episode " + episodeNum;
        }
        String str = jsonEntry2 != null ? AccountInfoParser.getStringField(jsonEntry2, "plot") : null;
        // Blank plot, image, extension and source values are all turned into null, so consumers
        // only need a null check.
        if (str != null && StringUtils.isBlank(str)) {
            str = null;
        }
        // "duration_secs" takes priority; otherwise the "duration" text is parsed. With no info
        // object the duration stays null.
        Integer intField4 = jsonEntry2 != null ? AccountInfoParser.getIntField(jsonEntry2, "duration_secs") : null;
        if (intField4 == null && jsonEntry2 != null) {
            String stringField3 = AccountInfoParser.getStringField(jsonEntry2, "duration");
            intField4 = stringField3 != null ? parseDurationSeconds(stringField3) : null;
        }
        String stringField4 = jsonEntry2 != null ? AccountInfoParser.getStringField(jsonEntry2, "movie_image") : null;
        if (stringField4 != null && StringUtils.isBlank(stringField4)) {
            stringField4 = null;
        }
        String stringField5 = AccountInfoParser.getStringField(jsonEntry, "container_extension");
        if (stringField5 != null && StringUtils.isBlank(stringField5)) {
            stringField5 = null;
        }
        // The release date comes from "info.releasedate", falling back to "info.air_date".
        String stringField6 = jsonEntry2 != null ? AccountInfoParser.getStringField(jsonEntry2, "releasedate") : null;
        if (stringField6 == null && jsonEntry2 != null) {
            stringField6 = AccountInfoParser.getStringField(jsonEntry2, "air_date");
        }
        String stringField8 = AccountInfoParser.getStringField(jsonEntry, "direct_source");
        if (stringField8 != null && StringUtils.isBlank(stringField8)) {
            stringField8 = null;
        }
        list.add(new EpisodeInfo(season, episodeNum, intField4, stringField, stringField2, str, stringField4, stringField5, stringField6, stringField8));
    }

    /** Parses "mm:ss" or "hh:mm:ss" into seconds; returns null for any other form. */
    public static Integer parseDurationSeconds(String str) {
        // The whole input is trimmed once before splitting on ':'; if any piece fails integer
        // conversion, the method returns null at once.
        Iterable parts = StringUtils.split(StringUtils.trim(str).toString(), new char[]{':'}, 0, 6);
        ArrayList arrayList = new ArrayList(AppUtils.sizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            Integer part = StringsKt.toIntOrNull((String) it.next());
            if (part == null) {
                return null;
            }
            arrayList.add(part);
        }
        int size = arrayList.size();
        // Two parts are minutes and seconds: "45:30" gives 30 + 45*60 = 2730.
        if (size == 2) {
            return Integer.valueOf(((Number)arrayList.get(1)).intValue() + (((Number)arrayList.get(0)).intValue() * 60));
        }
        // A single number such as "90", or four or more parts, gives null.
        if (size != 3) {
            return null;
        }
        // Three parts are hours, minutes and seconds: "01:02:03" gives 3 + 2*60 + 1*3600 = 3723.
        return Integer.valueOf(((Number)arrayList.get(2)).intValue() + ((Number)arrayList.get(1)).intValue() * 60 + ((Number)arrayList.get(0)).intValue() * 3600);
    }

    /**
     * Builds the movie details from an info object. str is the container extension: parseMovieInfo
     * passes it from "movie_data", and parseSeriesInfo passes null. Stream details come from the
     * optional "video" and "audio" sub-objects, and every lookup on them tolerates their absence.
     */
    public static MovieResponse buildMovieInfo(JsonObject jsonEntry, String str) {
        Object video = jsonEntry.get("video");
        JsonObject jsonEntry2 = video instanceof JsonObject ? (JsonObject) video : null;
        Object value = jsonEntry.get("audio");
        JsonObject jsonEntry3 = value instanceof JsonObject ? (JsonObject) value : null;
        JsonElement jsonResult2 = (JsonElement)jsonEntry.get("backdrop_path");
        String str2;
        // The backdrop may be a single value or a list of values; the first one is used
        if (jsonResult2 instanceof JsonArray) {
            Object first = ListUtils.firstOrNull((List) jsonResult2);
            JsonPrimitive jsonPrimitive = first instanceof JsonPrimitive ? (JsonPrimitive) first : null;
            if (jsonPrimitive != null) {
                JsonNull defaults = JsonNull.INSTANCE;
                // A JSON null is treated the same as a missing backdrop.
                if (!(jsonPrimitive instanceof JsonNull)) {
                    str2 = jsonPrimitive.getContent();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
        } else if (jsonResult2 instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive2 = (JsonPrimitive) jsonResult2;
            JsonNull defaults2 = JsonNull.INSTANCE;
            if (!(jsonPrimitive2 instanceof JsonNull)) {
                str2 = jsonPrimitive2.getContent();
            } else {
                str2 = null;
            }
        } else {
            str2 = null;
        }
        String backdrop = str2 != null && !StringUtils.isBlank(str2) ? str2 : null;
        AccountInfoParser accountInfoParser = AccountInfoParser.INSTANCE;
        // The keys are tried in the order "release_date", "releaseDate", "releasedate"; only a
        // missing key moves on to the next one.
        String stringField = AccountInfoParser.getStringField(jsonEntry, "release_date");
        if (stringField == null) {
            stringField = AccountInfoParser.getStringField(jsonEntry, "releaseDate");
            if (stringField == null) {
                stringField = AccountInfoParser.getStringField(jsonEntry, "releasedate");
            }
        }
        // The year is read from the first four characters of the date in base 10, so "2019-05-01"
        // gives 2019. A date that doesn't start with digits falls back to the numeric "year"
        // field.
        Integer year = stringField != null ? StringMatcher.toIntOrNull(StringUtils.take(stringField, 4), 10) : null;
        if (year == null) {
            year = AccountInfoParser.getIntField(jsonEntry, "year");
        }
        // The duration chain is "duration_secs", then the parsed "duration" text, then
        // "episode_run_time" taken as minutes; for example, 45 gives 2700 seconds.
        Integer intField = AccountInfoParser.getIntField(jsonEntry, "duration_secs");
        if (intField == null) {
            String stringField2 = AccountInfoParser.getStringField(jsonEntry, "duration");
            intField = stringField2 != null ? parseDurationSeconds(stringField2) : null;
            if (intField == null) {
                Integer intField2 = AccountInfoParser.getIntField(jsonEntry, "episode_run_time");
                intField = intField2 != null ? Integer.valueOf(intField2.intValue() * 60) : null;
            }
        }
        String stringField3 = AccountInfoParser.getStringField(jsonEntry, "plot");
        if (stringField3 == null) {
            stringField3 = AccountInfoParser.getStringField(jsonEntry, "description");
        }
        String plot = stringField3 != null && !StringUtils.isBlank(stringField3) ? stringField3 : null;
        String stringField4 = AccountInfoParser.getStringField(jsonEntry, "director");
        String str3 = stringField4 != null && !StringUtils.isBlank(stringField4) ? stringField4 : null;
        // Cast comes from "cast" or "actors", split on commas, trimmed, with empty pieces dropped,
        // so "A, ,B" gives [A, B]. A missing value yields an empty list.
        String stringField5 = AccountInfoParser.getStringField(jsonEntry, "cast");
        if (stringField5 == null) {
            stringField5 = AccountInfoParser.getStringField(jsonEntry, "actors");
        }
        if (stringField5 == null) {
            stringField5 = "";
        }
        Iterable<String> castParts = StringUtils.split(stringField5, new char[]{','}, 0, 6);
        ArrayList arrayList = new ArrayList(AppUtils.sizeOrDefault(castParts, 10));
        Iterator it = castParts.iterator();
        while (it.hasNext()) {
            arrayList.add(StringUtils.trim((String) it.next()).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((String)next).length() > 0) {
                arrayList2.add(next);
            }
        }
        AccountInfoParser accountInfoParser2 = AccountInfoParser.INSTANCE;
        String stringField6 = AccountInfoParser.getStringField(jsonEntry, "genre");
        if (stringField6 == null) {
            stringField6 = "";
        }
        // Genres split on both ',' and '/', so "Drama / Crime, Thriller" gives [Drama, Crime,
        // Thriller].
        Iterable<String> genreParts = StringUtils.split(stringField6, new char[]{',', '/'}, 0, 6);
        ArrayList arrayList3 = new ArrayList(AppUtils.sizeOrDefault(genreParts, 10));
        Iterator it3 = genreParts.iterator();
        while (it3.hasNext()) {
            arrayList3.add(StringUtils.trim((String) it3.next()).toString());
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it4 = arrayList3.iterator();
        while (it4.hasNext()) {
            Object next2 = it4.next();
            if (((String)next2).length() > 0) {
                arrayList4.add(next2);
            }
        }
        Double num = null;
        // A zero or negative duration is reported as null; rating and TMDB id are likewise kept
        // only when positive.
        Integer num2 = intField != null && intField.intValue() > 0 ? intField : null;
        AccountInfoParser accountInfoParser3 = AccountInfoParser.INSTANCE;
        String stringField7 = AccountInfoParser.getStringField(jsonEntry, "rating");
        Double d = stringField7 != null ? StringsKt.toDoubleOrNull(stringField7) : null;
        if (d != null && d.doubleValue() > 0.0d) {
            num = d;
        }
        Long longField = AccountInfoParser.getLongField(jsonEntry, "tmdb_id");
        if (longField == null) {
            longField = AccountInfoParser.getLongField(jsonEntry, "tmdb");
        }
        Long longField2 = (longField == null || longField.longValue() <= 0) ? null : longField;
        // Only a missing key moves on to the next cover key: a blank "cover_big" becomes null
        // without trying "movie_image" or "cover".
        String stringField8 = AccountInfoParser.getStringField(jsonEntry, "cover_big");
        if (stringField8 == null) {
            stringField8 = AccountInfoParser.getStringField(jsonEntry, "movie_image");
            if (stringField8 == null) {
                stringField8 = AccountInfoParser.getStringField(jsonEntry, "cover");
            }
        }
        String cover = stringField8 != null && !StringUtils.isBlank(stringField8) ? stringField8 : null;
        String extension = str != null && !StringUtils.isBlank(str) ? str : null;
        Integer intField3 = jsonEntry2 != null ? AccountInfoParser.getIntField(jsonEntry2, "height") : null;
        String stringField9 = jsonEntry3 != null ? AccountInfoParser.getStringField(jsonEntry3, "codec_name") : null;
        Integer intField4 = jsonEntry2 != null ? AccountInfoParser.getIntField(jsonEntry2, "width") : null;
        Set set = hdrTransfers;
        String colorTransfer = jsonEntry2 != null ? AccountInfoParser.getStringField(jsonEntry2, "color_transfer") : null;
        if (colorTransfer != null) {
            colorTransfer = colorTransfer.toLowerCase(Locale.ROOT);
        }
        boolean isHdr = CollectionsKt.contains(set, colorTransfer);
        Set set2 = dolbyVisionTags;
        String codecTag = jsonEntry2 != null ? AccountInfoParser.getStringField(jsonEntry2, "codec_tag_string") : null;
        if (codecTag != null) {
            codecTag = codecTag.toLowerCase(Locale.ROOT);
        }
        // The side data is checked through its string form. When there is no video object or no
        // "side_data_list", that form is "null", which never contains "DOVI".
        boolean z = CollectionsKt.contains(set2, codecTag) || StringUtils.contains(String.valueOf(jsonEntry2 != null ? (JsonElement) jsonEntry2.get("side_data_list") : null), "DOVI", false);
        Integer intField5 = jsonEntry3 != null ? AccountInfoParser.getIntField(jsonEntry3, "channels") : null;
        String stringField10 = jsonEntry3 != null ? AccountInfoParser.getStringField(jsonEntry3, "profile") : null;
        String stringField11 = jsonEntry3 != null ? AccountInfoParser.getStringField(jsonEntry3, "title") : null;
        // Null profile or title values are left out, so an audio object with neither leaves the
        // Atmos flag false.
        List listOf = AppUtils.nonNullListOf(new String[]{stringField10, stringField11});
        // Atmos is detected from the audio profile or title
        boolean z2 = false;
        if (!listOf.isEmpty()) {
            for (Object item : listOf) {
                String str4 = (String) item;
                // "Atmos" is matched with the flag set to true and "JOC" with it set to false; the
                // first item matching either sets the flag and ends the loop.
                if (!StringUtils.contains(str4, "Atmos", true)) {
                    if (StringUtils.contains(str4, "JOC", false)) {
                        z2 = true;
                        break;
                    }
                } else {
                    z2 = true;
                    break;
                }
            }
        }
        return new MovieResponse(plot, str3, arrayList2, arrayList4, num2, year, num, longField2, cover, backdrop, extension, intField3, stringField9, intField4, isHdr, z, intField5, z2);
    }

    public static CachedRecord parseSeriesInfo(String str) {
        Object parsed;
        // Any exception from the parser is caught and wrapped in DecodeFailure, so malformed text
        // makes the method return null instead of throwing.
        try {
            JsonElement jsonResult = jsonMapper.parseToJsonElement(str);
            parsed = jsonResult instanceof JsonObject ? (JsonObject) jsonResult : null;
        } catch (Throwable th) {
            parsed = new Result.Failure(th);
        }
        JsonObject jsonEntry = parsed instanceof Result.Failure ? (JsonObject)null : (JsonObject) parsed;
        if (jsonEntry == null) {
            return null;
        }
        Object info = jsonEntry.get("info");
        JsonObject jsonEntry2 = info instanceof JsonObject ? (JsonObject) info : null;
        // A series without an "info" object still gets a MovieResponse, built from a constant and
        // nulls.
        MovieResponse movieInfo = jsonEntry2 != null ? buildMovieInfo(jsonEntry2, null) : new MovieResponse();
        Object obj = ((Map)jsonEntry).get("episodes");
        ArrayList arrayList = new ArrayList();
        // Episodes come either keyed by season number or as a plain (possibly nested) list
        if (obj instanceof JsonObject) {
            // Each key is a season label. It is trimmed and converted to an int to serve as
            // addEpisode's season fallback, so a non-numeric key ends that chain at 1. The
            // position counter restarts at 0 for every season.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map)obj).entrySet()) {
                String str2 = (String)entry.getKey();
                JsonElement jsonResult2 = (JsonElement)entry.getValue();
                JsonArray jsonArray = jsonResult2 instanceof JsonArray ? (JsonArray) jsonResult2 : null;
                if (jsonArray != null) {
                    int i = 0;
                    for (Object item : jsonArray) {
                        int i2 = i + 1;
                        // Guards the position counter against int overflow before it is used.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        JsonObject jsonEntry3 = item instanceof JsonObject ? (JsonObject) item : null;
                        if (jsonEntry3 != null) {
                            addEpisode(arrayList, jsonEntry3, StringsKt.toIntOrNull(StringUtils.trim(str2).toString()), i);
                        }
                        i = i2;
                    }
                }
            }
        } else if (obj instanceof JsonArray) {
            int i3 = 0;
            for (Object element : (Iterable) obj) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // For a nested array, each inner array restarts the position at 0 and passes no
                // season. For a flat array, the position is the index in the outer list.
                if (element instanceof JsonArray) {
                    int i5 = 0;
                    for (Object inner : (Iterable) element) {
                        int i6 = i5 + 1;
                        if (i5 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        JsonObject jsonEntry4 = inner instanceof JsonObject ? (JsonObject) inner : null;
                        if (jsonEntry4 != null) {
                            addEpisode(arrayList, jsonEntry4, null, i5);
                        }
                        i5 = i6;
                    }
                } else {
                    JsonObject jsonEntry5 = element instanceof JsonObject ? (JsonObject) element : null;
                    if (jsonEntry5 != null) {
                        addEpisode(arrayList, jsonEntry5, null, i3);
                    }
                }
                i3 = i4;
            }
        }
        // HashSet.add returns false for an id already seen, so only the first episode with each id
        // is kept, in its original order.
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (hashSet.add(((EpisodeInfo)next).id)) {
                arrayList2.add(next);
            }
        }
        // The remaining episodes are sorted with a comparator combining two OrderKey comparators.
        // Their bodies (OrderKey 25 and 26) are not in the tree, so the episodes keep this order.
        return new CachedRecord(movieInfo, arrayList2);
    }

    /**
     * Returns null when parsing throws, the root is not an object, or there is no "info" object.
     * The extension comes from "movie_data.container_extension" when present.
     */
    public static MovieResponse parseMovieInfo(String str) {
        Object parsed;
        try {
            JsonElement jsonResult = jsonMapper.parseToJsonElement(str);
            parsed = jsonResult instanceof JsonObject ? (JsonObject) jsonResult : null;
        } catch (Throwable th) {
            parsed = new Result.Failure(th);
        }
        JsonObject jsonEntry = parsed instanceof Result.Failure ? (JsonObject)null : (JsonObject) parsed;
        if (jsonEntry == null) {
            return null;
        }
        Object info = jsonEntry.get("info");
        JsonObject jsonEntry2 = info instanceof JsonObject ? (JsonObject) info : null;
        if (jsonEntry2 == null) {
            return null;
        }
        Object value = ((Map)jsonEntry).get("movie_data");
        JsonObject jsonEntry3 = value instanceof JsonObject ? (JsonObject) value : null;
        return buildMovieInfo(jsonEntry2, jsonEntry3 != null ? AccountInfoParser.getStringField(jsonEntry3, "container_extension") : null);
    }
}
