/*
 * Builds a RankedSuggestions search index from GuideChannel entries. build filters the channels
 * first, then turns each display name into one or two NameVariant entries kept in three parallel
 * lists: owner channel index, display name and variant. It then tokenizes every variant into word
 * and trigram tokens to form an inverted index with per-token weights. Finally it derives one
 * StationNameRules per filtered channel from that channel's short codes, and all of it goes into
 * one RankedSuggestions. Variant index i always refers to position i of the three lists, and rule
 * i to filtered channel i.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SearchIndexBuilder {
    /**
     * nameMatcher is only passed through to the result; nameNormalizer must be non-null and is
     * checked on the next line.
     */
    public static RankedSuggestions build(ArrayList arrayList, NameMatcher nameMatcher, NameNormalizer nameNormalizer) {
        nameNormalizer.getClass();
        // Every channel index recorded below, and every slot of stationNameRulesArr, refers to
        // this filtered list rather than to the input.
        ArrayList arrayListRemoveMatchedEntries = DecoderUtils.removeMatchedEntries(arrayList);
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        // Collects the mode-6 parse of every display name across all channels; the second pass
        // consults it when choosing between the two parses.
        HashSet hashSetBase = new HashSet();
        Iterator it = arrayListRemoveMatchedEntries.iterator();
        while (it.hasNext()) {
            Iterable iterable = ((GuideChannel) it.next()).displayNames;
            ArrayList arrayList7 = new ArrayList(AppUtils.sizeOrDefault(iterable, 10));
            for (String str : (Iterable<String>) iterable) {
                arrayList7.add(CoreHelpers.parseQualityString(6, str, null).value);
            }
            CollectionMutationKt.addAllTo(hashSetBase, arrayList7);
        }
        Iterator it2 = arrayListRemoveMatchedEntries.iterator();
        int i = 0;
        while (it2.hasNext()) {
            int i2 = i + 1;
            // i goes negative only after more than Integer.MAX_VALUE channels, and that overflow
            // is reported rather than wrapped.
            if (i < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            GuideChannel guideChannel = (GuideChannel) it2.next();
            // The country derived from the channel id is attached below to any variant that lacks
            // a suffix.
            String strCountryFromEmail = ChannelRegions.countryFromEmail(guideChannel.id);
            // Dedupes within one channel by "value|score", so a name at the same score is recorded
            // once per channel but may still repeat across channels.
            HashSet hashSet = new HashSet();
            for (String str2 : (List<String>) guideChannel.displayNames) {
                str2.getClass();
                NameVariant nameVariantParseQualityString = CoreHelpers.parseQualityString(6, str2, null);
                NameVariant nameVariantParseQualityString2 = CoreHelpers.parseQualityString(2, str2, null);
                String str3 = nameVariantParseQualityString2.value;
                // The mode-2 parse replaces the mode-6 parse only when its value differs and no
                // channel yields that value in mode 6; if mode 6 gives X and mode 2 gives Y, Y is
                // used only when Y is absent from hashSetBase.
                if (!str3.equals(nameVariantParseQualityString.value) && !hashSetBase.contains(str3)) {
                    nameVariantParseQualityString = nameVariantParseQualityString2;
                }
                String str4 = nameVariantParseQualityString.value;
                // Names whose chosen value is empty add nothing, not even a normalized form.
                if (str4.length() != 0) {
                    int i3 = nameVariantParseQualityString.score;
                    if (hashSet.add(new StringBuilder(str4).append("|").append(i3).toString())) {
                        // A variant without a suffix takes the channel's country as its suffix
                        // through NameVariant.copy, and only when a country was found.
                        if (nameVariantParseQualityString.suffix == null && strCountryFromEmail != null) {
                            nameVariantParseQualityString = NameVariant.copy(nameVariantParseQualityString, null, strCountryFromEmail, 13);
                        }
                        // The three lists are appended together, so they always stay the same
                        // length and index-aligned.
                        arrayList4.add(Integer.valueOf(i));
                        arrayList5.add(str2);
                        arrayList6.add(nameVariantParseQualityString);
                        NameVariant nameVariantNormalize = nameNormalizer.normalize(nameVariantParseQualityString);
                        String str5 = nameVariantNormalize.value;
                        // A normalized form adds a second entry only when normalize returns a
                        // different object and its "value|score" is new for this channel. Its
                        // display name is the alias registered for the normalized value if there
                        // is one, otherwise the original name.
                        if (nameVariantNormalize != nameVariantParseQualityString) {
                            int i4 = nameVariantNormalize.score;
                            if (hashSet.add(new StringBuilder(str5).append("|").append(i4).toString())) {
                                arrayList4.add(Integer.valueOf(i));
                                String str6 = (String) nameNormalizer.aliases.get(str5);
                                if (str6 != null) {
                                    str2 = str6;
                                }
                                arrayList5.add(str2);
                                arrayList6.add(nameVariantNormalize);
                            }
                        }
                    }
                }
            }
            i = i2;
        }
        // Token -> position in the postings list; each posting holds the variant indices containing that token.
        HashMap map = new HashMap();
        ArrayList arrayList8 = new ArrayList();
        Iterator it4 = arrayList6.iterator();
        int i5 = 0;
        while (it4.hasNext()) {
            int i6 = i5 + 1;
            if (i5 < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            NameVariant nameVariant2 = (NameVariant) it4.next();
            RankedSuggestions.Companion.getClass();
            // tokenize returns a set, so a variant index appears at most once in each posting, and
            // postings grow in ascending variant order.
            Iterator it5 = tokenize(nameVariant2.value).iterator();
            while (it5.hasNext()) {
                String str7 = (String) it5.next();
                Object obj = map.get(str7);
                if (obj == null) {
                    arrayList8.add(new ArrayList());
                    // A new token takes the next free slot, so slot numbers follow the order in
                    // which tokens are first seen.
                    obj = Integer.valueOf(arrayList8.size() - 1);
                    map.put(str7, obj);
                }
                ((ArrayList) arrayList8.get(((Number) obj).intValue())).add(Integer.valueOf(i5));
            }
            i5 = i6;
        }
        int size = arrayList8.size();
        int[][] postings = new int[size][];
        for (int i7 = 0; i7 < size; i7++) {
            Object obj2 = arrayList8.get(i7);
            obj2.getClass();
            // Each posting becomes an int array of variant indices, indexed by the slot number
            // stored in map.
            postings[i7] = ListUtils.toIntArray((Collection) obj2);
        }
        // Rarer tokens weigh more; whole-word tokens get an extra boost.
        double[] dArr = new double[arrayList8.size()];
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str8 = (String) entry.getKey();
            int iIntValue = ((Number) entry.getValue()).intValue();
            // Every posting holds at least one entry, so the divisor is never zero; a token found
            // in 4 variants weighs 1/sqrt(4) = 0.5, or 0.75 if it is a "#" word token.
            double length = 1.0d / Math.sqrt(postings[iIntValue].length);
            if (StringMatcher.startsWith(str8, "#", false)) {
                length *= 1.5d;
            }
            dArr[iIntValue] = length;
        }
        StationNameRules.Companion.getClass();
        // Pools every trimmed display name that matches shortCodePattern across all filtered
        // channels; the G-prefix check below looks codes up here.
        HashSet hashSet2 = new HashSet();
        Iterator it6 = arrayListRemoveMatchedEntries.iterator();
        while (it6.hasNext()) {
            Iterable iterable2 = ((GuideChannel) it6.next()).displayNames;
            ArrayList arrayList14 = new ArrayList(AppUtils.sizeOrDefault(iterable2, 10));
            for (String str9 : (Iterable<String>) iterable2) {
                arrayList14.add(StringUtils.trim(str9).toString());
            }
            ArrayList arrayList15 = new ArrayList();
            for (Object next : arrayList14) {
                if (StationNameRules.shortCodePattern.matches((String) next)) {
                    arrayList15.add(next);
                }
            }
            CollectionMutationKt.addAllTo(hashSet2, arrayList15);
        }
        int size2 = arrayListRemoveMatchedEntries.size();
        StationNameRules[] stationNameRulesArr = new StationNameRules[size2];
        // One rules object is built per filtered channel in list order, recomputing that channel's
        // trimmed short codes.
        for (int i8 = 0; i8 < size2; i8++) {
            StationNameRulesCompanion stationNameRulesCompanion = StationNameRules.Companion;
            Iterable iterable3 = ((GuideChannel) arrayListRemoveMatchedEntries.get(i8)).displayNames;
            stationNameRulesCompanion.getClass();
            ArrayList arrayList16 = new ArrayList(AppUtils.sizeOrDefault(iterable3, 10));
            for (String str10 : (Iterable<String>) iterable3) {
                arrayList16.add(StringUtils.trim(str10).toString());
            }
            ArrayList arrayList17 = new ArrayList();
            for (Object next2 : arrayList16) {
                if (StationNameRules.shortCodePattern.matches((String) next2)) {
                    arrayList17.add(next2);
                }
            }
            // A "G"-prefixed code counts when it is also known without its one- or two-character prefix.
            boolean z = false;
            prefixSearch:
            for (Object obj3 : arrayList17) {
                String str11 = (String) obj3;
                if (StringMatcher.startsWith(str11, "G", false)) {
                    // For example, "GABC" is tried as the two shorter forms; a candidate needs at
                    // least two characters, must differ from the code itself, and must be a short
                    // code of some channel.
                    List list = AppUtils.listOf(new String[]{StringUtils.dropPrefix(str11, 1), StringUtils.dropPrefix(str11, 2)});
                    for (String str12 : (List<String>) list) {
                        if (str12.length() >= 2 && !str12.equals(str11) && hashSet2.contains(str12)) {
                            z = true;
                            break prefixSearch;
                        }
                    }
                }
            }
            // First code whose suffix matches a known country code yields that country.
            String str13 = null;
            for (Object obj4 : arrayList17) {
                String str14 = (String) obj4;
                kotlin.Pair pair2 = null;
                Iterator it11 = StationNameRules.COUNTRY_CODES.iterator();
                while (it11.hasNext()) {
                    kotlin.Pair pair22 = (kotlin.Pair) it11.next();
                    // The code must be at least two characters longer than the country suffix, so
                    // a 2-character suffix matches only codes of length 4 or more; the first pair
                    // in COUNTRY_CODES order wins.
                    if (str14.length() > ((String) pair22.getFirst()).length() + 1 && StringMatcher.endsWith(str14, (String) pair22.getFirst(), false)) {
                        pair2 = pair22;
                        break;
                    }
                }
                str13 = pair2 != null ? (String) pair2.getSecond() : null;
                if (str13 != null) {
                    break;
                }
            }
            // Display names are lowercased but not trimmed here, and only markerNamePatterns reads
            // them.
            ArrayList arrayList18 = new ArrayList(AppUtils.sizeOrDefault(iterable3, 10));
            for (String str15 : (Iterable<String>) iterable3) {
                String strToLowerCase = str15.toLowerCase(Locale.ROOT);
                strToLowerCase.getClass();
                arrayList18.add(strToLowerCase);
            }
            boolean z2 = z;
            // The flag starts from the G-prefix result; if that is false, any short code matching
            // markerCodePattern sets it, and failing that any lowercased name matching a marker
            // name pattern does. Each check stops at its first hit.
            if (!z2) {
                for (Object obj5 : arrayList17) {
                    if (StationNameRules.markerCodePattern.matches((String) obj5)) {
                        z2 = true;
                        break;
                    }
                }
            }
            if (!z2) {
                nameSearch:
                for (Object obj6 : arrayList18) {
                    String str16 = (String) obj6;
                    ArrayList markerNamePatterns = StationNameRules.markerNamePatterns;
                    if (!markerNamePatterns.isEmpty()) {
                        for (Object obj7 : markerNamePatterns) {
                            if (((kotlin.text.Regex) obj7).containsMatchIn(str16)) {
                                z2 = true;
                                break nameSearch;
                            }
                        }
                    }
                }
            }
            ArrayList arrayList19 = new ArrayList(AppUtils.sizeOrDefault(arrayList17, 10));
            for (Object obj8 : arrayList17) {
                String strToLowerCase2 = ((String) obj8).toLowerCase(Locale.ROOT);
                strToLowerCase2.getClass();
                arrayList19.add(strToLowerCase2);
            }
            // The country may be null when no code ends in a known suffix, and the short codes are
            // stored lowercased as a set.
            stationNameRulesArr[i8] = new StationNameRules(str13, z2, ListUtils.toSet(arrayList19));
        }
        return new RankedSuggestions(arrayListRemoveMatchedEntries, stationNameRulesArr, ListUtils.toIntArray(arrayList4), arrayList5, arrayList6, map, postings, dArr, nameMatcher);
    }

    // Words become "#"-prefixed tokens; the space-padded text also yields all 3-character grams.
    public static LinkedHashSet tokenize(String str) {
        // Keeps first-seen order and drops duplicates; "ab" yields "#ab", then " ab" and "ab "
        // from the padded " ab ".
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = StringUtils.split(str, new char[]{' '}, 0, 6).iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            // Consecutive spaces produce empty pieces, and these are skipped so no bare "#" token
            // is made.
            if (str2.length() > 0) {
                linkedHashSet.add("#".concat(str2));
            }
        }
        String strJoin = ExceptionUtils.join(" ", str, " ");
        // Padding means a one-character string still yields one trigram, while an empty string
        // pads to two characters and yields none.
        for (int i = 0; i <= strJoin.length() - 3; i++) {
            linkedHashSet.add(strJoin.substring(i, i + 3));
        }
        return linkedHashSet;
    }
}
