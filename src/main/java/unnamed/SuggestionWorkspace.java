/*
 * Builds the per-channel suggestion view for a channel-matching screen. It starts from the sources
 * list, the match entries in matchesByKey and several per-key lookup maps. buildItems is the
 * centre. It turns each SourceEntry into a SuggestionRow carrying its match summary, any proposed
 * program, its status and its sort group, then sorts the rows and caches them in cachedItems.
 * buildGroups, countByStatus, collectEvents and tallyConfidence all read that cached list.
 * pickBestName keeps its own cache of one provider id per category. relevantFor and resolveKey
 * decide which candidates apply to a source and which key they use for lookups. feedSuggestions,
 * matchOverrides and hiddenKeys are mutable, but the cached results are never rebuilt by this
 * class, so their values should be in place before the first call that builds a cache.
 */
package unnamed;

import com.tordavex.core.data.workspace.FeedSuggestion;
import com.tordavex.core.data.workspace.StoredSuggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SuggestionWorkspace {
    private static final SuggestionCompanion Companion = new SuggestionCompanion();
    /**
     * Scanned in order by relevantFor. A candidate whose sourceId is null counts as relevant to
     * every source.
     */
    public final List<Candidate> candidates;
    public final Map<String, String> channelNames;
    public final ChannelLookup channelLookup;
    public final List<SourceEntry> sources;
    /**
     * Match entries are looked up by key in two ways: through MatchResolver.findBestCandidate for
     * a whole source, and directly by a channel key (collectSuggestions) or by a resolved key
     * (buildItems).
     */
    public final Map<String, EpgMatchEntity> matchesByKey;
    /**
     * The outer key is a provider id or a candidate id, depending on the caller. The inner map
     * goes from channel id to a display name.
     */
    public final Map<String, Map<String, String>> localizedNames;
    /**
     * Keyed by individual source keys. rankFor takes the smallest rank among a source's keys.
     */
    public final Map<String, Integer> favouriteRanks;
    /**
     * Keyed by individual source keys. rankFor takes the largest time among a source's keys.
     */
    public final Map<String, Long> recentTimes;
    /**
     * Unlike the two maps above, this one is keyed by channel category.
     */
    public final Map<String, Integer> openedCounts;
    /**
     * Holds category keys. A hidden category makes collectSuggestions return an empty list and
     * sets the hidden flag of its ChannelGroup. The set is also passed to resolveMatchState.
     */
    public Set<String> hiddenKeys;
    /**
     * The outer key is a candidate id (collectSuggestions and the candidate loop in buildItems) or
     * a provider id (the best-candidate lookup in buildItems). The inner key is a resolved source
     * key.
     */
    public Map<String, Map<String, StoredSuggestion>> storedSuggestions;
    public final Map<String, Map<String, CachedProposals>> extraHints;
    /**
     * A raw map whose outer key is a candidate id and whose inner key is a resolved source key,
     * with FeedSuggestion values. It is read in both collectSuggestions and buildItems.
     */
    public Map feedSuggestions;
    /**
     * Keyed by source key, with Interval values. buildItems only applies an override when the
     * source's best match status is CONFIRMED.
     */
    public Map matchOverrides;
    /**
     * Lazily built by pickBestName and then reused. Nothing here resets it.
     */
    public StringIndexBuilder bestNames;
    /**
     * Lazily built by buildItems and then reused. Nothing here resets it, so later changes to the
     * inputs do not show until this is set back to null.
     */
    public ArrayList cachedItems;

    public SuggestionWorkspace(List<Candidate> list, Map<String, String> map, ChannelLookup channelLookup, List<SourceEntry> list2, Map<String, EpgMatchEntity> map2, Map<String, Map<String, String>> map3, Map<String, Integer> map4, Map<String, Long> map5, Map<String, Integer> map6, Set<String> set, Map<String, Map<String, StoredSuggestion>> map7, HashMap<String, Map<String, CachedProposals>> map8) {
        this.candidates = list;
        this.channelNames = map;
        this.channelLookup = channelLookup;
        this.sources = list2;
        this.matchesByKey = map2;
        this.localizedNames = map3;
        this.favouriteRanks = map4;
        this.recentTimes = map5;
        this.openedCounts = map6;
        this.hiddenKeys = set;
        this.storedSuggestions = map7;
        this.extraHints = map8;
        // Both maps start as the shared empty map, so every lookup returns null until a caller
        // assigns real maps.
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        this.matchOverrides = emptyMap;
        this.feedSuggestions = emptyMap;
    }

    /**
     * Picks the source key a candidate should use. It is the first key whose part before '|'
     * equals the candidate's sourceId, falling back to the channel's own key. For example, keys
     * ["a|1", "b|7"] with sourceId "b" give "b|7", while sourceId "c" or null gives channel.key.
     */
    public static String resolveKey(SourceEntry sourceEntry, Candidate candidate) {
        MatchCandidate feedLinkEntry = sourceEntry.channel;
        String str = candidate.sourceId;
        if (str != null) {
            Iterator it = sourceEntry.keys.iterator();
            Object next = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next2 = it.next();
                // Only the first matching key is used. If several keys share the same prefix, the
                // later ones are ignored.
                if (StringUtils.substringBefore('|', (String) next2).equals(str)) {
                    next = next2;
                    break;
                }
            }
            String str2 = (String) next;
            if (str2 != null) {
                return str2;
            }
        }
        return feedLinkEntry.key;
    }

    /**
     * Returns the channels that could still be proposed for one candidate within category str. A
     * source contributes a channel only if it passes every check in the labelled block. Any check
     * that fails falls through to the reset below, so no channel is added for that source.
     */
    public final List collectSuggestions(String str, Candidate candidate) {
        // A hidden category short-circuits before any source is looked at.
        if (this.hiddenKeys.contains(str)) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = this.sources.iterator();
        while (it.hasNext()) {
            SourceEntry sourceEntry = (SourceEntry) it.next();
            MatchCandidate found;
            // A channel is only kept while nothing has suggested or matched it yet.
            keep:
            {
                // The source must belong to the requested category, and the candidate must be
                // among the candidates relevant to its keys.
                if (sourceEntry.channel.category.equals(str) && relevantFor(sourceEntry).contains(candidate)) {
                    Map<String, EpgMatchEntity> map = this.matchesByKey;
                    EpgMatchEntity co = MatchResolver.findBestCandidate(sourceEntry, map);
                    String str3 = co != null ? co.status : null;
                    MatchStatus a = StatusParser.parse(str3);
                    // Sources whose best match is already resolved, or is AUTO, are skipped. Only
                    // open matches take suggestions.
                    if (!a.isResolved()) {
                        MatchStatus matchStatus = MatchStatus.AUTO;
                        if (a != matchStatus) {
                            // The channel is looked up under the candidate's resolved key. When no
                            // key matches the candidate's sourceId, that is the source's own
                            // channel key.
                            found = this.channelLookup.find(resolveKey(sourceEntry, candidate));
                            if (found != null) {
                                String str4 = found.key;
                                ArrayList relevant = relevantFor(sourceEntry);
                                // Becomes true as soon as any relevant candidate has either a
                                // stored suggestion with a channel id or a feed suggestion for its
                                // resolved key.
                                boolean z = false;
                                if (!relevant.isEmpty()) {
                                    Iterator it3 = relevant.iterator();
                                    while (it3.hasNext()) {
                                        Candidate candidate2 = (Candidate) it3.next();
                                        Map map2 = this.storedSuggestions.get(candidate2.id);
                                        String str5 = null;
                                        StoredSuggestion storedSuggestion = map2 != null ? (StoredSuggestion) map2.get(resolveKey(sourceEntry, candidate2)) : null;
                                        if (storedSuggestion != null) {
                                            str5 = storedSuggestion.channelId;
                                        }
                                        // A stored suggestion with a null channelId does not
                                        // count. In that case the feed suggestion map decides, and
                                        // if both are missing the loop moves on to the next
                                        // candidate.
                                        if (str5 == null) {
                                            Map map3 = (Map) this.feedSuggestions.get(candidate2.id);
                                            if ((map3 != null ? (FeedSuggestion) map3.get(resolveKey(sourceEntry, candidate2)) : null) == null) {
                                                continue;
                                            }
                                        }
                                        z = true;
                                        break;
                                    }
                                }
                                // A found channel that carries an event is never kept.
                                if (found.event == null) {
                                    EpgMatchEntity target = map.get(str4);
                                    String str6 = target != null ? target.status : null;
                                    MatchStatus a2 = StatusParser.parse(str6);
                                    // The found channel's own match, looked up directly by its
                                    // key, must also be open: not resolved and not AUTO.
                                    if (!a2.isResolved() && a2 != matchStatus) {
                                        Map map4 = this.storedSuggestions.get(candidate.id);
                                        StoredSuggestion storedSuggestion2 = map4 != null ? (StoredSuggestion) map4.get(str4) : null;
                                        // Leaving the block here skips the reset, so found is
                                        // added to the result. This happens only when this
                                        // candidate has no stored suggestion for the channel and
                                        // no relevant candidate has any suggestion.
                                        if (storedSuggestion2 == null && !z) {
                                            break keep;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached by every path that failed a check, so that source adds nothing.
                found = null;
            }
            if (found != null) {
                arrayList.add(found);
            }
        }
        return arrayList;
    }

    /**
     * Buckets the cached rows by category, keeping the categories in the order they first appear.
     * It then folds each bucket into one ChannelGroup of counts. Every count below walks the same
     * bucket again, and each counter stops the call through throwCountOverflow if it wraps past
     * Integer.MAX_VALUE.
     */
    public final ArrayList buildGroups() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = buildItems().iterator();
        while (it.hasNext()) {
            SuggestionRow suggestionRow = (SuggestionRow) it.next();
            String str = suggestionRow.category;
            Object obj = linkedHashMap.get(str);
            if (obj == null) {
                obj = MapHelpers.putNewList(linkedHashMap, str);
            }
            ((Collection) obj).add(suggestionRow);
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Object entryObject : linkedHashMap.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            String str2 = (String) entry.getKey();
            List list = (List) entry.getValue();
            // A bucket always holds at least one row, so first never sees an empty list. The first
            // row alone decides the group name and the sort group.
            SuggestionRow suggestionRow2 = (SuggestionRow) CollectionUtils.first(list);
            String str3 = suggestionRow2.groupName;
            if (str3 == null) {
                str3 = "";
            }
            int size = list.size();
            // Counts rows waiting on the user. For example, statuses [NEEDS_YOU, MATCHED,
            // NEEDS_YOU] give 2.
            EventType channelStatus = EventType.NEEDS_YOU;
            int i;
            if (list.isEmpty()) {
                i = 0;
            } else {
                Iterator it2 = list.iterator();
                i = 0;
                while (it2.hasNext()) {
                    if (((SuggestionRow) it2.next()).status == channelStatus && (i = i + 1) < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
            boolean contains = this.hiddenKeys.contains(str2);
            SortGroup sortGroup = ((SuggestionRow) CollectionUtils.first(list)).sortGroup;
            int i2;
            if (list.isEmpty()) {
                i2 = 0;
            } else {
                Iterator it3 = list.iterator();
                i2 = 0;
                while (it3.hasNext()) {
                    // A separate count, taken from AppHelpers2.needsAttention, that can differ
                    // from the NEEDS_YOU count above.
                    if (AppHelpers2.needsAttention((SuggestionRow) it3.next()) && (i2 = i2 + 1) < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it4 = list.iterator();
            while (it4.hasNext()) {
                MatchConfidence l = AppHelpers2.confidenceOf((SuggestionRow) it4.next());
                if (l != null) {
                    arrayList2.add(l);
                }
            }
            // Rows with no confidence are dropped before counting, so the counts in this map can
            // add up to less than size.
            Map map = GroupingCounts.eachCount(new CategoryKeySelector(arrayList2, (byte) 7));
            int i3;
            if (list.isEmpty()) {
                i3 = 0;
            } else {
                Iterator it5 = list.iterator();
                i3 = 0;
                while (it5.hasNext()) {
                    SuggestionRow suggestionRow3 = (SuggestionRow) it5.next();
                    if (suggestionRow3.status == channelStatus) {
                        GuideOption programInfo = suggestionRow3.program;
                        // Counts NEEDS_YOU rows that already carry a proposed program with a
                        // channel id.
                        if ((programInfo != null ? programInfo.channelId : null) != null && (i3 = i3 + 1) < 0) {
                            ListFactory.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            int i4;
            if (list.isEmpty()) {
                i4 = 0;
            } else {
                Iterator it6 = list.iterator();
                i4 = 0;
                while (it6.hasNext()) {
                    SuggestionRow suggestionRow4 = (SuggestionRow) it6.next();
                    if (suggestionRow4.status == channelStatus) {
                        GuideOption programInfo2 = suggestionRow4.program;
                        // A subset of the count above, limited to programs whose origin is a
                        // ModelCount.
                        if ((programInfo2 == null || programInfo2.channelId == null || !(programInfo2.origin instanceof ModelCount)) ? false : true) {
                            i4++;
                            if (i4 < 0) {
                                ListFactory.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
            }
            Map map2 = GroupingCounts.eachCount(new RowGrouping(list));
            ArrayList arrayList3 = new ArrayList();
            Iterator it7 = list.iterator();
            while (it7.hasNext()) {
                // Only each row's first lane is counted. Rows with no lanes add nothing.
                String lane = (String) CollectionUtils.firstOrNull(((SuggestionRow) it7.next()).lanes);
                if (lane != null) {
                    arrayList3.add(lane);
                }
            }
            // The lane counts are sorted with the comparator and only the keys are kept, so the
            // group gets a list of distinct lane names.
            Iterable iterable = CollectionUtils.sortedWith((Iterable) GroupingCounts.eachCount(new CategoryKeySelector(arrayList3, (byte) 8)).entrySet(), new SortComparator((byte) 4));
            ArrayList arrayList4 = new ArrayList(ListFactory.collectionSizeOrDefault(iterable, 10));
            for (Object laneEntry : iterable) {
                arrayList4.add((String) ((Map.Entry) laneEntry).getKey());
            }
            arrayList.add(new ChannelGroup(str2, str3, size, i, contains, sortGroup, i2, i3, map, i4, arrayList4, map2));
        }
        return arrayList;
    }

    /**
     * Counts the cached rows for each status in ChannelStatus.ALL, in that order. A status with no
     * rows is still present with 0.
     */
    public final LinkedHashMap countByStatus() {
        List items = buildItems();
        List entries = java.util.Arrays.asList(EventType.values());
        int capacity = MapSizing.mapCapacity(ListFactory.collectionSizeOrDefault(entries, 10));
        // The capacity has a floor of 16, so a short status list still gets the default table
        // size.
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            EventType status = (EventType) next;
            int count = 0;
            if (!items.isEmpty()) {
                for (Object row : items) {
                    if (((SuggestionRow) row).status == status && ++count < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
            map.put(next, count);
        }
        return map;
    }

    /**
     * Counts the events of rows whose status is EVENTS. Rows with a null event are left out of the
     * counts.
     */
    public final Map collectEvents() {
        List items = buildItems();
        ArrayList matchedItems = new ArrayList();
        for (Object row : items) {
            if (((SuggestionRow) row).status == EventType.EVENTS) {
                matchedItems.add(row);
            }
        }
        ArrayList events = new ArrayList();
        for (Object row : matchedItems) {
            EventKind event = ((SuggestionRow) row).event;
            if (event != null) {
                events.add(event);
            }
        }
        return GroupingCounts.eachCount(new EventGrouping(events, (byte) 7));
    }

    /**
     * Tallies, for each guide key, how many rows are firm hits and how many are guesses. A missing
     * guide key is counted under "".
     */
    public final LinkedHashMap tallyConfidence() {
        HashMap highCounter = new HashMap();
        HashMap maybeCounter = new HashMap();
        for (Object item : buildItems()) {
            SuggestionRow q0 = (SuggestionRow) item;
            MatchConfidence confidence = AppHelpers2.confidenceOf(q0);
            String key = "";
            // A row is a firm hit when its status is MATCHED or its confidence is LIKELY, and is
            // then counted under match.guideKey. Otherwise only GUESS rows are counted, under
            // their program's guide key. Any other confidence is ignored.
            if (q0.status != EventType.MATCHED && confidence != MatchConfidence.LIKELY) {
                if (confidence == MatchConfidence.GUESS) {
                    GuideOption programInfo = q0.program;
                    if (programInfo != null) {
                        String guideKey = programInfo.guideId;
                        if (guideKey != null) {
                            key = guideKey;
                        }
                    }
                    Integer count = (Integer) maybeCounter.get(key);
                    maybeCounter.put(key, (count != null ? count : 0) + 1);
                }
                continue;
            }
            String a = q0.match.guideKey;
            if (a != null) {
                key = a;
            }
            Integer count = (Integer) highCounter.get(key);
            highCounter.put(key, (count != null ? count : 0) + 1);
        }
        // Every guide key seen in either counter gets an entry, with 0 filling the side that lacks
        // it. For example, one MATCHED row and one GUESS row both keyed "g1" give HitPair(1, 1).
        Iterable allGuides = SetOps.union(highCounter.keySet(), (Iterable) maybeCounter.keySet());
        int capacity = MapSizing.mapCapacity(ListFactory.collectionSizeOrDefault(allGuides, 10));
        LinkedHashMap lhVar = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object guide : allGuides) {
            String id = (String) guide;
            Integer high = (Integer) highCounter.get(id);
            Integer maybe = (Integer) maybeCounter.get(id);
            lhVar.put(guide, new HitPair(high != null ? high.intValue() : 0, maybe != null ? maybe.intValue() : 0));
        }
        return lhVar;
    }

    /**
     * Filters candidates down to those a source applies to, keeping the order of candidates. The
     * set holds the part before '|' of each source key. For keys ["a|1", "b|2"], a candidate with
     * sourceId "b" is kept and one with "c" is dropped.
     */
    public final ArrayList relevantFor(SourceEntry sourceEntry) {
        List<String> list = sourceEntry.keys;
        HashSet hashSet = new HashSet();
        for (String str : list) {
            hashSet.add(StringUtils.substringBefore('|', str));
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = this.candidates.iterator();
        while (true) {
            while (true) {
                if (!it.hasNext()) {
                    return arrayList;
                }
                Object next = it.next();
                String str2 = ((Candidate) next).sourceId;
                // A candidate with no sourceId is always kept.
                if (str2 != null) {
                    if (hashSet.contains(str2)) {
                        arrayList.add(next);
                    }
                } else {
                    arrayList.add(next);
                }
            }
        }
    }

    /**
     * Returns the provider id most often used by confirmed or auto matches in category str, or
     * whatever the index returns for a category that has none. The whole index is built once on
     * the first call.
     */
    public final String pickBestName(String str) {
        StringIndexBuilder stringIndexBuilder = this.bestNames;
        if (stringIndexBuilder == null) {
            StringIndexBuilder builder = new StringIndexBuilder();
            HashMap hashMap = new HashMap();
            Iterator<SourceEntry> it = this.sources.iterator();
            while (it.hasNext()) {
                SourceEntry next = it.next();
                EpgMatchEntity co = MatchResolver.findBestCandidate(next, this.matchesByKey);
                if (co == null) {
                    continue;
                }
                String providerId = co.providerId;
                if (providerId == null) {
                    continue;
                }
                MatchStatus a = StatusParser.parse(co.status);
                // A match counts only if it has a channel id and its status is CONFIRMED or AUTO.
                // Entries without a provider id have already been skipped above.
                if (co.epgChannelId != null && (a == MatchStatus.CONFIRMED || a == MatchStatus.AUTO)) {
                    String str3 = next.channel.category;
                    Object obj = hashMap.get(str3);
                    if (obj == null) {
                        obj = new HashMap();
                        hashMap.put(str3, obj);
                    }
                    HashMap hashMap2 = (HashMap) obj;
                    Integer count = (Integer) hashMap2.get(providerId);
                    hashMap2.put(providerId, (count != null ? count : 0) + 1);
                }
            }
            Iterator it2 = hashMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                String str4 = (String) entry.getKey();
                Iterator it3 = ((HashMap) entry.getValue()).entrySet().iterator();
                Object next2 = null;
                // A category only exists in the map once a provider has been counted for it, so
                // its inner map is never empty here.
                if (!it3.hasNext()) {
                    it3 = null;
                }
                if (it3 != null) {
                    next2 = it3.next();
                    if (it3.hasNext()) {
                        int intValue = ((Number) ((Map.Entry) next2).getValue()).intValue();
                        do {
                            Object next3 = it3.next();
                            int intValue2 = ((Number) ((Map.Entry) next3).getValue()).intValue();
                            // The comparison is strict, so on a tie the entry met first in HashMap
                            // iteration order wins, and that order is not specified. For counts
                            // p1=2 and p2=1, p1 is chosen.
                            if (intValue < intValue2) {
                                next2 = next3;
                                intValue = intValue2;
                            }
                        } while (it3.hasNext());
                    }
                }
                Map.Entry entry2 = (Map.Entry) next2;
                if (entry2 != null) {
                    builder.put(str4, entry2.getKey());
                }
            }
            stringIndexBuilder = builder.build();
            this.bestNames = stringIndexBuilder;
        }
        return (String) stringIndexBuilder.get(str);
    }

    /**
     * Returns a numeric rank for a source within the given sort group. Cases 0 and 1 read the
     * per-key maps, case 2 reads the category map, and case 3 gives every source 0.
     */
    public final long rankFor(SourceEntry sourceEntry, SortGroup sortGroup) {
        int i = 0;
        switch (sortGroup.ordinal()) {
            case 0:
                List<String> list = sourceEntry.keys;
                ArrayList arrayList = new ArrayList();
                for (String str : list) {
                    Integer num = this.favouriteRanks.get(str);
                    if (num != null) {
                        arrayList.add(num);
                    }
                }
                // Uses the smallest favourite rank among the source's keys, or 0 if none of its
                // keys has a rank.
                Integer num2 = (Integer) CollectionUtils.minOrNull(arrayList);
                if (num2 != null) {
                    i = num2.intValue();
                }
                return i;
            case 1:
                List<String> list2 = sourceEntry.keys;
                ArrayList arrayList2 = new ArrayList();
                for (String str2 : list2) {
                    Long l = this.recentTimes.get(str2);
                    if (l != null) {
                        arrayList2.add(l);
                    }
                }
                // The latest time is negated, so a newer time gives a smaller value. Times 100 and
                // 250 give -250, and no times give 0.
                Long l2 = (Long) CollectionUtils.maxOrNull(arrayList2);
                return -(l2 != null ? l2.longValue() : 0L);
            case 2:
                Integer num3 = this.openedCounts.get(sourceEntry.channel.category);
                if (num3 != null) {
                    i = num3.intValue();
                }
                // The open count is negated the same way, so a count of 3 gives -3.
                return -(long) i;
            case 3:
                return 0L;
            default:
                Lifecycle.fail();
                return 0L;
        }
    }

    /**
     * Linear scan over sources that returns the first one whose channel key equals str, or null
     * when none does.
     */
    public final SourceEntry findByName(String str) {
        Iterator<SourceEntry> it = this.sources.iterator();
        while (it.hasNext()) {
            SourceEntry next = it.next();
            if (next.channel.key.equals(str)) {
                return next;
            }
        }
        return null;
    }

    /**
     * Builds one SuggestionRow per source, sorts them and caches the result. Every later call
     * returns the same list until cachedItems is cleared. pickBestName is called inside, so its
     * cache is also filled as a side effect.
     */
    public final List buildItems() {
        ArrayList cached = this.cachedItems;
        if (cached == null) {
            List<SourceEntry> sourceList = this.sources;
            ArrayList pairs = new ArrayList(ListFactory.collectionSizeOrDefault(sourceList, 10));
            for (SourceEntry s1 : sourceList) {
                MatchCandidate feedLinkEntry = s1.channel;
                List list3 = s1.keys;
                Map<String, EpgMatchEntity> feedSuggestion = this.matchesByKey;
                EpgMatchEntity bestCandidate = MatchResolver.findBestCandidate(s1, feedSuggestion);
                String firstId = bestCandidate != null ? bestCandidate.status : null;
                MatchStatus status1 = StatusParser.parse(firstId);
                Iterator it2 = list3.iterator();
                Interval matchOverride;
                // Stops at the first source key that has an entry in matchOverrides. If none has
                // one, matchOverride ends up null.
                do {
                    if (!it2.hasNext()) {
                        matchOverride = null;
                        break;
                    }
                    String overrideKey = (String) it2.next();
                    matchOverride = (Interval) this.matchOverrides.get(overrideKey);
                } while (matchOverride == null);
                // An override only counts when the best match is CONFIRMED. Otherwise it is
                // dropped, and the row also loses its open flag.
                if (matchOverride == null || status1 != MatchStatus.CONFIRMED) {
                    matchOverride = null;
                }
                EventType channelStatus = MatchResolver.resolveMatchState(feedLinkEntry, bestCandidate, this.hiddenKeys, matchOverride != null);
                String category = feedLinkEntry.category;
                String key = feedLinkEntry.key;
                LineupInfo info = feedLinkEntry.info;
                GuideOrigin origin = NameMatch.INSTANCE;
                Map<String, Map<String, String>> names = this.localizedNames;
                GuideOption vodParser$t3;
                // A program built from an override takes origin while it still holds PlainOrigin,
                // because origin is only reassigned further down.
                if (matchOverride != null) {
                    String channelId = matchOverride.channelId;
                    Map overrideNames = names.get(matchOverride.providerId);
                    String str7 = overrideNames != null ? (String) overrideNames.get(matchOverride.channelId) : null;
                    int lengthSeconds = matchOverride.lengthSeconds;
                    // Integer division truncates the length: 150 seconds becomes 2 minutes.
                    int minutes = lengthSeconds / 60;
                    String providerId = matchOverride.providerId;
                    int start = matchOverride.start;
                    int end = matchOverride.end;
                    GuideAgreement timeSlot = new GuideAgreement(start, end);
                    vodParser$t3 = new GuideOption(channelId, str7, minutes, origin, 0, 0, null, providerId, timeSlot, null, 2544);
                } else if (!status1.isResolved() && status1 != MatchStatus.AUTO) {
                    ArrayList relevantCandidates = relevantFor(s1);
                    ArrayList arrayList3 = new ArrayList(ListFactory.collectionSizeOrDefault(relevantCandidates, 10));
                    for (Object obj2 : relevantCandidates) {
                        Candidate candidate = (Candidate) obj2;
                        String str8 = candidate.id;
                        String resolveKey = resolveKey(s1, candidate);
                        String str9 = candidate.id;
                        EpgMatchEntity feedSuggestionEntry = feedSuggestion.get(resolveKey);
                        Map map2 = this.storedSuggestions.get(str9);
                        StoredSuggestion storedSuggestion = map2 != null ? (StoredSuggestion) map2.get(resolveKey) : null;
                        Map map3 = this.extraHints.get(str9);
                        CachedProposals cachedProposals = map3 != null ? (CachedProposals) map3.get(resolveKey) : null;
                        Map str10 = names.get(str9);
                        if (str10 == null) {
                            str10 = EmptyMap.INSTANCE;
                        }
                        Map map4 = (Map) this.feedSuggestions.get(str9);
                        FeedSuggestion feedSuggestion1 = map4 != null ? (FeedSuggestion) map4.get(resolveKey) : null;
                        SuggestionState state = StateFactory.buildSuggestionItems(resolveKey, str9, feedSuggestionEntry, storedSuggestion, cachedProposals, EmptyList.INSTANCE, str10, feedSuggestion1);
                        arrayList3.add(new kotlin.Pair(str8, state));
                    }
                    // The category's most used provider, taken from pickBestName, is passed along
                    // with every candidate's state to build the proposed program.
                    vodParser$t3 = BufferUtil.buildProgram(key, pickBestName(category), arrayList3).program;
                } else {
                    vodParser$t3 = null;
                }
                String str11 = info.title;
                String rawGroupName = info.groupName;
                String groupName;
                if (rawGroupName != null) {
                    // The group name is trimmed so that names differing only in surrounding spaces
                    // fall into the same buildGroups bucket.
                    groupName = StringUtils.trim(rawGroupName).toString();
                } else {
                    groupName = null;
                }
                Integer number = info.number;
                String logo = info.logo;
                String statusText = bestCandidate != null ? bestCandidate.status : null;
                MatchStatus d2 = StatusParser.parse(statusText);
                String providerKey;
                Map stringMap;
                StoredSuggestion storedSuggestion2;
                // This lookup is keyed by provider id and uses the composite key sourceId + "|" +
                // entryId, unlike the per-candidate lookups above.
                if (bestCandidate != null && (providerKey = bestCandidate.providerId) != null && (stringMap = this.storedSuggestions.get(providerKey)) != null) {
                    storedSuggestion2 = (StoredSuggestion) stringMap.get(bestCandidate.sourceId + "|" + bestCandidate.entryId);
                } else {
                    storedSuggestion2 = null;
                }
                if (bestCandidate != null) {
                    String str17 = bestCandidate.origin;
                    String str16 = bestCandidate.epgChannelId;
                    // With no channel id and a status other than REJECTED, the origin becomes
                    // null.
                    if (str16 != null || d2 == MatchStatus.REJECTED) {
                        boolean fromServer = Equality.areEqual(str17, "SERVER");
                        TvgIdMatch exactOrigin = TvgIdMatch.INSTANCE;
                        // For a SERVER origin, the stored suggestion only refines the origin when
                        // it points at the same channel. Otherwise origin stays PlainOrigin.
                        if (fromServer) {
                            if (storedSuggestion2 != null) {
                                if (!Equality.areEqual(storedSuggestion2.channelId, str16)) {
                                    storedSuggestion2 = null;
                                }
                                if (storedSuggestion2 != null) {
                                    String str18 = storedSuggestion2.method;
                                    switch (str18) {
                                        case "CROWD":
                                            origin = new CrowdOrigin(0);
                                            break;
                                        case "AI":
                                            origin = new ModelCount(1);
                                            break;
                                        case "EXACT_ID":
                                            origin = exactOrigin;
                                            break;
                                    }
                                }
                            }
                        } else {
                            // Any origin text other than USER or TVG_ID leaves origin as
                            // PlainOrigin.
                            if (str17.equals("USER")) {
                                origin = UserMatch.INSTANCE;
                            } else if (str17.equals("TVG_ID")) {
                                origin = exactOrigin;
                            }
                        }
                    } else {
                        origin = null;
                    }
                } else {
                    origin = null;
                }
                String channelName;
                // Shows the localized name for the matched channel when the provider's name map
                // has one, and otherwise the raw channel id.
                if (bestCandidate != null && (channelName = bestCandidate.epgChannelId) != null) {
                    String providerId = bestCandidate.providerId;
                    if (providerId != null) {
                        Map providerNames = names.get(providerId);
                        String localized;
                        if (providerNames != null) {
                            localized = (String) providerNames.get(channelName);
                        } else {
                            localized = null;
                        }
                        if (localized != null) {
                            channelName = localized;
                        }
                    }
                } else {
                    channelName = null;
                }
                String providerName;
                if (bestCandidate != null) {
                    String providerId = bestCandidate.providerId;
                    if (providerId != null) {
                        // A provider name is only shown when the match actually has a channel.
                        if (bestCandidate.epgChannelId == null) {
                            providerId = null;
                        }
                        if (providerId != null) {
                            providerName = this.channelNames.get(providerId);
                        } else {
                            providerName = null;
                        }
                    } else {
                        providerName = null;
                    }
                } else {
                    providerName = null;
                }
                String providerId = bestCandidate != null ? bestCandidate.providerId : null;
                String matchedChannelId = bestCandidate != null ? bestCandidate.epgChannelId : null;
                // Whole minutes, truncated. With no best candidate the offset is 0.
                int minutes = (bestCandidate != null ? bestCandidate.offsetMin * 60 : 0) / 60;
                RowMatch nw0Var = new RowMatch(minutes, origin, d2, providerId, matchedChannelId, channelName, providerName);
                SortGroup equals;
                // Sort groups are tried in a fixed order. Any key in favouriteRanks wins over any
                // key in recentTimes, and both win over a positive open count for the category.
                // Everything else falls into OTHER.
                pick:
                {
                    if (!list3.isEmpty()) {
                        for (Object listed : list3) {
                            if (this.favouriteRanks.containsKey(listed)) {
                                equals = SortGroup.FAVOURITE;
                                break pick;
                            }
                        }
                    }
                    if (!list3.isEmpty()) {
                        for (Object listed : list3) {
                            if (this.recentTimes.containsKey(listed)) {
                                equals = SortGroup.RECENT;
                                break pick;
                            }
                        }
                    }
                    Integer opened = this.openedCounts.get(s1.channel.category);
                    equals = (opened != null ? opened.intValue() : 0) > 0 ? SortGroup.OPENED_CATEGORY : SortGroup.OTHER;
                }
                EventKind bVar2 = feedLinkEntry.event;
                boolean open = matchOverride != null;
                // Lanes are the row's own section plus the sections of channels found for each of
                // its keys. Null sections are skipped, and duplicates are removed through the set.
                List sections = info.section != null ? ListFactory.listOf(info.section) : EmptyList.INSTANCE;
                ArrayList list2 = new ArrayList();
                for (Object listed : list3) {
                    MatchCandidate matchCandidate = this.channelLookup.find((String) listed);
                    String section;
                    if (matchCandidate != null) {
                        section = matchCandidate.info.section;
                    } else {
                        section = null;
                    }
                    if (section != null) {
                        list2.add(section);
                    }
                }
                List lanes = CollectionUtils.toList(CollectionUtils.toMutableSet(CollectionUtils.plus(sections, list2)));
                SuggestionRow row = new SuggestionRow(key, str11, category, groupName, number, logo, nw0Var, vodParser$t3, channelStatus, equals, bVar2, list3, open, lanes);
                pairs.add(new kotlin.Pair(s1, row));
            }
            // Rows are sorted while still paired with their SourceEntry, because the chained
            // comparator receives this workspace and compares the pairs. Only the rows are kept
            // afterwards.
            SortComparator comparator = new SortComparator((byte) 5);
            ChainedComparator chained = new ChainedComparator(comparator, this, (byte) 8);
            Iterable sorted = CollectionUtils.sortedWith(pairs, new ComparatorAdapter(chained, (byte) 2));
            ArrayList items = new ArrayList(ListFactory.collectionSizeOrDefault(sorted, 10));
            for (Object pair : sorted) {
                items.add((SuggestionRow) ((kotlin.Pair) pair).getSecond());
            }
            this.cachedItems = items;
            return items;
        }
        return cached;
    }

    /**
     * Counts sources whose best match has a channel id and a status in
     * MatchResolver.acceptedStatuses. An empty source list returns 0 immediately, and overflow is
     * checked as in the other counters.
     */
    public final int countConfirmed() {
        int i = 0;
        List list = this.sources;
        if (list != null && list.isEmpty()) {
            return 0;
        }
        Iterator it = list.iterator();
        while (true) {
            while (true) {
                if (!it.hasNext()) {
                    return i;
                }
                SourceEntry co = (SourceEntry) it.next();
                EpgMatchEntity existing = MatchResolver.findBestCandidate(co, this.matchesByKey);
                if (existing != null && existing.epgChannelId != null && MatchResolver.acceptedStatuses.contains(StatusParser.parse(existing.status))) {
                    i++;
                    if (i < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
    }
}
