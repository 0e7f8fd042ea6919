/*
 * Turns a list of (StationRow, EntryPage) pairs into merged ScheduleChannel entries. groupChannels
 * first wraps each pair with a ChannelRecord, then drops every pair whose group key is too
 * crowded. It joins the rest in a union-find forest, first by shared group key and then by shared
 * link names whose match keys agree on their words. Each resulting set becomes one channel: a
 * representative record supplies the match key and number, and the other members supply the
 * streams, genre votes, titles and names. makeKey and makeChannelId build the string keys this
 * merging relies on, qualityRank scores a set of quality flags, and stopWords feeds the word
 * comparison.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;

/**
 * Holds only static members, so callers use it through the class and never need an instance.
 */
public abstract class ChannelGrouper {

    /**
     * Runs in fixed stages that share the local parent array and the safePairs indices: map the
     * pairs, filter crowded group keys, union by group key and links, union by matching names,
     * collect sets, then build one ScheduleChannel per set in the order of each set's smallest
     * index. The method returns null on the paths where a maximum cannot be found.
     */
    public static ArrayList groupChannels(List pairs, boolean allowCrossProviderMerges, MatchConfig mergeConfig, KeyLimitProvider keyLimitProvider) {
        // The mapped list keeps the input order, so a pair's position here fixes its order in
        // every later stage.
        ArrayList mappedChannels = new ArrayList(AppUtils.sizeOrDefault(pairs, 10));
        for (Pair item : (List<Pair>) pairs) {
            StationRow row = (StationRow) item.getFirst();
            EntryPage source = (EntryPage) item.getSecond();
            // The id depends on row.split: a split row gets an id that also carries its sourceId
            // and remoteKey, so identical page data from different rows still gives distinct ids.
            String channelId = ChannelGrouper.makeChannelId(source.index, source.key, row.sourceId, row.remoteKey, row.split);
            ChannelRecord record = new ChannelRecord(source.index, source.isNew, channelId, source.key, source.summary, row.split);
            mappedChannels.add(new Pair(row, record));
        }
        // Buckets pairs by group key; LinkedHashMap keeps the keys in the order they first appear.
        LinkedHashMap groupByName = new LinkedHashMap();
        int mappedCount = mappedChannels.size();
        int mappedIndex = 0;
        while (mappedIndex < mappedCount) {
            Object element = mappedChannels.get(mappedIndex);
            mappedIndex++;
            String groupKey = ((ChannelRecord) ((Pair) element).getSecond()).groupKey;
            Object bucket = groupByName.get(groupKey);
            if (bucket == null) {
                bucket = new ArrayList();
                groupByName.put(groupKey, bucket);
            }
            ((List) bucket).add(element);
        }
        // A bucket counts as large only when it holds more than 24 pairs and at least one of the
        // per-item counts produced over it also exceeds 24. For example, 30 pairs whose counts are
        // 20 and 10 stay in; 30 pairs with one count of 25 are removed.
        LinkedHashMap largeGroups = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) groupByName.entrySet()) {
            List names = (List) entry.getValue();
            if (names.size() > 24) {
                Iterable counts = (Iterable) GroupingCounts.eachCount(new EntryIterable(names)).values();
                // An empty count collection cannot exceed the limit, so the bucket is skipped.
                if (counts instanceof Collection && ((Collection) counts).isEmpty()) {
                    continue;
                }
                for (Number count : (Iterable<Number>) counts) {
                    // One count above 24 is enough; the break stops the scan after the bucket is
                    // recorded.
                    if (count.intValue() > 24) {
                        largeGroups.put(entry.getKey(), entry.getValue());
                        break;
                    }
                }
            }
        }
        // Every pair whose group key landed in largeGroups is dropped from all further merging and
        // output.
        Set largeGroupNames = largeGroups.keySet();
        ArrayList safePairs = new ArrayList();
        int channelCount = mappedChannels.size();
        int channelIndex = 0;
        while (channelIndex < channelCount) {
            Object element = mappedChannels.get(channelIndex);
            channelIndex++;
            if (!largeGroupNames.contains(((ChannelRecord) ((Pair) element).getSecond()).groupKey)) {
                safePairs.add(element);
            }
        }
        // Union-find forest over the remaining pairs
        int size = safePairs.size();
        // Each index starts as its own root; all union-find indices below refer to positions in
        // safePairs.
        int[] parent = new int[size];
        for (int i = 0; i < size; i++) {
            parent[i] = i;
        }
        // Maps a group key to the index of its first pair, which becomes the anchor that later
        // pairs with the same key join.
        HashMap groupIdToRoot = new HashMap();
        // Maps a link key to a per-link map of group key to one pair index. This records which
        // distinct groups mention the same name.
        HashMap nameToGroup = new HashMap();
        int pairCount = safePairs.size();
        int idx = 0;
        int pairIndex = 0;
        while (pairIndex < pairCount) {
            Object item = safePairs.get(pairIndex);
            pairIndex++;
            int nextIdx = idx + 1;
            // idx only goes negative on int overflow, so this guards the running index before it
            // is boxed and stored.
            if (idx < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            Pair pair = (Pair) item;
            StationRow row = (StationRow) pair.getFirst();
            ChannelRecord ch = (ChannelRecord) pair.getSecond();
            String groupKey = ch.groupKey;
            Object firstSeenValue = groupIdToRoot.get(groupKey);
            if (firstSeenValue == null) {
                // The first pair with a key stores its own index, so the comparison below is false
                // for it and no union happens.
                Integer boxedIdx = idx;
                groupIdToRoot.put(groupKey, boxedIdx);
                firstSeenValue = boxedIdx;
            }
            int firstSeen = ((Number) firstSeenValue).intValue();
            // Pairs sharing a group key join the set of the first one seen
            if (firstSeen != idx) {
                // Finds the root of the anchor; the loop that follows then points every node on
                // the anchor's path straight at that root.
                int rootA = firstSeen;
                while (parent[rootA] != rootA) {
                    rootA = parent[rootA];
                }
                while (true) {
                    int nextRootId = parent[firstSeen];
                    if (nextRootId == rootA) {
                        break;
                    }
                    parent[firstSeen] = rootA;
                    firstSeen = nextRootId;
                }
                // Repeats the same find-and-compress step for the current pair.
                int rootB = idx;
                while (parent[rootB] != rootB) {
                    rootB = parent[rootB];
                }
                int node = idx;
                while (true) {
                    int nextRootId = parent[node];
                    if (nextRootId == rootB) {
                        break;
                    }
                    parent[node] = rootB;
                    node = nextRootId;
                }
                // The smaller root always becomes the parent, so the root of every set is its
                // smallest index. Later stages depend on this: sets come out ordered by their
                // first member.
                if (rootA != rootB) {
                    if (rootA < rootB) {
                        parent[rootB] = rootA;
                    } else {
                        parent[rootA] = rootB;
                    }
                }
            }
            // Split rows add no links, so they can only join other pairs through an identical
            // group key.
            if (!row.split) {
                for (String name : (List<String>) row.links) {
                    // The link key decides whether pairs from different sources can meet. With
                    // merges allowed, the bare name is the key; otherwise it is prefixed with the
                    // sourceId, so only links within one source collide.
                    String key = ChannelGrouper.makeKey(row.sourceId, name, allowCrossProviderMerges);
                    Object clusters = nameToGroup.get(key);
                    if (clusters == null) {
                        clusters = new LinkedHashMap(2);
                        nameToGroup.put(key, clusters);
                    }
                    Map clusterMap = (Map) clusters;
                    String clusterKey = ch.groupKey;
                    // Only the first index per group key is stored. Pairs with that key are
                    // already unioned above, so one member stands for the whole group.
                    if (clusterMap.get(clusterKey) == null) {
                        clusterMap.put(clusterKey, idx);
                    }
                }
            }
            idx = nextIdx;
        }
        // Merge groups linked through the same name when their match keys agree
        for (Map.Entry entry : (Set<Map.Entry>) nameToGroup.entrySet()) {
            String key = (String) entry.getKey();
            LinkedHashMap clusters = (LinkedHashMap) entry.getValue();
            // Without a provider the limit equals the number of distinct groups sharing the link.
            // Combined with the check below, a name is then used only when 2 or 3 groups share it;
            // with 4 groups it is ignored. With a provider, limitFor(key) sets the limit instead.
            int limit = keyLimitProvider == null ? clusters.size() : ((Number) keyLimitProvider.limitFor(key)).intValue();
            if (clusters.size() >= 2 && limit <= 3) {
                List indices = ListUtils.toList((Iterable) clusters.values());
                int indexCount = indices.size();
                int next;
                // Compares every unordered pair of stored indices (i < j), and merges a pair only
                // when their match keys agree.
                for (int i = 0; i < indexCount; i = next) {
                    next = i + 1;
                    int innerCount = indices.size();
                    for (int j = next; j < innerCount; j++) {
                        String untokenized1 = ((ChannelRecord) ((Pair) safePairs.get(((Number) indices.get(i)).intValue())).getSecond()).matchKey;
                        String untokenized2 = ((ChannelRecord) ((Pair) safePairs.get(((Number) indices.get(j)).intValue())).getSecond()).matchKey;
                        // Identical match keys merge at once without tokenizing.
                        if (!untokenized1.equals(untokenized2)) {
                            // Splits the match key into words and drops empty words and any in
                            // stopWords, so filler such as "the" or "channel" cannot decide a
                            // match.
                            Iterable tokens1 = StringUtils.splitWords(untokenized1, new char[]{}, 0, 6);
                            ArrayList words1 = new ArrayList();
                            for (Object word : tokens1) {
                                String text = (String) word;
                                if (text.length() > 0 && !stopWords.contains(text)) {
                                    words1.add(word);
                                }
                            }
                            Set set1 = ListUtils.toSet(words1);
                            Iterable tokens2 = StringUtils.splitWords(untokenized2, new char[]{}, 0, 6);
                            ArrayList words2 = new ArrayList();
                            for (Object word : tokens2) {
                                String text = (String) word;
                                if (text.length() > 0 && !stopWords.contains(text)) {
                                    words2.add(word);
                                }
                            }
                            Set set2 = ListUtils.toSet(words2);
                            // If either key has no meaningful words left, the pair is not merged.
                            if (set1.isEmpty() || set2.isEmpty()) {
                                continue;
                            }
                            Pair ordered;
                            // Orders the two sets by size so that a is never larger than b.
                            if (set1.size() <= set2.size()) {
                                ordered = new Pair(set1, set2);
                            } else {
                                ordered = new Pair(set2, set1);
                            }
                            Set a = (Set) ordered.getFirst();
                            Set b = (Set) ordered.getSecond();
                            // Merges when the word sets are equal, or when the smaller set has at
                            // least two words and all of them appear in the larger. For example,
                            // {sky, sports} against {sky, sports, news} merges, but {sky} against
                            // {sky, news} does not.
                            if (!Intrinsics.areEqual(a, b) && (a.size() < 2 || !b.containsAll((Collection) a))) {
                                continue;
                            }
                        }
                        // This union uses the same find, compress and smaller-root-wins rule as
                        // the group-key union above.
                        int indexA = ((Number) indices.get(i)).intValue();
                        int indexB = ((Number) indices.get(j)).intValue();
                        int rootA = indexA;
                        while (parent[rootA] != rootA) {
                            rootA = parent[rootA];
                        }
                        while (true) {
                            int nextRootId = parent[indexA];
                            if (nextRootId == rootA) {
                                break;
                            }
                            parent[indexA] = rootA;
                            indexA = nextRootId;
                        }
                        int rootB = indexB;
                        while (parent[rootB] != rootB) {
                            rootB = parent[rootB];
                        }
                        while (true) {
                            int nextRootId = parent[indexB];
                            if (nextRootId == rootB) {
                                break;
                            }
                            parent[indexB] = rootB;
                            indexB = nextRootId;
                        }
                        if (rootA != rootB) {
                            if (rootA < rootB) {
                                parent[rootB] = rootA;
                            } else {
                                parent[rootA] = rootB;
                            }
                        }
                    }
                }
            }
        }
        // Resolves the final root of every index and groups indices by root. Because roots are the
        // smallest indices and indices are scanned in order, sets appear in the order of their
        // first member.
        LinkedHashMap rootGroups = new LinkedHashMap();
        int total = safePairs.size();
        for (int index = 0; index < total; index++) {
            int root = index;
            while (parent[root] != root) {
                root = parent[root];
            }
            int node = index;
            while (true) {
                int nextRootId = parent[node];
                if (nextRootId == root) {
                    break;
                }
                parent[node] = root;
                node = nextRootId;
            }
            Integer rootKey = root;
            Object members = rootGroups.get(rootKey);
            if (members == null) {
                members = new ArrayList(2);
                rootGroups.put(rootKey, members);
            }
            ((Collection) members).add(index);
        }
        Iterable groupIterable = (Iterable) rootGroups.values();
        // Each union-find set produces at most one ScheduleChannel.
        ArrayList result = new ArrayList(AppUtils.sizeOrDefault(groupIterable, 10));
        Iterator groupIterator = groupIterable.iterator();
        groups:
        while (groupIterator.hasNext()) {
            Iterable idxList = (List) groupIterator.next();
            ArrayList groupPairs = new ArrayList(AppUtils.sizeOrDefault(idxList, 10));
            for (Number memberIdx : (Iterable<Number>) idxList) {
                groupPairs.add((Pair) safePairs.get(memberIdx.intValue()));
            }
            // Produces counts that are looked up below by each member's group key, so a member's
            // value is how many members share its key.
            Map groupCount = GroupingCounts.eachCount(new EntityFlowProvider(groupPairs, (byte) 4));
            int groupSize = groupPairs.size();
            int memberIndex = 0;
            while (memberIndex < groupSize) {
                Object member = groupPairs.get(memberIndex);
                memberIndex++;
                Pair p = (Pair) member;
                Integer ownCount = (Integer) groupCount.get(((ChannelRecord) p.getSecond()).groupKey);
                // The maximum count is recomputed for each member examined, and the scan stops at
                // the first member that reaches it.
                Iterator countIterator = ((Iterable) groupCount.values()).iterator();
                if (countIterator.hasNext()) {
                    Comparable maxValue = (Comparable) countIterator.next();
                    while (countIterator.hasNext()) {
                        Comparable candidate = (Comparable) countIterator.next();
                        if (maxValue.compareTo(candidate) < 0) {
                            maxValue = candidate;
                        }
                    }
                    int maxCount = ((Number) maxValue).intValue();
                    // The representative is the first pair whose group key occurs most often
                    if (ownCount == null || ownCount.intValue() != maxCount) {
                        continue;
                    }
                    ChannelRecord ch2 = (ChannelRecord) p.getSecond();
                    // Collects every member's nameText; empty names are removed and duplicates
                    // collapsed, keeping first-seen order.
                    ArrayList nameTexts = new ArrayList(AppUtils.sizeOrDefault(groupPairs, 10));
                    int nameTextCount = groupPairs.size();
                    int nameTextIndex = 0;
                    while (nameTextIndex < nameTextCount) {
                        Object element = groupPairs.get(nameTextIndex);
                        nameTextIndex++;
                        nameTexts.add(((ChannelRecord) ((Pair) element).getSecond()).nameText);
                    }
                    ArrayList nonEmptyNames = new ArrayList();
                    int nonEmptyCount = nameTexts.size();
                    int nonEmptyIndex = 0;
                    while (nonEmptyIndex < nonEmptyCount) {
                        Object element = nameTexts.get(nonEmptyIndex);
                        nonEmptyIndex++;
                        if (((String) element).length() > 0) {
                            nonEmptyNames.add(element);
                        }
                    }
                    List nameCandidates = ListUtils.toList(ListUtils.distinct(nonEmptyNames));
                    Iterable indexedPairs = CollectionsKt.withIndex(groupPairs);
                    LinkedHashMap nameBuckets = new LinkedHashMap();
                    Iterator indexedIterator = indexedPairs.iterator();
                    while (true) {
                        Iterator iterator = indexedIterator;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object element = iterator.next();
                        // A member with an empty nameText borrows the first non-empty name in the
                        // set, or "" if the set has none. This way each member lands in a named
                        // bucket.
                        String displayName = ((ChannelRecord) ((Pair) ((IndexedValue) element).getValue()).getSecond()).nameText;
                        if (displayName.length() == 0) {
                            displayName = (String) ListUtils.firstOrNull(nameCandidates);
                            if (displayName == null) {
                                displayName = "";
                            }
                        }
                        // Buckets indexed members by display name in first-seen order; the
                        // IndexedValue keeps each member's position for the sort below.
                        Object bucket = nameBuckets.get(displayName);
                        if (bucket == null) {
                            bucket = new ArrayList();
                            nameBuckets.put(displayName, bucket);
                        }
                        ((List) bucket).add(element);
                    }
                    ArrayList streams = new ArrayList();
                    for (Map.Entry bucketEntry : (Set<Map.Entry>) nameBuckets.entrySet()) {
                        String displayName = (String) bucketEntry.getKey();
                        List entries = (List) bucketEntry.getValue();
                        SortKeySelector entryKey = new SortKeySelector((byte) 25);
                        // Orders the members within one display-name bucket using the
                        // SortKeySelector and ThenComparator chain.
                        Iterable sortedEntries = ListUtils.sortedWith(entries, new ThenComparator(entryKey, (byte) 29));
                        ArrayList entryStreams = new ArrayList(AppUtils.sizeOrDefault(sortedEntries, 10));
                        // Order numbers restart at 0 in every bucket. For example, buckets of
                        // sizes 2 and 1 give orders 0, 1, 0.
                        int order = 0;
                        for (Object sortedEntry : sortedEntries) {
                            int nextOrder = order + 1;
                            if (order < 0) {
                                AppUtils.throwIndexOverflow();
                                throw null;
                            }
                            StationRow row = (StationRow) ((Pair) ((IndexedValue) sortedEntry).getValue()).getFirst();
                            entryStreams.add(new ScheduleFeed(order, row.sourceId, row.remoteKey, displayName));
                            order = nextOrder;
                        }
                        // Streams are appended bucket by bucket, so the channel's stream list
                        // follows first-seen name order.
                        CollectionMutationKt.addAllTo(streams, entryStreams);
                    }
                    ArrayList rows = new ArrayList(AppUtils.sizeOrDefault(groupPairs, 10));
                    int rowCount = groupPairs.size();
                    int rowIndex = 0;
                    while (rowIndex < rowCount) {
                        Object element = groupPairs.get(rowIndex);
                        rowIndex++;
                        rows.add((StationRow) ((Pair) element).getFirst());
                    }
                    // Sums guideVotes per Genre over all rows in the set. For example, rows voting
                    // {NEWS:2} and {NEWS:1, SPORTS:1} give NEWS 3 and SPORTS 1.
                    HashMap scores = new HashMap();
                    int scoreRowCount = rows.size();
                    int scoreRowIndex = 0;
                    while (scoreRowIndex < scoreRowCount) {
                        Object element = rows.get(scoreRowIndex);
                        scoreRowIndex++;
                        for (Map.Entry vote : (Set<Map.Entry>) ((StationRow) element).guideVotes.entrySet()) {
                            Genre voteGenre = (Genre) vote.getKey();
                            int votes = ((Number) vote.getValue()).intValue();
                            Integer previous = (Integer) scores.get(voteGenre);
                            scores.put(voteGenre, (previous != null ? previous.intValue() : 0) + votes);
                        }
                    }
                    String matchKey = ch2.matchKey;
                    int channelNumber = ch2.number;
                    // The genre override is looked up with number 0 rather than the channel
                    // number, so one override covers the match key whatever the number.
                    Genre channelGenre = (Genre) mergeConfig.genreOverrides.get(ChannelIds.of(matchKey, 0));
                    if (channelGenre == null) {
                        // Genre is chosen in order: override, then guide votes, then title
                        // keywords, then keywords in channel names. Each step runs only while the
                        // genre is still null.
                        Object keywordIndex = GenreKeywords.keywordIndex;
                        ArrayList groupTitles = new ArrayList(AppUtils.sizeOrDefault(rows, 10));
                        int titleCount = rows.size();
                        int titleIndex = 0;
                        while (titleIndex < titleCount) {
                            Object element = rows.get(titleIndex);
                            titleIndex++;
                            groupTitles.add(((StationRow) element).groupTitle);
                        }
                        ArrayList channelNames = new ArrayList(AppUtils.sizeOrDefault(rows, 10));
                        int channelNameCount = rows.size();
                        int channelNameIndex = 0;
                        while (channelNameIndex < channelNameCount) {
                            Object element = rows.get(channelNameIndex);
                            channelNameIndex++;
                            channelNames.add(((StationRow) element).name);
                        }
                        int totalVotes = ListUtils.sum((Iterable) scores.values());
                        // Guide votes decide only with enough votes and a clear share
                        if (totalVotes >= 3) {
                            Iterator voteIterator = ((Iterable) scores.entrySet()).iterator();
                            if (!voteIterator.hasNext()) {
                                // Unreachable in practice once totalVotes is at least 3, since the
                                // map then has an entry; it returns null from the whole method.
                                EmptyErrors.noSuchElement();
                                return null;
                            }
                            // Picks the genre with the most votes; on a tie, the genre with the
                            // lower ordinal wins because a negative comparison replaces best.
                            Object best = voteIterator.next();
                            while (voteIterator.hasNext()) {
                                Object candidate = voteIterator.next();
                                Map.Entry bestEntry = (Map.Entry) best;
                                Comparable bestValue = (Comparable) bestEntry.getValue();
                                Map.Entry candidateEntry = (Map.Entry) candidate;
                                int comparison = ComparisonsKt.compareValues(bestValue, (Comparable) candidateEntry.getValue());
                                if (comparison == 0) {
                                    comparison = Integer.valueOf(((Genre) candidateEntry.getKey()).ordinal())
                                            .compareTo(Integer.valueOf(((Genre) bestEntry.getKey()).ordinal()));
                                }
                                if (comparison < 0) {
                                    best = candidate;
                                }
                            }
                            Map.Entry bestEntry = (Map.Entry) best;
                            channelGenre = (Genre) bestEntry.getKey();
                            // The leader needs at least 35% of all votes. For example, with 10
                            // votes a leader holding 3 fails, since 3 < 3.5, while one holding 4
                            // passes.
                            if (!(((Number) bestEntry.getValue()).intValue() >= totalVotes * 0.35)) {
                                channelGenre = null;
                            }
                        } else {
                            channelGenre = null;
                        }
                        // Title fallback: each non-null group title contributes the first distinct
                        // genre among its tokens found in genreByToken.
                        if (channelGenre == null) {
                            ArrayList titleGenres = new ArrayList();
                            int groupTitleCount = groupTitles.size();
                            int groupTitleIndex = 0;
                            while (groupTitleIndex < groupTitleCount) {
                                Object element = groupTitles.get(groupTitleIndex);
                                groupTitleIndex++;
                                String title = (String) element;
                                Genre titleGenre;
                                if (title != null) {
                                    ArrayList tokens = GenreKeywords.tokenize(title);
                                    Map genreByToken = GenreKeywords.genreByToken;
                                    ArrayList tokenGenres = new ArrayList();
                                    int tokenCount = tokens.size();
                                    int tokenIndex = 0;
                                    while (tokenIndex < tokenCount) {
                                        Object token = tokens.get(tokenIndex);
                                        tokenIndex++;
                                        Genre tokenGenre = (Genre) genreByToken.get((String) token);
                                        if (tokenGenre != null) {
                                            tokenGenres.add(tokenGenre);
                                        }
                                    }
                                    titleGenre = (Genre) ListUtils.firstOrNull(ListUtils.toList(ListUtils.distinct(tokenGenres)));
                                } else {
                                    titleGenre = null;
                                }
                                if (titleGenre != null) {
                                    titleGenres.add(titleGenre);
                                }
                            }
                            // Takes the most frequent title genre. The strict comparison keeps the
                            // earliest entry on ties, and no titles means no hint.
                            Iterator hintIterator = ((Iterable) GroupingCounts.eachCount(new EntityFlowProvider(titleGenres, (byte) 0)).entrySet()).iterator();
                            Object hint;
                            if (!hintIterator.hasNext()) {
                                hint = null;
                            } else {
                                hint = hintIterator.next();
                                if (hintIterator.hasNext()) {
                                    int hintCount = ((Number) ((Map.Entry) hint).getValue()).intValue();
                                    do {
                                        Object candidate = hintIterator.next();
                                        int candidateCount = ((Number) ((Map.Entry) candidate).getValue()).intValue();
                                        if (hintCount < candidateCount) {
                                            hint = candidate;
                                            hintCount = candidateCount;
                                        }
                                    } while (hintIterator.hasNext());
                                }
                            }
                            Map.Entry hintEntry = (Map.Entry) hint;
                            if (hintEntry != null) {
                                channelGenre = (Genre) hintEntry.getKey();
                            } else {
                                channelGenre = null;
                            }
                            // Name fallback: names are tried in row order, and the first name that
                            // hits any keyword list decides.
                            if (channelGenre == null) {
                                int nameCount = channelNames.size();
                                int nameIndex = 0;
                                do {
                                    if (nameIndex >= nameCount) {
                                        channelGenre = null;
                                        break;
                                    }
                                    Object element = channelNames.get(nameIndex);
                                    nameIndex++;
                                    String channelName = (String) element;
                                    ArrayList hintTokens = GenreKeywords.tokenize(channelName);
                                    // Matches both single tokens and adjacent pairs joined by a
                                    // space. For example, tokens [fox, sports, one] give the
                                    // bigrams "fox sports" and "sports one".
                                    Set hintWords = ListUtils.toSet(hintTokens);
                                    Iterator tokenIterator = hintTokens.iterator();
                                    Iterable hintBigrams;
                                    if (!tokenIterator.hasNext()) {
                                        hintBigrams = CollectionsKt.emptyList();
                                    } else {
                                        ArrayList bigrams = new ArrayList();
                                        Object previous = tokenIterator.next();
                                        while (tokenIterator.hasNext()) {
                                            Object current = tokenIterator.next();
                                            String currentWord = (String) current;
                                            bigrams.add((String) previous + " " + currentWord);
                                            previous = current;
                                        }
                                        hintBigrams = bigrams;
                                    }
                                    Set bigramSet = ListUtils.toSet(hintBigrams);
                                    // The lists are checked in fixed priority: sports, kids, news,
                                    // music, documentary, then movies. A name matching two lists
                                    // gets the earlier one.
                                    if (GenreKeywords.containsAnyOf(hintWords, bigramSet, GenreKeywords.sportsNetworks)) {
                                        channelGenre = Genre.SPORTS;
                                    } else if (GenreKeywords.containsAnyOf(hintWords, bigramSet, GenreKeywords.kidsNetworks)) {
                                        channelGenre = Genre.KIDS;
                                    } else if (GenreKeywords.containsAnyOf(hintWords, bigramSet, GenreKeywords.newsNetworks)) {
                                        channelGenre = Genre.NEWS;
                                    } else if (GenreKeywords.containsAnyOf(hintWords, bigramSet, GenreKeywords.musicNetworks)) {
                                        channelGenre = Genre.MUSIC;
                                    } else if (GenreKeywords.containsAnyOf(hintWords, bigramSet, GenreKeywords.documentaryNetworks)) {
                                        channelGenre = Genre.DOCS;
                                    } else if (GenreKeywords.containsAnyOf(hintWords, bigramSet, GenreKeywords.movieNetworks)) {
                                        channelGenre = Genre.MOVIES;
                                    } else {
                                        channelGenre = null;
                                    }
                                } while (channelGenre == null);
                            }
                        }
                    }
                    // Name choice, in order: the configured override normalized with the channel
                    // number, then the most frequent entry counted over non-null guide names, then
                    // a name built from the match key.
                    String overrideName = (String) mergeConfig.overrides.names.get(matchKey);
                    String safeName;
                    if (overrideName != null) {
                        safeName = NameNormalizer.normalize(overrideName, channelNumber);
                    } else {
                        ArrayList guideNames = new ArrayList();
                        int guideCount = rows.size();
                        int guideIndex = 0;
                        while (guideIndex < guideCount) {
                            Object element = rows.get(guideIndex);
                            guideIndex++;
                            String guideName = ((StationRow) element).guideName;
                            if (guideName != null) {
                                guideNames.add(guideName);
                            }
                        }
                        // Ties go to the first entry seen because only a strictly larger count
                        // replaces the hint. A name chosen here is used without normalizing.
                        Iterator nameIterator = ((Iterable) GroupingCounts.eachCount(new CategoryKeySelector(guideNames, (byte) 5)).entrySet()).iterator();
                        Object nameHint;
                        if (!nameIterator.hasNext()) {
                            nameHint = null;
                        } else {
                            nameHint = nameIterator.next();
                            if (nameIterator.hasNext()) {
                                int hintCount = ((Number) ((Map.Entry) nameHint).getValue()).intValue();
                                do {
                                    Object candidate = nameIterator.next();
                                    int candidateCount = ((Number) ((Map.Entry) candidate).getValue()).intValue();
                                    if (hintCount < candidateCount) {
                                        nameHint = candidate;
                                        hintCount = candidateCount;
                                    }
                                } while (nameIterator.hasNext());
                            }
                        }
                        Map.Entry nameEntry = (Map.Entry) nameHint;
                        if (nameEntry != null) {
                            safeName = (String) nameEntry.getKey();
                        } else {
                            Set ignoredWords2 = NameNormalizer.ignoredWords;
                            // Rebuilds a readable name from the match key's words joined by single
                            // spaces, then uppercases its first character with Locale.ROOT so the
                            // result does not depend on the device locale.
                            String processedKey = ListUtils.joinToString(StringUtils.splitWords(matchKey, new char[]{}, 0, 6), " ", null, null, new WordMapper((byte) 2), 30);
                            if (processedKey.length() > 0) {
                                String firstLetter = String.valueOf(processedKey.charAt(0));
                                String upperFirst = firstLetter.toUpperCase(Locale.ROOT);
                                processedKey = upperFirst + processedKey.substring(1);
                            }
                            safeName = NameNormalizer.normalize(processedKey, channelNumber);
                        }
                    }
                    Set ignoredWords3 = NameNormalizer.ignoredWords;
                    // Split channels get "~sourceId|remoteKey" from the first row appended, so
                    // they never share an id with the merged channel for the same key and number.
                    // rows is never empty here, because a set always has a member.
                    String id = ChannelIds.of(matchKey, channelNumber);
                    if (ch2.split) {
                        String sourceId = ((StationRow) ListUtils.first(rows)).sourceId;
                        String remoteKey = ((StationRow) ListUtils.first(rows)).remoteKey;
                        id = id + "~" + sourceId + "|" + remoteKey;
                    }
                    // Counts over the streams, then the chained comparators order those counts;
                    // only the keys are kept as the channel's section list.
                    Iterable sectionCounts = (Iterable) GroupingCounts.eachCount(new EntityFlowProvider(streams, (byte) 5)).entrySet();
                    SortKeySelector sectionKey = new SortKeySelector((byte) 24);
                    ThenComparator sectionOrder = new ThenComparator(sectionKey, (byte) 28);
                    Iterable sortedSections = ListUtils.sortedWith(sectionCounts, new ThenComparator(sectionOrder, (byte) 27));
                    ArrayList sections = new ArrayList(AppUtils.sizeOrDefault(sortedSections, 10));
                    for (Map.Entry sectionEntry : (Iterable<Map.Entry>) sortedSections) {
                        sections.add((String) sectionEntry.getKey());
                    }
                    result.add(new ScheduleChannel(id, safeName, channelGenre, sections, streams));
                    // Skips the remaining members, so each set yields exactly one channel built
                    // from its first maximal member.
                    continue groups;
                }
                // Reached only when the count map is empty; the method returns null instead of a
                // list.
                EmptyErrors.noSuchElement();
                return null;
            }
            // Reached when no member's count equals the maximum; the method returns null.
            Exceptions.noSuchElement("Collection contains no element matching the predicate.");
            return null;
        }
        return result;
    }

    /**
     * For example, makeKey("p1", "News", false) gives "p1#News", while with merge true it gives
     * "News", letting links from different sources collide.
     */
    public static String makeKey(String sourceId, String name, boolean merge) {
        return !merge ? "" + sourceId + "#" + name : name;
    }

    /**
     * For example, num 5 and groupKey "abc" give "abc|5"; a source-specific id becomes "abc|5|"
     * followed by untokenized, "|" and remoteKey.
     */
    public static String makeChannelId(int num, String groupKey, String untokenized, String remoteKey, boolean isSourceSpecific) {
        return !isSourceSpecific ? "" + groupKey + "|" + num : "" + groupKey + "|" + num + "|" + untokenized + "|" + remoteKey;
    }

    /**
     * The highest flag present wins: UHD scores 4, FHD 3, HD 2, SD 0, and a set with none of these
     * scores 1, above SD. BACKUP then subtracts 10, so {HD, BACKUP} scores -8 and ranks below any
     * non-backup set.
     */
    public static int qualityRank(Set qualities) {
        int base = qualities.contains(QualityFlag.UHD) ? 4 : qualities.contains(QualityFlag.FHD) ? 3 : qualities.contains(QualityFlag.HD) ? 2 : qualities.contains(QualityFlag.SD) ? 0 : 1;
        return qualities.contains(QualityFlag.BACKUP) ? base - 10 : base;
    }

    /**
     * Words ignored when comparing match keys during name-link merging; the empty string is
     * included along with the filter on empty tokens.
     */
    public static final Set stopWords = CollectionUtils.setOf(new String[]{"", "the", "channel", "network", "television", "and", "&"});
}
