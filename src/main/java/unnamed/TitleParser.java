/*
 * Turns one raw title string into a display title, a search key, an optional year, season and
 * episode, a group tag, a set of QualityFlag values and a subtitle-or-dub type. parseTitle runs a
 * fixed pipeline. It strips leading tag groups, splits the rest into space-separated tokens and
 * expands dotted names, then finds a season/episode marker and cuts off tags and years after the
 * title. After that it drops bracket groups made only of tag words, peels recognised words off the
 * end, trims separators and moves a trailing article to the front. Every stage ORs its findings
 * into one int bit mask indexed by QualityFlag ordinal, and that mask becomes a set at the end.
 * The static tables are built once when the class loads and are only read afterwards;
 * normalizeTitle, splitWords, isSeparator and trimTrailingSeparators are helpers that parseTitle
 * calls and that also work alone.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static tables and static methods; parseTitle keeps all its working state in locals,
 * so concurrent calls share nothing but the static tables, which no shown method modifies.
 */
public abstract class TitleParser {
    /**
     * Maps a word, looked up lower-cased, to the label, subtitle-or-dub type and audio mode
     * applied when that word trails the title; parseTitle consults it only in the trailing-word
     * loop, never for leading prefix groups.
     */
    public static final Map tagInfo;
    /**
     * Inclusive bounds for accepting a four-digit number as a release year, used both for bracket
     * groups and for a trailing word; 1899 and 2040 are rejected.
     */
    public static final IntProgression yearRange;
    /**
     * Either character closes a bracketed prefix, whichever bracket opened it, so [EN) also counts
     * as a group.
     */
    public static final char[] closingBrackets;
    public static final List articleSuffixes;
    /**
     * Only these two-to-four letter numerals are converted by normalizeTitle; single letters such
     * as i, v or x are not keys and always stay as written.
     */
    public static final Map romanNumerals;
    /**
     * Recognised release-tag words; several spellings share a flag (720p and hd both give HD), and
     * a null value marks a word that is recognised and removed but sets no flag, so lookups test
     * containsKey before get.
     */
    public static final Map qualityTags;

    static {
        MapBuilder aliasBuilder = new MapBuilder();
        // Every alias from ChannelKeywords.languageAliases becomes an entry whose label is the
        // alias's mapped value, the same label string a leading group takes from that table, so a
        // suffix like -XX tags a title the same way a prefix does.
        for (Object next : ChannelKeywords.languageAliases.entrySet()) {
            Map.Entry entry = (Map.Entry) next;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            aliasBuilder.put(key, new AudioTrackInfo(value, null, 6));
        }
        // Extra suffix words beyond the alias table: esp gives label es, vostfr gives label fr
        // with SUBTITLED, the sub and dub word lists give only a subtitle or dub type, and multi,
        // nf, amz and amzn carry no label and no language.
        aliasBuilder.put("esp", new AudioTrackInfo("es", null, 6));
        aliasBuilder.put("vostfr", new AudioTrackInfo("fr", SubType.SUBTITLED, 4));
        for (Object word : CollectionsKt.listOf(new String[]{"sub", "subs", "subbed", "esub", "msub", "vost", "vose"})) {
            aliasBuilder.put((String) word, new AudioTrackInfo(null, SubType.SUBTITLED, 5));
        }
        for (Object word : CollectionsKt.listOf(new String[]{"dub", "dubbed"})) {
            aliasBuilder.put((String) word, new AudioTrackInfo(null, SubType.DUBBED, 5));
        }
        aliasBuilder.put("multi", new AudioTrackInfo(null, null, 3));
        for (Object word : CollectionsKt.listOf(new String[]{"nf", "amz", "amzn"})) {
            aliasBuilder.put((String) word, new AudioTrackInfo(null, null, 7));
        }
        tagInfo = aliasBuilder.build();
        yearRange = new IntProgression(1900, 2039, 1);
        closingBrackets = new char[]{']', ')'};
        articleSuffixes = CollectionsKt.listOf(new String[]{", The", ", An", ", A"});
        romanNumerals = MapsKt.mapOf(new Pair("ii", "2"), new Pair("iii", "3"), new Pair("iv", "4"), new Pair("vi", "6"),
                new Pair("vii", "7"), new Pair("viii", "8"), new Pair("ix", "9"));
        Pair[] qualityPairs = new Pair[]{
                new Pair("sd", QualityFlag.SD),
                new Pair("hd", QualityFlag.HD),
                new Pair("720p", QualityFlag.HD),
                new Pair("fhd", QualityFlag.FHD),
                new Pair("1080p", QualityFlag.FHD),
                new Pair("uhd", QualityFlag.UHD),
                new Pair("4k", QualityFlag.UHD),
                new Pair("2160p", QualityFlag.UHD),
                new Pair("8k", QualityFlag.UHD),
                new Pair("480p", QualityFlag.SD),
                new Pair("hevc", QualityFlag.HEVC),
                new Pair("h265", QualityFlag.HEVC),
                new Pair("x265", QualityFlag.HEVC),
                new Pair("h264", null),
                new Pair("x264", null),
                new Pair("hdr", QualityFlag.HDR),
                new Pair("hdr10", QualityFlag.HDR),
                new Pair("multi", QualityFlag.MULTI_AUDIO),
                new Pair("vostfr", null),
                new Pair("dubbed", null),
                new Pair("webdl", null),
                new Pair("webrip", null),
                new Pair("bluray", null),
                new Pair("brrip", null),
                new Pair("bdrip", null),
                new Pair("hdtv", null),
                new Pair("dvdrip", null),
                new Pair("hdrip", null),
                new Pair("aac", null),
                new Pair("ac3", null),
                new Pair("remux", null)
        };
        qualityTags = MapsKt.mapOf(qualityPairs);
    }

    /** parseTitle under the name the media-server catalog sync (MediaServerSync) calls it by. */
    public static TitleInfo parse(String rawTitle) {
        return parseTitle(rawTitle);
    }

    /**
     * Stages run in a fixed order and each sees only the tokens the earlier ones left, so the
     * order decides precedence. The first group tag wins, so a leading prefix outranks a trailing
     * suffix, and the first subtitle type wins too. A year from a bracket group overrides one from
     * the tag split, and a trailing year is taken only if neither stage found one. The raw title
     * comes back as a fallback only when bracket removal leaves no tokens.
     */
    public static TitleInfo parseTitle(String rawTitle) {
        // rawTitle is kept unchanged because the bracket stage falls back to it when every token
        // is removed.
        String title = StringsKt.trim(rawTitle).toString();
        // Set when the current prefix group was cut at a pipe; it lets short words with letters
        // and no lower case pass the group test, and is reset after each accepted prefix.
        boolean splitAtPipe = false;
        // Bit i stands for the QualityFlag with ordinal i; prefixes, the tag split, bracket groups
        // and trailing words all OR into this one mask.
        int flagMask = 0;
        // First group tag found anywhere; later matches never replace it.
        String primaryTag = null;
        // Each pass strips at most one leading group and then retries on the remainder, so [EN]
        // [HD] Movie loses both groups when each group's words are recognised; the loop ends on
        // the first pass that finds no acceptable group.
        while (true) {

            int startIdx;
            // Leading pipes and spaces are skipped before the window is measured, so they don't
            // use up any of its 11 characters.
            for (startIdx = 0; startIdx < title.length() && (title.charAt(startIdx) == '|' || title.charAt(startIdx) == ' '); startIdx++) {
            }
            // a prefix group is only looked for within the first 11 characters
            int scanEnd = Math.min(title.length(), startIdx + 11);
            int scanPos = startIdx;
            Triple prefix;
            prefixSearch:
            while (true) {
                noPrefix:
                {
                    // Reaching scanEnd without one of the separator characters means there is no
                    // prefix, which ends the outer loop.
                    if (scanPos < scanEnd) {
                        char c = title.charAt(scanPos);
                        // Only the presence of such a character matters here; the actual split
                        // point is recomputed below from the start of rest, not from scanPos.
                        if (c != '(' && c != '-' && c != ':' && c != '[' && c != '|') {
                            scanPos++;
                            continue;
                        }
                        String rest = startIdx == 0 ? title : title.substring(startIdx);
                        int closeIdx;
                        // A bracket that opens rest is closed by the first ] or ) after it;
                        // position 0 holds the opener, so closeIdx is either -1 or at least 1, and
                        // closeIdx > 0 just means a closer was found.
                        if (!StringsKt.startsWith(rest, '[', false) && !StringsKt.startsWith(rest, '(', false)) {
                            closeIdx = -1;
                        } else {
                            closeIdx = StringsKt.indexOfAny(rest, closingBrackets, 0, false);
                        }
                        String group;
                        String remainder;
                        // For [EN] Movie the group is EN and the remainder is a space followed by
                        // Movie; the leading space is removed by the skip loop below.
                        if (closeIdx > 0) {
                            group = rest.substring(1, closeIdx);
                            remainder = rest.substring(closeIdx + 1);
                        } else {
                            // Without brackets, the first 11 characters of rest are searched for
                            // four kinds of split point, and the earliest one lying at index 1 to
                            // 8 is used.
                            int limit = Math.min(rest.length(), 11);
                            int pipeIdx = Integer.MAX_VALUE;
                            int colonIdx = Integer.MAX_VALUE;
                            int spacedDashIdx = Integer.MAX_VALUE;
                            // Index of the space that ends the word following a dash spaced on one
                            // side only, so that word joins the group.
                            int dashWordEnd = Integer.MAX_VALUE;
                            for (int k = 0; k < limit; k++) {
                                char ch = rest.charAt(k);
                                if (ch == '-') {
                                    // Once a spaced dash has been found, later dashes are ignored
                                    // completely. A dash with spaces on both sides is recorded at
                                    // the space before it: for EN - Movie, spacedDashIdx is 2 and
                                    // the remainder starts at index 5.
                                    if (spacedDashIdx == Integer.MAX_VALUE && k >= 1) {
                                        int before = k - 1;
                                        if (rest.charAt(before) == ' ') {
                                            Character after = StringsKt.getOrNull(rest, k + 1);
                                            if (after != null && after.charValue() == ' ') {
                                                spacedDashIdx = before;
                                                continue;
                                            }
                                        }
                                        // Handles a dash with a space on exactly one side. For EN
                                        // -HD Movie the dash is at 3, the word starts at 4 and the
                                        // next space is at 6, giving group EN -HD and remainder
                                        // Movie; a dash with no spaces, as in X-Men, sets nothing.
                                        if (dashWordEnd == Integer.MAX_VALUE) {
                                            boolean spaceBefore = rest.charAt(before) == ' ';
                                            int wordStart = k + 1;
                                            Character after = StringsKt.getOrNull(rest, wordStart);
                                            boolean spaceAfter = after != null && after.charValue() == ' ';
                                            if (spaceBefore != spaceAfter) {
                                                for (; wordStart < rest.length() && rest.charAt(wordStart) == ' '; wordStart++) {
                                                }
                                                dashWordEnd = StringsKt.indexOf(rest, ' ', wordStart, false);
                                                if (dashWordEnd < 0) {
                                                    dashWordEnd = Integer.MAX_VALUE;
                                                }
                                            }
                                        }
                                    }
                                } else if (ch == ':') {
                                    if (colonIdx == Integer.MAX_VALUE) {
                                        colonIdx = k;
                                    }
                                } else if (ch == '|' && pipeIdx == Integer.MAX_VALUE) {
                                    pipeIdx = k;
                                }
                            }
                            // A split at index 0 or beyond 8 is discarded, so an unbracketed group
                            // always has one to eight characters.
                            if (1 > dashWordEnd || dashWordEnd >= 9) {
                                dashWordEnd = Integer.MAX_VALUE;
                            }
                            if (1 > pipeIdx || pipeIdx >= 9) {
                                pipeIdx = Integer.MAX_VALUE;
                            }
                            if (1 > colonIdx || colonIdx >= 9) {
                                colonIdx = Integer.MAX_VALUE;
                            }
                            if (1 > spacedDashIdx || spacedDashIdx >= 9) {
                                spacedDashIdx = Integer.MAX_VALUE;
                            }
                            // The earliest surviving split point wins; when all four were
                            // discarded there is no prefix.
                            int[] candidates = {colonIdx, spacedDashIdx, dashWordEnd};
                            int splitAt = pipeIdx;
                            for (int k = 0; k < 3; k++) {
                                splitAt = Math.min(splitAt, candidates[k]);
                            }
                            if (splitAt == Integer.MAX_VALUE) {
                                break noPrefix;
                            }
                            group = rest.substring(0, splitAt);
                            // Skips the separator itself: three characters for space-dash-space,
                            // one for a pipe, a colon or the space that ends a dashed word.
                            remainder = rest.substring((splitAt == spacedDashIdx ? 3 : 1) + splitAt);
                            // Only unbracketed groups set this; for bracketed ones it keeps the
                            // false value from the last reset.
                            splitAtPipe = splitAt == pipeIdx;
                        }
                        int skip;
                        // Leftover separators and spaces between group and title are dropped: EN |
                        // - Movie splits at the pipe (index 3, before the spaced dash at 4),
                        // leaving group EN and the title Movie.
                        for (skip = 0; skip < remainder.length(); skip++) {
                            char ch = remainder.charAt(skip);
                            if (ch != '|' && ch != ':' && ch != '-' && ch != ' ') {
                                break;
                            }
                        }
                        String cleaned = remainder.substring(skip);
                        // The group is accepted only if something alphanumeric remains after it,
                        // so a title made of nothing but one tag group is left intact; any check
                        // that breaks out of this loop leads to prefix = null.
                        letterScan:
                        for (int k = 0; k < cleaned.length(); k++) {
                            if (Character.isLetterOrDigit(cleaned.charAt(k))) {
                                // Bracketed groups have no other length limit, so this check also
                                // rejects long bracketed text such as a subtitle in parentheses.
                                if (group.length() > 8) {
                                    break letterScan;
                                }
                                // Splitting on spaces, dashes, slashes and underscores can give
                                // empty pieces from repeated delimiters, and these are skipped; a
                                // group of delimiters only is rejected.
                                Iterable parts = StringsKt.split(group, new char[]{' ', '-', '/', '_'}, false, 0);
                                ArrayList words = new ArrayList();
                                for (Object part : parts) {
                                    if (((String) part).length() > 0) {
                                        words.add(part);
                                    }
                                }
                                if (words.isEmpty()) {
                                    break letterScan;
                                }
                                // flags.bits collects this group's flag bits and is merged into
                                // flagMask only after the group is accepted, so a rejected group
                                // adds no flags.
                                Ref.IntRef flags = new Ref.IntRef();
                                int count = words.size();
                                int w = 0;
                                String groupTag = null;
                                // Every folded word must be recognised or the whole group is
                                // rejected. The tests run in order: an alias word supplies the tag
                                // (only the first one counts), a language code passes without a
                                // flag, a quality tag sets its bit, and anything else fails unless
                                // the pipe rule admits it.
                                wordLoop:
                                while (w < count) {
                                    String word = (String) words.get(w);
                                    w++;
                                    String key = (String) SearchNormalizer.fold(word).getFirst();
                                    if (ChannelKeywords.languageAliases.containsKey(key)) {
                                        if (groupTag == null) {
                                            groupTag = (String) ChannelKeywords.languageAliases.get(key);
                                        }
                                        continue;
                                    }
                                    if (!ChannelKeywords.countryCodes.containsKey(key)) {
                                        if (qualityTags.containsKey(key)) {
                                            QualityFlag flag = (QualityFlag) qualityTags.get(key);
                                            if (flag != null) {
                                                flags.element = 1 << flag.ordinal() | flags.element;
                                            }
                                            continue;
                                        }
                                        // after a pipe, short words without lower case letters are accepted
                                        if (splitAtPipe && word.length() <= 3) {
                                            upperCheck:
                                            for (int m = 0; m < word.length(); m++) {
                                                if (Character.isLetter(word.charAt(m))) {
                                                    for (int n = 0; n < word.length(); n++) {
                                                        if (Character.isLowerCase(word.charAt(n))) {
                                                            break upperCheck;
                                                        }
                                                    }
                                                    continue wordLoop;
                                                }
                                            }
                                        }
                                        break letterScan;
                                    }
                                }
                                // The cleaned remainder becomes the title for the next pass.
                                prefix = new Triple(cleaned, groupTag, flags);
                                break prefixSearch;
                            }
                        }
                    }
                }
                // Every failed check lands here and ends the prefix loop, leaving the title as the
                // previous pass left it.
                prefix = null;
                break;
            }
            if (prefix == null) break;

            String newTag = (String) prefix.getSecond();
            if (newTag != null && primaryTag == null) {
                primaryTag = newTag;
            }

            flagMask |= ((Ref.IntRef) prefix.getThird()).element;

            title = (String) prefix.getFirst();
            // Reset so the next group gets the pipe rule only if it is itself cut at a pipe.
            splitAtPipe = false;
        }

        // From here on the title is a mutable list of space-separated tokens that later stages
        // shrink or rewrite in place.
        ArrayList tokens = splitWords(title);
        int fi = 0;
        boolean expandedSlashed = false;
        while (fi < tokens.size()) {
            String token = (String) tokens.get(fi);

            // Dots and underscores are counted together, and a token needs at least two to be
            // split, so Mr.Smith or a single decimal like 3.5 stays whole.
            int dotCount = 0;
            for (int i = 0; i < token.length(); i++) {
                char c = token.charAt(i);
                if (c == '.' || c == '_') {
                    dotCount++;
                }
            }

            // dotted file names are split into words; a token made only of single letters stays whole
            ArrayList expanded;
            dottedSplit:
            {
                if (dotCount >= 2) {
                    expanded = new ArrayList(dotCount + 1);
                    int start = 0;
                    // The loop runs one step past the end to flush the last piece; empty pieces
                    // between adjacent separators are dropped, so A..B gives A and B.
                    for (int i = 0; i <= token.length(); i++) {
                        if (i == token.length() || token.charAt(i) == '.' || token.charAt(i) == '_') {
                            if (i > start) {
                                expanded.add(token.substring(start, i));
                            }
                            start = i + 1;
                        }
                    }
                    // A token made only of dots and underscores gives an empty list and also stays
                    // whole.
                    if (!expanded.isEmpty()) {
                        int size = expanded.size();
                        for (int i = 0; i < size; i++) {
                            if (((String) expanded.get(i)).length() != 1) {
                                break dottedSplit;
                            }
                        }
                    }
                }
                expanded = null;
            }
            if (expanded == null) {
                fi++;
            } else {
                // Runs of two or more single letters are joined back with dots so abbreviations
                // survive. For S.W.A.T.2017 the pieces S, W, A, T and 2017 become the dotted run
                // of four letters followed by 2017; a single digit piece is not a letter and is
                // never joined.
                ArrayList merged = new ArrayList(expanded.size());
                int i = 0;
                while (i < expanded.size()) {
                    int j;
                    for (j = i; j < expanded.size() && ((String) expanded.get(j)).length() == 1 && Character.isLetter(((String) expanded.get(j)).charAt(0)); j++) {
                    }
                    if (j - i < 2) {
                        merged.add(expanded.get(i));
                        i++;
                    } else {
                        merged.add(CollectionsKt.joinToString(expanded.subList(i, j), ".", "", ".", -1, "...", null));
                        i = j;
                    }
                }
                // The new pieces replace the token in place, and fi moves past them so they are
                // not split again.
                tokens.remove(fi);
                tokens.addAll(fi, merged);
                fi += merged.size();
                // Any dotted expansion turns on the tag-and-year split below, whatever the
                // keywords say.
                expandedSlashed = true;
            }
        }

        // Decides whether the tag-and-year split runs; it is set by a dotted expansion or by a
        // known keyword in any token after the first.
        boolean allCaps = false;
        if (expandedSlashed) {
            allCaps = true;
        } else {
            int n = tokens.size();
            // Token 0 is never tested, so a title that starts with a keyword does not turn the
            // split on. The lower-cased first character must be at or above U+0080 or be in
            // KeywordSets.leadingChars, a filter applied before the set lookups. A token like
            // HDR-x is also tested by its part before the dash.
            for (int i = 1; i < n; i++) {
                String token = (String) tokens.get(i);
                Character firstChar;
                if (token.length() == 0) {
                    firstChar = null;
                } else {
                    firstChar = token.charAt(0);
                }
                if (firstChar != null) {
                    char lowered = Character.toLowerCase(firstChar.charValue());
                    if (lowered >= '\u0080' || KeywordSets.leadingChars.contains(lowered)) {
                        if (KeywordSets.knownTokens.contains(SearchNormalizer.toSearchKey(token))) {
                            allCaps = true;
                            break;
                        }
                        int dashPos = StringsKt.indexOf(token, '-', 0, false);
                        if (dashPos > 0 && KeywordSets.knownTokens.contains(SearchNormalizer.toSearchKey(token.substring(0, dashPos)))) {
                            allCaps = true;
                            break;
                        }
                    }
                }
            }
        }

        // Finds the first token carrying a season/episode marker in one of two shapes: S followed
        // by digits (S01E02, or S01 followed by an episode token), or digits, x, digits (1x05).
        int sn = tokens.size();
        int ti = 0;
        NumberMatch extracted;
        while (true) {
            if (ti >= sn) {
                extracted = null;
                break;
            }
            String token = (String) tokens.get(ti);
            int start = 0;
            while (start < token.length() && !Character.isLetterOrDigit(token.charAt(start))) {
                start++;
            }
            int afterStart = start + 1;
            if (afterStart < token.length()) {
                char first = token.charAt(start);
                // The comparisons with ':' test for a digit, since ':' follows '9'; this
                // first-character test only selects candidates, and the checks on the
                // alphanumeric-trimmed token below decide.
                boolean sxxStart = (first == 'S' || first == 's') && token.charAt(afterStart) >= '0' && token.charAt(afterStart) < ':';
                boolean xxUStart = false;
                if (first >= '0' && first < ':') {
                    Character second = StringsKt.getOrNull(token, afterStart);
                    if (second != null && second.charValue() == 'x') {
                        xxUStart = true;
                    } else {
                        Character third = StringsKt.getOrNull(token, start + 2);
                        if (third != null && third.charValue() == 'x') {
                            xxUStart = true;
                        }
                    }
                }
                if (sxxStart || xxUStart) {
                    String stripped = KeywordSets.trimToAlphanumeric(token);
                    if (stripped.length() >= 2 && (stripped.charAt(0) == 'S' || stripped.charAt(0) == 's')) {
                        int digits = KeywordSets.countDigits(stripped, 1);
                        // The season may have only one or two digits, so S2024 is no marker; for
                        // S01E02, seasonNum is 1 and the rest E02 goes to
                        // KeywordSets.parseEpisodeNumber.
                        if (1 <= digits && digits < 3) {
                            int seasonEnd = digits + 1;
                            int seasonNum = Integer.parseInt(stripped.substring(1, seasonEnd));
                            String rest = stripped.substring(seasonEnd);
                            Number ep = KeywordSets.parseEpisodeNumber(rest);
                            if (ep != null) {
                                extracted = new NumberMatch(ti, 1, seasonNum, ep.intValue());
                                break;
                            }
                            // A bare token such as S01, with no punctuation around it, can take
                            // its episode from the next token; the match then covers two tokens.
                            if (rest.length() == 0 && Intrinsics.areEqual(tokens.get(ti), stripped)) {
                                String next = (String) CollectionsKt.getOrNull(tokens, ti + 1);
                                String trimmed = next != null ? KeywordSets.trimToAlphanumeric(next) : null;
                                if (trimmed != null) {
                                    Number ep2 = KeywordSets.parseEpisodeNumber(trimmed);
                                    if (ep2 != null) {
                                        extracted = new NumberMatch(ti, 2, seasonNum, ep2.intValue());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The NxNN form needs one or two season digits right before a lower-case x and
                    // two or three episode digits running to the end: 1x05 gives season 1, episode
                    // 5, while 1x5 and 1x05a are rejected.
                    int xPos = StringsKt.indexOf(stripped, 'x', 0, false);
                    if (1 <= xPos && xPos < 3 && KeywordSets.countDigits(stripped, 0) == xPos) {
                        int epStart = xPos + 1;
                        int end = KeywordSets.countDigits(stripped, epStart);
                        if (2 <= end && end < 4 && end + epStart == stripped.length()) {
                            int seasonNum = Integer.parseInt(stripped.substring(0, xPos));
                            int episode = Integer.parseInt(stripped.substring(epStart));
                            extracted = new NumberMatch(ti, 1, seasonNum, episode);
                            break;
                        }
                    }
                }
            }
            ti++;
        }
        Integer epNum;
        Integer season;
        // index is the marker's token position and drop is its token count of 1 or 2. A marker
        // after the first token removes it and everything after it, so Show S01E02 720p keeps only
        // Show, and tags past the marker set no flags. A marker at the start removes only the
        // marker tokens.
        if (extracted != null) {
            int cut = extracted.index;
            season = extracted.season;
            epNum = extracted.episode;
            if (cut > 0) {
                while (tokens.size() > cut) {
                    tokens.remove(tokens.size() - 1);
                }
            } else {
                int drop = extracted.drop;
                for (int i = 0; i < drop; i++) {
                    tokens.remove(0);
                }
            }
        } else {
            season = null;
            epNum = null;
        }

        boolean yearBeforeTags;
        Integer year;
        tagSplit:
        {
            // Runs only when allCaps is set: from the second token, the first year token or known
            // tag word marks where the title ends, and that token and everything after it are
            // removed.
            if (allCaps) {
                int n = tokens.size();
                int k = 1;
                while (true) {
                    Pair split;
                    if (k < n) {
                        String token = (String) tokens.get(k);
                        if (KeywordSets.isYearToken(token)) {
                            int next = k + 1;
                            String nextToken = (String) CollectionsKt.getOrNull(tokens, next);
                            // Two year tokens in a row keep the first in the title: for Name 1984
                            // 2019, when both count as year tokens, k moves to 2019, which becomes
                            // the year, and 1984 stays.
                            if (nextToken != null && KeywordSets.isYearToken(nextToken)) {
                                k = next;
                            }
                            int yearValue = Integer.parseInt((String) tokens.get(k));
                            // Tags are gathered from the tokens after the year, and then the year
                            // token is cut along with them.
                            LinkedHashSet tags = KeywordSets.collectTags(k + 1, tokens);
                            while (tokens.size() > k) {
                                tokens.remove(tokens.size() - 1);
                            }
                            Integer boxedYear = yearValue;
                            split = new Pair(boxedYear, tags);
                        } else {
                            String converted = SearchNormalizer.toSearchKey(token);
                            // A token marks the cut if its search key is a quality tag, a known
                            // token or an extra token, or if the part before its first dash is;
                            // any other token is skipped.
                            if (!qualityTags.containsKey(converted) && !KeywordSets.knownTokens.contains(converted) && !KeywordSets.extraTokens.contains(converted)) {
                                int dashPos = StringsKt.indexOf(token, '-', 0, false);
                                if (dashPos <= 0) {
                                    k++;
                                    continue;
                                }
                                String dashKey = SearchNormalizer.toSearchKey(token.substring(0, dashPos));
                                if (!qualityTags.containsKey(dashKey) && !KeywordSets.knownTokens.contains(dashKey) && !KeywordSets.extraTokens.contains(dashKey)) {
                                    k++;
                                    continue;
                                }
                            }
                            // Tags are gathered starting at the tag token itself, so its own flag
                            // is kept before it is cut.
                            LinkedHashSet tags = KeywordSets.collectTags(k, tokens);
                            while (tokens.size() > k) {
                                tokens.remove(tokens.size() - 1);
                            }
                            split = new Pair(null, tags);
                        }
                    } else {
                        split = null;
                    }
                    if (split != null) {
                        year = (Integer) split.getFirst();
                        // yearBeforeTags is true only when this split found a year, which sat just
                        // before the tags it cut.
                        yearBeforeTags = year != null;
                        for (Object tag : (LinkedHashSet) split.getSecond()) {
                            flagMask |= 1 << ((QualityFlag) tag).ordinal();
                        }
                        break tagSplit;
                    }
                    // No year or tag after the first token: tokens stay as they are and no year is
                    // set.
                    break;
                }
            }
            year = null;
            yearBeforeTags = false;
        }

        SubType subType;
        brackets:
        {
            // The first token that holds an opening bracket starts a single pass over the whole
            // rejoined title, so every bracket group is handled, not only that token's.
            if (!tokens.isEmpty()) {
                int n = tokens.size();
                int tokenIdx = 0;
                tokenScan:
                while (tokenIdx < n) {
                    String token = (String) tokens.get(tokenIdx);
                    tokenIdx++;
                    int oi = 0;
                    while (oi < token.length()) {
                        char c = token.charAt(oi);
                        if (c != '(' && c != '[' && c != '{') {
                            oi++;
                            continue;
                        }
                        // Rejoining with single spaces lets a group that spans several tokens be
                        // matched as one.
                        String joined = CollectionsKt.joinToString(tokens, " ", "", "", -1, "...", null);
                        StringBuilder sb = new StringBuilder(joined.length());
                        Number inserted = null;
                        int j = 0;
                        while (j < joined.length()) {
                            char bc = joined.charAt(j);
                            int nearCloseIdx = -1;
                            // Each opener pairs with the nearest closer of any kind, so (a] counts
                            // as a group and nesting is not tracked; an opener with no closer
                            // after it is copied as plain text.
                            if (bc == '(' || bc == '[' || bc == '{') {
                                for (int closePos = j + 1; closePos < joined.length(); closePos++) {
                                    char closeC = joined.charAt(closePos);
                                    if (closeC == ')' || closeC == ']' || closeC == '}') {
                                        nearCloseIdx = closePos;
                                        break;
                                    }
                                }
                            }
                            if (nearCloseIdx < 0) {
                                sb.append(bc);
                                j++;
                                continue;
                            }
                            String inner = StringsKt.trim(joined.substring(j + 1, nearCloseIdx)).toString();
                            Integer intVal = StringsKt.toIntOrNull(inner);
                            // A group of exactly four digits within yearRange, such as (1999),
                            // becomes a space and records the year; when there are several, the
                            // last one wins.
                            if (intVal != null && yearRange.getFirst() <= intVal.intValue() && intVal.intValue() <= yearRange.getLast() && inner.length() == 4) {
                                sb.append(' ');
                                inserted = intVal;
                            } else {
                                // a group made only of known tag words is dropped and its flags are kept
                                boolean skipInner;
                                // A plus sign keeps the group as text, so a group like (HD+) is
                                // never dropped.
                                if (StringsKt.contains(inner, '+', false)) {
                                    skipInner = false;
                                } else {
                                    // The group is folded and split into words the way
                                    // normalizeTitle splits: an apostrophe or dot between letters
                                    // or digits joins its neighbours (o'neil becomes oneil), and
                                    // an ampersand adds the word and.
                                    ArrayList contractedParts = new ArrayList(4);
                                    String normalized = (String) SearchNormalizer.fold(inner).getFirst();
                                    int length = normalized.length();
                                    int segStart = -1;
                                    StringBuilder contractedSb = null;
                                    for (int pos = 0; pos <= length; pos++) {
                                        char cc = pos < normalized.length() ? normalized.charAt(pos) : ' ';
                                        boolean pendingContraction = segStart >= 0 || contractedSb != null;
                                        if (Character.isLetterOrDigit(cc)) {
                                            if (contractedSb != null) {
                                                contractedSb.append(cc);
                                            } else if (segStart < 0) {
                                                segStart = pos;
                                            }
                                        } else {
                                            Character following;
                                            if ((cc == '\'' || cc == '.') && pendingContraction
                                                    && (following = StringsKt.getOrNull(normalized, pos + 1)) != null
                                                    && Character.isLetterOrDigit(following.charValue())) {
                                                if (contractedSb == null) {
                                                    contractedSb = new StringBuilder();
                                                    contractedSb.append(normalized, segStart, pos);
                                                }
                                                segStart = -1;
                                            } else {
                                                if (contractedSb != null) {
                                                    if (segStart >= 0) {
                                                        contractedSb.append(normalized, segStart, pos);
                                                    }
                                                    contractedParts.add(contractedSb.toString());
                                                } else if (segStart >= 0) {
                                                    contractedParts.add(normalized.substring(segStart, pos));
                                                }
                                                if (cc == '&') {
                                                    contractedParts.add("and");
                                                }
                                                segStart = -1;
                                                contractedSb = null;
                                            }
                                        }
                                    }
                                    // An empty group such as () yields no parts, so it is dropped
                                    // as well.
                                    skipInner = true;
                                    int partCount = contractedParts.size();
                                    for (int p = 0; p < partCount; p++) {
                                        String part = (String) contractedParts.get(p);
                                        // Edition words, aliases and language codes count as tag
                                        // words too, so a group made of them vanishes, but only
                                        // quality tags add flag bits.
                                        if (!(qualityTags.containsKey(part) || ChannelKeywords.editionWords.contains(part)
                                                || ChannelKeywords.languageAliases.containsKey(part) || ChannelKeywords.countryCodes.containsKey(part))) {
                                            skipInner = false;
                                            break;
                                        }
                                    }
                                    if (skipInner) {
                                        for (int p = 0; p < partCount; p++) {
                                            QualityFlag partFlag = (QualityFlag) qualityTags.get((String) contractedParts.get(p));
                                            if (partFlag != null) {
                                                flagMask |= 1 << partFlag.ordinal();
                                            }
                                        }
                                    }
                                }
                                if (skipInner) {
                                    sb.append(' ');
                                } else {
                                    // A kept group is copied unchanged, brackets included.
                                    sb.append(joined, j, nearCloseIdx + 1);
                                }
                            }
                            j = nearCloseIdx + 1;
                        }
                        String newJoined = sb.toString();
                        // A bracketed year replaces any year from the tag split and clears
                        // yearBeforeTags.
                        if (inserted != null) {
                            year = inserted.intValue();
                            yearBeforeTags = false;
                        }
                        tokens.clear();
                        // Re-splitting collapses the extra spaces left where groups were removed.
                        tokens.addAll(splitWords(newJoined));
                        // If nothing is left, as for a title that is only [HD] when its word is
                        // recognised, the raw title with brackets and spaces trimmed from its ends
                        // becomes the only token, and the year is dropped.
                        if (tokens.isEmpty()) {
                            tokens.add(StringsKt.trim(StringsKt.trim(rawTitle).toString(), '(', ')', '[', ']', '{', '}', ' '));
                            subType = null;
                            year = null;
                            break brackets;
                        }
                        break tokenScan;
                    }
                }
            }
            // subType starts out null in every case; only the trailing loop can set it.
            subType = null;
        }

        // Peels recognised words off the end one at a time until the last token is ordinary title
        // text.
        trailing:
        while (!tokens.isEmpty()) {

            String token = (String) CollectionsKt.last(tokens);
            int cut = token.length();
            // cut moves back over trailing letters: for Movie-subs it stops at 6, the character
            // before it is the dash, and the suffix is subs.
            while (cut > 0 && Character.isLetter(token.charAt(cut - 1))) {
                cut--;
            }
            AudioTrackInfo alias;
            // The suffix needs other characters before it in the same token and a dash or
            // underscore right before it; a tag standing as its own word is handled further down.
            if (cut != 0 && cut != token.length()) {
                char prev = token.charAt(cut - 1);
                if (prev == '-' || prev == '_') {
                    String alphaSuffix = token.substring(cut);
                    String key = alphaSuffix.toLowerCase(Locale.ROOT);
                    alias = (AudioTrackInfo) tagInfo.get(key);
                    if (alias != null) {
                        // All dashes and underscores before the suffix are removed too. If nothing
                        // alphanumeric is left, the token is dropped, unless it is the only token,
                        // in which case the suffix is ignored and the token stays.
                        while (cut > 0 && (token.charAt(cut - 1) == '-' || token.charAt(cut - 1) == '_')) {
                            cut--;
                        }
                        String trimmed = token.substring(0, cut);

                        int alphaCount = 0;
                        boolean repaired = false;
                        while (alphaCount < trimmed.length()) {
                            if (Character.isLetterOrDigit(trimmed.charAt(alphaCount))) {
                                tokens.set(tokens.size() - 1, trimmed);
                                repaired = true;
                                break;
                            }
                            alphaCount++;
                        }
                        if (!repaired) {
                            if (tokens.size() >= 2) {
                                tokens.remove(tokens.size() - 1);
                            } else {
                                alias = null;
                            }
                        }
                    } else {
                        alias = null;
                    }
                } else {
                    alias = null;
                }
            } else {
                alias = null;
            }
            // an upper-case trailing word is a tag only if some earlier word has lower case letters
            if (alias == null && tokens.size() >= 2) {
                String last = (String) CollectionsKt.last(tokens);
                if (last.length() >= 2) {
                    // The word needs at least two characters, and every one must be a letter that
                    // isn't lower case; a digit or punctuation mark disqualifies it.
                    boolean looksLikeSeries = true;
                    for (int k = 0; k < last.length(); k++) {
                        char ch = last.charAt(k);
                        if (Character.isLetter(ch) && !Character.isLowerCase(ch)) {
                            continue;
                        }
                        looksLikeSeries = false;
                        break;
                    }
                    if (looksLikeSeries) {
                        String key = last.toLowerCase(Locale.ROOT);
                        AudioTrackInfo titleCaseAlias = (AudioTrackInfo) tagInfo.get(key);
                        if (titleCaseAlias != null) {
                            String preceding = (String) tokens.get(tokens.size() - 2);
                            boolean possessive = false;
                            // A word after a possessive, with either a straight or a typographic
                            // apostrophe, is kept as title text.
                            if (StringsKt.endsWith(preceding, "'s", false) || StringsKt.endsWith(preceding, "’s", false)) {
                                possessive = true;
                            }
                            if (!possessive) {
                                List head = tokens.subList(0, tokens.size() - 1);
                                boolean hasLowercase = false;
                                if (head == null || !head.isEmpty()) {
                                    for (Object o : head) {
                                        String prefixWord = (String) o;
                                        for (int checkIdx = 0; checkIdx < prefixWord.length(); checkIdx++) {
                                            if (Character.isLowerCase(prefixWord.charAt(checkIdx))) {
                                                hasLowercase = true;
                                                break;
                                            }
                                        }
                                        if (hasLowercase) {
                                            break;
                                        }
                                    }
                                }
                                if (hasLowercase) {
                                    tokens.remove(tokens.size() - 1);
                                    alias = titleCaseAlias;
                                }
                            }
                        }
                    }
                }
            }
            // The first label and the first subtitle type win, so a tag from a prefix group
            // outranks any suffix; the loop then runs again, so several trailing alias words in a
            // row are all removed.
            if (alias != null) {
                if (primaryTag == null) {
                    primaryTag = alias.label;
                }
                SubType langTag = alias.language;
                if (subType == null) {
                    subType = langTag;
                }
                QualityFlag modeTag = alias.audioMode;
                if (modeTag != null) {
                    flagMask |= 1 << modeTag.ordinal();
                }
                trimTrailingSeparators(tokens);
                continue;
            }
            // From here on, nothing is removed when only one token is left, so this part never
            // empties a one-word title.
            if (tokens.size() < 2) {
                break;
            }
            String last = (String) CollectionsKt.last(tokens);
            String lastKey = SearchNormalizer.toSearchKey(last);
            // A last token that isn't a quality tag is removed only if it is made purely of
            // separators or is the first trailing year; any other word ends the loop.
            if (!qualityTags.containsKey(lastKey)) {
                separatorCheck:
                for (int k = 0; k < last.length(); k++) {
                    if (!isSeparator(last.charAt(k))) {
                        // a trailing four-digit year after other words is taken as the year
                        if (year == null && last.length() == 4) {
                            for (int m = 0; m < last.length(); m++) {
                                char ch = last.charAt(m);
                                if ('0' > ch || ch >= ':') {
                                    break trailing;
                                }
                            }
                            // For Title 1080p 2019, 2019 becomes the year and is removed on one
                            // pass, 1080p sets its flag on the next, and Title ends the loop; a
                            // second trailing year is not taken because year is already set.
                            int yearVal = Integer.parseInt(last);
                            if (yearRange.getFirst() <= yearVal && yearVal <= yearRange.getLast()) {
                                // The year is taken only if some earlier token holds a letter or
                                // digit, so a title whose only real word is the year keeps it.
                                List head = tokens.subList(0, tokens.size() - 1);
                                if (head == null || !head.isEmpty()) {
                                    for (Object o : head) {
                                        String word = (String) o;
                                        for (int m = 0; m < word.length(); m++) {
                                            if (Character.isLetterOrDigit(word.charAt(m))) {
                                                year = Integer.parseInt(last);
                                                yearBeforeTags = true;
                                                break separatorCheck;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break trailing;
                    }
                }
            } else {
                // Quality tags with a null entry, such as h264 or bluray, are removed without
                // setting a bit.
                QualityFlag matchedFlag = (QualityFlag) qualityTags.get(lastKey);
                if (matchedFlag != null) {
                    flagMask |= 1 << matchedFlag.ordinal();
                }
            }
            tokens.remove(tokens.size() - 1);
            trimTrailingSeparators(tokens);
        }

        // Spaces and separator characters are trimmed from both ends of the joined title,
        // including a leading separator that no earlier stage removes.
        String mergedRaw = CollectionsKt.joinToString(tokens, " ", "", "", -1, "...", null);
        int trimStart = 0;
        int trimEnd = mergedRaw.length();
        while (trimStart < trimEnd && (mergedRaw.charAt(trimStart) == ' ' || isSeparator(mergedRaw.charAt(trimStart)))) {
            trimStart++;
        }
        while (trimEnd > trimStart && (mergedRaw.charAt(trimEnd - 1) == ' ' || isSeparator(mergedRaw.charAt(trimEnd - 1)))) {
            trimEnd--;
        }
        String displayTitle = trimStart != 0 || trimEnd != mergedRaw.length() ? mergedRaw.substring(trimStart, trimEnd) : mergedRaw;

        // "Title, The" becomes "The Title"
        articleMove:
        {
            // The comma test is a quick filter. The first suffix the title ends with is then
            // moved, provided something comes before it, so a title that is only the suffix is
            // left alone.
            if (displayTitle.length() >= 4 && StringsKt.lastIndexOf(displayTitle, ',', displayTitle.length() - 1, false) >= 0) {
                Iterator suffixes = articleSuffixes.iterator();
                String suffix;
                do {
                    if (!suffixes.hasNext()) {
                        break articleMove;
                    }
                    suffix = (String) suffixes.next();
                } while (displayTitle.length() <= suffix.length() || !StringsKt.endsWith(displayTitle, suffix, false));
                String prefix = displayTitle.substring(0, displayTitle.length() - suffix.length());
                displayTitle = suffix.substring(2) + " " + prefix;
            }
        }
        // The search key comes from the final display title, after the article move, so Matrix,
        // The and The Matrix give the same key.
        String searchTitle = normalizeTitle(displayTitle);
        Set flagSet;
        // The mask is turned into a set in QualityFlag.ALL order, and a zero mask returns the
        // shared DefaultPolicy.EMPTY instead of a new set; because bits are shifted in an int,
        // flag ordinals must stay below 32.
        if (flagMask == 0) {
            flagSet = SetsKt.emptySet();
        } else {
            LinkedHashSet enabled = new LinkedHashSet();
            Iterator allFlags = QualityFlag.ALL.iterator();
            while (allFlags.hasNext()) {
                Object next = allFlags.next();
                QualityFlag flag = (QualityFlag) next;
                if ((1 << flag.ordinal() & flagMask) != 0) {
                    enabled.add(next);
                }
            }
            flagSet = enabled;
        }
        return new TitleInfo(displayTitle, searchTitle, year, yearBeforeTags, season, epNum, primaryTag, flagSet, subType);
    }

    /**
     * Treats the ASCII dash, pipe, colon and slash, plus the en dash, em dash and bullet, as
     * separators; space and underscore are not included, so callers test them separately.
     */
    public static boolean isSeparator(char c) {
        return c == '-' || c == '|' || c == ':' || c == '–' || c == '—' || c == '/' || c == '•';
    }

    /**
     * Closes the word that started at pendingRomanStart, where -1 means no word is open. When that
     * word has two to four characters, starts with i or v and is in romanNumerals, it is replaced
     * in sb, so in rocky iv the final word becomes 4. pendingRomanStart is always left at -1.
     */
    public static final void convertPendingRoman(Ref.IntRef pendingRomanStart, StringBuilder sb) {
        if (pendingRomanStart.element < 0) {
            return;
        }
        int start = pendingRomanStart.element;
        int len = sb.length() - start;
        if (2 <= len && len < 5 && (sb.charAt(start) == 'i' || sb.charAt(pendingRomanStart.element) == 'v')) {
            String mapped = (String) romanNumerals.get(sb.substring(pendingRomanStart.element));
            if (mapped != null) {
                sb.setLength(pendingRomanStart.element);
                sb.append(mapped);
            }
        }
        pendingRomanStart.element = -1;
    }

    /**
     * Opens a new word unless one is already open, writing a single space first when sb already
     * holds text, and records where the word's first character will go. Together with
     * convertPendingRoman this keeps exactly one space between words and none at either end.
     */
    public static final void markTokenStart(Ref.IntRef pendingRomanStart, StringBuilder sb) {
        if (pendingRomanStart.element >= 0) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        pendingRomanStart.element = sb.length();
    }

    /**
     * Builds a search key: runs of letters and digits become words joined by single spaces, every
     * other character acts as a break, & becomes the word and, and the numerals ii to ix become
     * digits. ASCII input takes its own path that lowercases A to Z directly; other input is
     * passed through SearchNormalizer.fold first and uses Character.isLetterOrDigit to find words.
     */
    public static String normalizeTitle(String title) {
        boolean ascii = SearchNormalizer.isAscii(title);
        if (ascii) {
            StringBuilder result = new StringBuilder(title.length() + 4);
            Ref.IntRef romanStart = new Ref.IntRef();
            romanStart.element = -1;
            int n = title.length();
            for (int i = 0; i < n; i++) {
                // The char is held in an int so that adding 32 turns A to Z into a to z.
                int k = title.charAt(i);
                if ('a' <= k && k <= 'z' || '0' <= k && k <= '9') {
                    markTokenStart(romanStart, result);
                    result.append((char) k);
                } else if ('A' <= k && k <= 'Z') {
                    markTokenStart(romanStart, result);
                    k += 32;
                    result.append((char) k);
                } else if (k != '\'' && k != '.') {
                    // For Tom&Jerry the word tom is closed, then and is written as its own word
                    // and closed, giving tom and jerry.
                    if (k == '&') {
                        convertPendingRoman(romanStart, result);
                        markTokenStart(romanStart, result);
                        result.append("and");
                        convertPendingRoman(romanStart, result);
                    } else {
                        // Any other character ends the open word, which is the point where a roman
                        // numeral gets converted.
                        convertPendingRoman(romanStart, result);
                    }
                } else {
                    // an apostrophe or dot inside a word is dropped without ending the word
                    Character nextC = StringsKt.getOrNull(title, i + 1);
                    // The character is skipped only when a word is open and a letter or digit
                    // follows; otherwise it just ends the word, so Mr. Smith gives mr smith and
                    // U.S.A. gives usa.
                    if (romanStart.element >= 0 && nextC != null) {
                        char next = nextC.charValue();
                        if ('a' <= next && next <= 'z') {
                            continue;
                        }
                        if ('A' <= next && next <= 'Z') {
                            continue;
                        }
                        if ('0' <= next && next <= '9') {
                            continue;
                        }
                    }
                    convertPendingRoman(romanStart, result);
                }
            }
            // Closes a word still open at the end of the string, so a final numeral such as ii is
            // still converted.
            convertPendingRoman(romanStart, result);
            return result.toString();
        }
        // Applies the same word rules to the folded string; the loop runs one step past the end
        // with a space so the last word is flushed.
        StringBuilder result = new StringBuilder(title.length());
        String norm = (String) SearchNormalizer.fold(title).getFirst();
        int n = norm.length();
        int start = -1;
        StringBuilder combiningSb = null;
        for (int index = 0; index <= n; index++) {
            char current = index < norm.length() ? norm.charAt(index) : ' ';
            boolean inWord = start >= 0 || combiningSb != null;
            if (Character.isLetterOrDigit(current)) {
                if (combiningSb != null) {
                    combiningSb.append(current);
                } else if (start < 0) {
                    start = index;
                }
            } else {
                Character following;
                // An apostrophe or dot inside a word starts a buffer holding the word so far;
                // letters after it are appended to the same buffer, joining the pieces on both
                // sides into one word.
                if ((current == '\'' || current == '.') && inWord && (following = StringsKt.getOrNull(norm, index + 1)) != null
                        && Character.isLetterOrDigit(following.charValue())) {
                    if (combiningSb == null) {
                        combiningSb = new StringBuilder();
                        combiningSb.append(norm, start, index);
                    }
                    start = -1;
                } else {
                    String word;
                    if (combiningSb != null) {
                        if (start >= 0) {
                            combiningSb.append(norm, start, index);
                        }
                        word = combiningSb.toString();
                        if (result.length() > 0) {
                            result.append(' ');
                        }
                        // Words of up to four characters starting with i or v are looked up in
                        // romanNumerals; single letters are not keys there, so they stay
                        // unchanged.
                        if (word.length() <= 4) {
                            char f = word.charAt(0);
                            if (f == 'i' || f == 'v') {
                                String arabic = (String) romanNumerals.get(word);
                                if (arabic != null) {
                                    word = arabic;
                                }
                            }
                        }
                        result.append(word);
                    } else if (start >= 0) {
                        word = norm.substring(start, index);
                        if (result.length() > 0) {
                            result.append(' ');
                        }
                        if (word.length() <= 4) {
                            char f = word.charAt(0);
                            if (f == 'i' || f == 'v') {
                                String arabic = (String) romanNumerals.get(word);
                                if (arabic != null) {
                                    word = arabic;
                                }
                            }
                        }
                        result.append(word);
                    }
                    // The ampersand is written as the word and; and starts with a, so the roman
                    // lookup never applies and the token is always and.
                    if (current == '&') {
                        if (result.length() > 0) {
                            result.append(' ');
                        }
                        char b = "and".charAt(0);
                        String token;
                        if (b != 'i' && b != 'v' || (token = (String) romanNumerals.get("and")) == null) {
                            token = "and";
                        }
                        result.append(token);
                    }
                    start = -1;
                    combiningSb = null;
                }
            }
        }
        return result.toString();
    }

    /**
     * Splits on the space character only: runs of spaces give no empty words, tabs and other
     * whitespace stay inside words, and an empty or all-space string gives an empty list. It
     * returns a new mutable list, which parseTitle edits in place.
     */
    public static ArrayList splitWords(String title) {
        ArrayList words = new ArrayList();
        int n = title.length();
        int wordStart = -1;
        for (int i = 0; i <= n; i++) {
            boolean atBreak = i == title.length() || title.charAt(i) == ' ';
            if (atBreak && wordStart >= 0) {
                words.add(title.substring(wordStart, i));
                wordStart = -1;
            } else if (!atBreak && wordStart < 0) {
                wordStart = i;
            }
        }
        return words;
    }

    /**
     * Strips separator characters and underscores from the end of the last token. A token that
     * becomes empty is removed and the new last token is checked the same way; this stops at the
     * first token that keeps a character or when the list is empty, so [Title, -] becomes [Title]
     * and Title-- becomes Title.
     */
    public static void trimTrailingSeparators(ArrayList tokens) {

        while (true) {
            if (!tokens.isEmpty()) {

                String last = (String) CollectionsKt.last(tokens);

                int end = last.length();
                while (end > 0 && (isSeparator(last.charAt(end - 1)) || last.charAt(end - 1) == '_')) {
                    end--;
                }
                if (end > 0) {
                    if (end < last.length()) {
                        tokens.set(tokens.size() - 1, last.substring(0, end));
                    }

                    break;
                }

                tokens.remove(tokens.size() - 1);
            } else {
                break;
            }

        }
    }

    /** The channel-title parse under RecordMatcher's name (CoreHelpers.parseQualityString). */
    public static ParsedTitle parse(int mode, String name, String detail) {
        return CoreHelpers.parseQualityString(mode, name, detail);
    }

    /** The region a channel name carries (a "UK:" prefix, a region word), null when none. */
    public static String matchPrefix(String name, String detail) {
        return name == null ? null : CoreHelpers.parseQualityString(4, name, detail).country;
    }
}
