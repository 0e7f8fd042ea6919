/*
 * Word tables and small token helpers for TitleParser's tag split and season/episode scan.
 * knownTokens are the release/quality tag keys; extraTokens the edition words that also end a
 * title; leadingChars the first letters of the known tokens, a cheap filter before the set
 * lookups. isYearToken accepts four digits inside TitleParser.yearRange; collectTags gathers the
 * quality flags of the tokens from a position on. trimToAlphanumeric, countDigits and
 * parseEpisodeNumber read S01E02 / 1x05 markers.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class KeywordSets {
    public static final Set knownTokens = TitleParser.qualityTags.keySet();
    public static final Set extraTokens = ChannelKeywords.editionWords;
    public static final Set leadingChars = new HashSet();

    static {
        for (Object token : knownTokens) {
            String word = (String) token;
            if (word.length() > 0) {
                leadingChars.add(word.charAt(0));
            }
        }
    }

    private KeywordSets() {
    }

    public static boolean isYearToken(String token) {
        if (token.length() != 4) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            char c = token.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        int year = Integer.parseInt(token);
        return TitleParser.yearRange.getFirst() <= year && year <= TitleParser.yearRange.getLast();
    }

    /** Quality flags of tokens[start..], in token order; words without a flag add nothing. */
    public static LinkedHashSet collectTags(int start, List tokens) {
        LinkedHashSet tags = new LinkedHashSet();
        for (int i = start; i < tokens.size(); i++) {
            String key = SearchNormalizer.toSearchKey((String) tokens.get(i));
            Object flag = TitleParser.qualityTags.get(key);
            if (flag != null) {
                tags.add(flag);
            }
        }
        return tags;
    }

    /** Drops leading and trailing characters that are neither letters nor digits. */
    public static String trimToAlphanumeric(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && !Character.isLetterOrDigit(s.charAt(start))) {
            start++;
        }
        while (end > start && !Character.isLetterOrDigit(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    /** Number of ASCII digits in a row starting at from. */
    public static int countDigits(String s, int from) {
        int i = from;
        while (i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9') {
            i++;
        }
        return i - from;
    }

    /** The episode number of an E02-style rest (E or e, then one to four digits up to the end). */
    public static Number parseEpisodeNumber(String rest) {
        if (rest.length() < 2 || (rest.charAt(0) != 'E' && rest.charAt(0) != 'e')) {
            return null;
        }
        int digits = countDigits(rest, 1);
        if (digits < 1 || digits > 4 || digits + 1 != rest.length()) {
            return null;
        }
        return Integer.parseInt(rest.substring(1));
    }
}
