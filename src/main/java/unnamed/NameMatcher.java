/*
 * Rates how alike two names are, each given as a NameVariant holding a normalized string, a
 * compact form, words, tokens, qualifiers, a country and a kind. scorePair is the entry point. It
 * calls computeSimilarity, which takes the better of a character similarity score and a token
 * overlap score, then caps that value for qualifier mismatches, for names that fail namesMatch,
 * and for names that have a distinctive word. scorePair then caps the result further when the
 * kinds or countries differ. The static helpers are pure string predicates that build on one
 * another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NameMatcher {
    private static final MatcherCompanion Companion;
    /**
     * Holds a single element, the set {GB, IE}. scorePair looks up a pair of countries as a set,
     * so GB paired with IE in either order is the only pair of different countries that escapes
     * the cap.
     */
    public static final Set countryCodes;

    static {
        MatcherCompanion companion = new MatcherCompanion();
        Companion = companion;
        String[] country = new String[]{"GB", "IE"};
        Set countrySet = SetBuilders.singletonSet(CollectionUtils.toSet(country));
        countryCodes = countrySet;
    }

    public NameMatcher() {
        new NameNormalizer();
    }

    /**
     * Returns true when words contains a word that is not a common or region keyword, has no
     * digit, and has no counterpart in others. A counterpart is an equal word, or a word with the
     * same presence or absence of '+' and a similarity score of at least 0.8. So "one+" has no
     * counterpart in ["one"].
     */
    public static boolean hasDistinctiveWord(List words, List others) {
        if (words == null || !words.isEmpty()) {
            nextWord:
            for (String word : (List<String>) words) {
                if (!ChannelKeywords.commonWords.contains(word) && !ChannelKeywords.regionWords.contains(word)) {
                    // Words containing a digit are never distinctive
                    for (int i = 0; i < word.length(); i++) {
                        if (Character.isDigit(word.charAt(i))) {
                            continue nextWord;
                        }
                    }
                    if (others == null || !others.isEmpty()) {
                        for (String other : (List<String>) others) {
                            // Skips this other word unless it counts as a counterpart; finding a
                            // counterpart moves on to the next candidate word.
                            if (!Intrinsics.areEqual(other, word)
                                    && (StringUtils.contains(other, '+') != StringUtils.contains(word, '+')
                                    || !(AppHelpersKt.similarityScore(other, word) >= 0.8))) {
                                continue;
                            }
                            continue nextWord;
                        }
                    }
                    // The word has no counterpart in the other name
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Similar names always count. Otherwise the shorter string must be 2 to 4 chars and strictly
     * shorter, must share the first char, must either pass the startsWith test or share the last
     * char, and must be a subsequence of the longer one. For example, "chl" against "channel"
     * matches on c, on the final l, and as a subsequence.
     */
    public static boolean isAbbreviationOf(String abbr, String full) {
        if (!isSimilarName(abbr, full)) {
            ValuePair p;
            if (abbr.length() <= full.length()) {
                p = new ValuePair(abbr, full);
            } else {
                p = new ValuePair(full, abbr);
            }
            String shorter = (String) p.first;
            String longer = (String) p.second;
            int size = shorter.length();
            if (2 > size || size >= 5 || longer.length() <= shorter.length() || shorter.charAt(0) != longer.charAt(0)
                    || !StringMatcher.startsWith(longer, shorter, false) && StringUtils.last(shorter) != StringUtils.last(longer)
                    || !isSubsequence(shorter, longer)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes one trailing '+' from each string, so "movies+" equals "movies". Unequal strings
     * match only if the shorter one has at least 5 chars, the lengths differ by at most 1, the
     * startsWith test fails and the score is at least 0.92; so the prefix pair "sport" and
     * "sports" does not match.
     */
    public static boolean isSimilarName(String a, String b) {
        String t = StringUtils.removeSuffix(a, "+");
        String t2 = StringUtils.removeSuffix(b, "+");
        if (!t.equals(t2)) {
            ValuePair p;
            if (t.length() <= t2.length()) {
                p = new ValuePair(t, t2);
            } else {
                p = new ValuePair(t2, t);
            }
            String shorter = (String) p.first;
            String longer = (String) p.second;
            if (shorter.length() < 5 || longer.length() - shorter.length() > 1 || StringMatcher.startsWith(longer, shorter, false)
                    || !(AppHelpersKt.similarityScore(shorter, longer) >= 0.92)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Greedy scan that advances through abbr whenever the next char of full matches. For "chl" in
     * "channel", c and h match at 0 and 1 and l matches at 6, so j reaches 3. An empty abbr always
     * returns true.
     */
    public static boolean isSubsequence(String abbr, String full) {
        int length = full.length();
        int j = 0;
        for (int i = 0; i < length; i = i + 1) {
            char c = full.charAt(i);
            if (j < abbr.length() && abbr.charAt(j) == c) {
                j = j + 1;
            }
        }
        return j == abbr.length();
    }

    /**
     * Category keywords never match; any other word matches if it is similar to any token of the
     * other name.
     */
    public static boolean matchesAnyAlias(String word, NameVariant other) {
        if (!ChannelKeywords.categoryWords.contains(word)) {
            List tokens = other.tokens;
            if (tokens == null || !tokens.isEmpty()) {
                Iterator i = tokens.iterator();
                while (i.hasNext()) {
                    if (isSimilarName(word, (String) i.next())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tries to read multi's single token as the other name's tokens run together, with each '+'
     * spelled "plus". An index qualifies when its token shares compact's first char, fails the
     * startsWith test against compact, and compact is a subsequence of all tokens from that index
     * joined. Compact must have at least 4 chars and must not be a category keyword.
     */
    public static boolean matchesConcatenatedTokens(NameVariant multi, NameVariant other) {
        String compact = multi.compact;
        if (multi.tokens.size() == 1 && compact.length() >= 4 && !ChannelKeywords.categoryWords.contains(compact)) {
            Iterable iterable = other.tokens;
            ArrayList mutableList = new ArrayList<>(AppUtils.sizeOrDefault(iterable, 10));
            for (String next : (Iterable<String>) iterable) {
                mutableList.add(StringMatcher.replace(next, "+", "plus", false));
            }
            IndexRange indices = AppUtils.lastIndexRange(mutableList);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator j = indices.iterator();
                int nextInt;
                String singleElement;
                do {
                    IndexIterator indexIterator = (IndexIterator) j;
                    if (!indexIterator.hasNextValue) {
                        return false;
                    }
                    nextInt = indexIterator.nextInt();
                    singleElement = (String) mutableList.get(nextInt);
                } while (singleElement.charAt(0) != compact.charAt(0) || StringMatcher.startsWith(singleElement, compact, false)
                        || !isSubsequence(compact, ListUtils.joinToString(mutableList.subList(nextInt, mutableList.size()), "", null, null, null, 62)));
                return true;
            }
        }
        return false;
    }

    /**
     * The first word, if it has 2 to 4 chars, may be the initials of the other name's first words.
     * For example, "bbc" against "british broadcasting corporation one" consumes 3 words.
     * Otherwise the first word must abbreviate the other's first word, and 1 word is consumed.
     */
    public static boolean matchesLeadingAbbreviation(NameVariant variant, NameVariant tokens2) {
        String first = (String) ListUtils.first(variant.words);
        int i = first.length();
        int consumed;
        leading:
        {
            // The first word may be built from the initials of the other name's words
            if (2 <= i && i < 5 && tokens2.words.size() >= first.length()) {
                Iterable iterable = ListUtils.take(tokens2.words, first.length());
                ArrayList mutableList = new ArrayList<>(AppUtils.sizeOrDefault(iterable, 10));
                for (String next : (Iterable<String>) iterable) {
                    mutableList.add(Character.valueOf(next.charAt(0)));
                }
                if (ListUtils.joinToString(mutableList, "", null, null, null, 62).equals(first)) {
                    consumed = first.length();
                    break leading;
                }
            }
            if (!isAbbreviationOf(first, (String) ListUtils.first(tokens2.words))) {
                return false;
            }
            consumed = 1;
        }
        List rest = ListUtils.drop(variant.words, 1);
        List otherRest = ListUtils.drop(tokens2.words, consumed);
        // If both remainders are empty, the match holds. If only this side's remainder is empty,
        // it fails. Otherwise some remaining word must abbreviate some remaining word of the other
        // name.
        if (!rest.isEmpty() || !otherRest.isEmpty()) {
            if (rest.isEmpty()) {
                return false;
            }
            nextPart:
            for (String part : (List<String>) rest) {
                if (otherRest.isEmpty()) {
                    continue;
                }
                Iterator iterator = otherRest.iterator();
                do {
                    if (!iterator.hasNext()) {
                        continue nextPart;
                    }
                } while (!isAbbreviationOf(part, (String) iterator.next()));
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Equal normalized or compact forms match at once. When both names have words, similar first
     * words decide on the tails. After a category first word, both tails must be empty or both
     * non-empty, and every word of the shorter tail must abbreviate a word of the longer. After
     * any other first word, an empty tail matches, or else one tail word must abbreviate a word of
     * the other tail. When the first words are not similar, the six alternative tests are tried in
     * turn.
     */
    public static boolean namesMatch(NameVariant a, NameVariant b) {
        ArrayList words1 = a.words;
        ArrayList words2 = b.words;
        if (!a.normalized.equals(b.normalized) && !a.compact.equals(b.compact)) {
            String word1 = (String) ListUtils.firstOrNull(words1);
            String word2b = (String) ListUtils.firstOrNull(words2);
            if (word1 != null && word2b != null) {
                if (words1.equals(words2)) {
                    return true;
                }
                if (isSimilarName(word1, word2b)) {
                    List tail = ListUtils.drop(words1, 1);
                    List tail2 = ListUtils.drop(words2, 1);
                    if (ChannelKeywords.categoryWords.contains(word1)) {
                        if (tail.isEmpty() == tail2.isEmpty()) {
                            ValuePair p;
                            if (tail.size() <= tail2.size()) {
                                p = new ValuePair(tail, tail2);
                            } else {
                                p = new ValuePair(tail2, tail);
                            }
                            List shorter = (List) p.first;
                            List longer = (List) p.second;
                            if (shorter != null && shorter.isEmpty()) {
                                return true;
                            }
                            // Every remaining word of the shorter name must abbreviate one of the longer name
                            nextShort:
                            for (String part : (List<String>) shorter) {
                                if (longer != null && longer.isEmpty()) {
                                    return false;
                                }
                                Iterator iterator = longer.iterator();
                                while (iterator.hasNext()) {
                                    if (isAbbreviationOf(part, (String) iterator.next())) {
                                        continue nextShort;
                                    }
                                }
                                return false;
                            }
                            return true;
                        }
                    } else {
                        if (tail.isEmpty() || tail2.isEmpty()) {
                            return true;
                        }
                        if (!tail.isEmpty()) {
                            nextPart:
                            for (String part : (List<String>) tail) {
                                if (tail2.isEmpty()) {
                                    continue;
                                }
                                Iterator iterator = tail2.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        continue nextPart;
                                    }
                                } while (!isAbbreviationOf(part, (String) iterator.next()));
                                return true;
                            }
                        }
                    }
                } else if (matchesLeadingAbbreviation(a, b) || matchesLeadingAbbreviation(b, a) || matchesAnyAlias(word1, b)
                        || matchesAnyAlias(word2b, a) || matchesConcatenatedTokens(a, b) || matchesConcatenatedTokens(b, a)) {
                    return true;
                }
            } else {
                // When one name has no words, the other must be a single word that is not a
                // category keyword. Then, if a has qualifiers, the names match only through a
                // shared qualifier that contains a digit; with no qualifiers the result is false.
                NameVariant present = word1 == null ? b : a;
                if (word1 != null || word2b != null) {
                    String single = (String) ListUtils.singleOrNull(present.words);
                    if (single == null || ChannelKeywords.categoryWords.contains(single)) {
                        return false;
                    }
                }
                List qualifiers = a.qualifiers;
                if (!qualifiers.isEmpty()) {
                    for (String flag : (List<String>) qualifiers) {
                        if (b.qualifiers.contains(flag)) {
                            for (int i1 = 0; i1 < flag.length(); i1++) {
                                if (Character.isDigit(flag.charAt(i1))) {
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A kind of 0 on b skips the kind check; any other kind that differs from a's caps the score
     * at 0.6. Two known, different countries cap it at 0.7 unless they are GB and IE.
     */
    public final double scorePair(NameVariant a, NameVariant b) {
        boolean sameKind;
        String c = a.country;
        String f = b.country;
        double score = computeSimilarity(a, b);
        int kind = b.kind;
        sameKind = false;
        if (kind != 0) {
            if (kind == a.kind) {
                sameKind = true;
            }

            if (!sameKind) {
                score = Math.min(score, 0.6d);
            }
        }
        if (c != null && f != null) {
            if (!c.equals(f)) {
                String[] country = new String[]{c, f};
                Set countrySet = CollectionUtils.toSet(country);
                if (!countryCodes.contains(countrySet)) {
                    score = Math.min(score, 0.7d);
                }
            }
        }
        return score;
    }

    /**
     * Returns 0.0 if either normalized name is empty, and 1.0 before any caps when the normalized
     * or compact forms are equal.
     */
    public final double computeSimilarity(NameVariant a, NameVariant b) {
        String compact1 = a.compact;
        List tokens1 = a.tokens;
        String compact2 = b.compact;
        List tokens2 = b.tokens;
        String cleanedName2 = b.normalized;
        String cleanedName1 = a.normalized;
        int length = cleanedName1.length();
        double tokenScore = 0.0;
        if (length == 0 || cleanedName2.length() == 0) {
            return 0.0;
        }
        boolean sameName = cleanedName1.equals(cleanedName2);
        double best = 1.0;
        if (!sameName && !compact1.equals(compact2)) {
            double nameScore = AppHelpersKt.similarityScore(cleanedName1, cleanedName2);
            if (tokens1.isEmpty() && tokens2.isEmpty()) {
                tokenScore = 1.0;
            } else if (!tokens1.isEmpty() && !tokens2.isEmpty()) {
                // Count the tokens shared by both sorted token lists
                List sorted1 = ListUtils.sorted(tokens1);
                List sorted2 = ListUtils.sorted(tokens2);
                int i = 0;
                int j = 0;
                int common = 0;
                // Merges the two sorted lists, counting equal entries once. For ["a","b","c"] and
                // ["b","c","d"], common is 2, so tokenScore is 4/6 ≈ 0.667. When both token lists
                // are empty, tokenScore is 1.0.
                while (i < sorted1.size() && j < sorted2.size()) {
                    int compareTo = ((String) sorted1.get(i)).compareTo((String) sorted2.get(j));
                    if (compareTo == 0) {
                        common++;
                        i++;
                    } else if (compareTo < 0) {
                        i++;
                        continue;
                    }
                    j++;
                }
                double doubled = common * 2.0;
                int size = tokens1.size();
                tokenScore = doubled / (tokens2.size() + size);
            }
            best = Math.max(nameScore, tokenScore);
        }

        List countries1 = a.qualifiers;
        List countries2 = b.qualifiers;
        // Differing qualifiers on both sides cap the score at 0.6; qualifiers on only one side cap
        // it at 0.9.
        if (!countries1.isEmpty() || !countries2.isEmpty()) {
            if (!countries1.isEmpty() && !countries2.isEmpty()) {
                if (!countries1.equals(countries2)) {
                    best = Math.min(best, 0.6);
                }
            } else {
                best = Math.min(best, 0.9);
            }
        }

        // A failed namesMatch caps the score at 0.5; a distinctive word on either side caps it at
        // 0.7.
        if (!cleanedName1.equals(cleanedName2) && !compact1.equals(compact2)) {
            if (!namesMatch(a, b)) {
                return Math.min(best, 0.5);
            }

            if (hasDistinctiveWord(tokens1, tokens2) || hasDistinctiveWord(tokens2, tokens1)) {
                return Math.min(best, 0.7);
            }
        }

        return best;
    }

    /** RecordMatcher's name score: scorePair, with its kind and country caps. */
    public final double similarity(NameVariant a, NameVariant b) {
        return scorePair(a, b);
    }

    /** RecordMatcher's name overlap: computeSimilarity (1.0 for the same name or compact form). */
    public final double overlap(NameVariant a, NameVariant b) {
        return computeSimilarity(a, b);
    }
}
