/*
 * Merges a backend sports schedule with guide hits and channel entries into one BookContent that
 * holds sorted chapters, leftover channel rows, attribution and rights. buildSchedule works in
 * five passes that share the sets matchedHits, replayHits and matchedChannels. Scheduled events
 * claim hits and channels first. Unclaimed fixture hits are then grouped into sessions and
 * unclaimed non-fixture hits grouped by title. Channels nobody claimed become plain rows. The pass
 * order matters because each later pass reads what earlier passes put into those sets, and
 * throughout a GuideHit's endMs is read as the airing's start and startMs as its end.
 */
package unnamed;

import com.tordavex.core.api.SportsCompetitionDto;
import com.tordavex.core.api.SportsEventDto;
import com.tordavex.core.api.SportsScheduleResponse;
import com.tordavex.core.api.SportsTeamDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.tordavex.core.api.Sport;
import com.tordavex.core.api.SportsEventStatus;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.GroupingKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Converts a backend [SportsScheduleResponse] into [BookContent].
 */
public abstract class SportsScheduleMerger {

    /**
     * matchesCompetition consults this set: when the text in front of a competition-name
     * occurrence reduces to one of these words, that occurrence is rejected, so a qualified
     * variant such as a women's or youth edition is not taken for the main competition.
     */
    public static final Set ignoredWords = CollectionUtils.setOf(new String[]{
            "", "", "concacaf", "conmebol", "", "", "", "fiba",
            "women", "womens", "woman", "", "youth", "", "", "", "", "", "asian", "african", "arab",
            "basketball", "handball", "volleyball", "hockey", "futsal", "rugby", "beach",
            "canadian", "welsh", "irish", "ireland", "northern", "scottish",
            "russian", "ukrainian", "egyptian", "kenyan", "ghanaian", "nigerian", "ugandan",
            "zambian", "tanzanian", "ethiopian", "bangladesh", "indian", "pakistan", "lebanese",
            "", "bahraini", "jamaican", "trinidad", "maltese", "armenian", "azerbaijan",
            "kazakhstan", "belarusian", "bosnian", "", "hong", "kong",
            "singapore", "malaysian", "malaysia", "thai", "vietnamese", "cambodian",
            "myanmar", "afghan", "eswatini"
    });

    /**
     * Generic tournament vocabulary that is dropped from a long session's title before its words
     * are compared with a hit, so only distinctive words count toward a title match.
     */
    public static final Set tournamentWords = CollectionUtils.setOf(new String[]{
            "open", "tennis", "tournament", "championships", "championship", "", "ladies", "masters", "",
            "", "international", "classic", "trophy", "series", "tour"
    });

    /**
     * isMultiWordName counts the words of a display title that this case-insensitive pattern
     * matches.
     */
    public static final Regex ignoreCasePattern = new Regex("", RegexOption.IGNORE_CASE);

    /**
     * Returns the first competition, in the collection's iteration order, that any of the hits
     * passes matchesCompetition for, or null when none matches. Because competitions form the
     * outer loop, competition order decides the result, not hit order.
     */
    public static SportsCompetitionDto findMatchingCompetition(List hits, Collection competitions, EventWrapper normalizer) {
        Iterator iterator = ((Iterable) competitions).iterator();
        while (iterator.hasNext()) {
            SportsCompetitionDto competition = (SportsCompetitionDto) iterator.next();
            if (hits != null && hits.isEmpty()) continue;
            Iterator hitIterator = hits.iterator();
            while (hitIterator.hasNext()) {
                GuideHit hit = (GuideHit) hitIterator.next();
                if (matchesCompetition(hit, competition, normalizer)) {
                    return competition;
                }
            }
        }
        return null;
    }

    /**
     * Needs state to supply the normalizer, team index, channel index, filter repository, channel
     * entries and server URL. windowStart and windowEnd (epoch milliseconds, end exclusive) limit
     * which scheduled events are matched in pass 2, while passes 3 to 5 use every hit and channel
     * entry. timer.mark is called once after each pass and dispatcher.call between units of work.
     * A null response is treated as an empty schedule.
     */
    public static BookContent buildSchedule(
            SportsScheduleResponse response,
            ArrayList hits,
            SportsState state,
            long windowStart,
            long windowEnd,
            ItemPageLoader timer,
            MergeStep dispatcher) {

        // These casts read the shared state once; the same normalizer is passed to every matching
        // helper so all names are compared in one normalized form.
        EventWrapper normalizer = (EventWrapper) state.normalizer;
        TeamIndex teamRecords = (TeamIndex) state.teamState;
        EventChannelIndex sourceMap = (EventChannelIndex) state.channelIndex;
        GuideFilter repository = (GuideFilter) state.repository;
        List channelEntries = (List) state.channelEntries;
        String serverUrl = (String) state.serverUrl;

        // 1. Build index: normalized team-name word -> indices of fixture hits
        HashMap fixtureToIndices = new HashMap();
        // The index stores positions in hits rather than the hits themselves, and pass 2 maps them
        // back with hits.get.
        int hitCount = hits.size();
        for (int index = 0; index < hitCount; index++) {
            GuideHit hit = (GuideHit) hits.get(index);
            // dispatcher is called on hits 0, 256, 512 and so on, not on every hit, in this
            // indexing loop only.
            if (index % 256 == 0) dispatcher.call();
            EventInfo fixture = hit.fixture;
            // Only fixture hits are indexed by team word; non-fixture hits are found by linear
            // scans in the session branches below.
            if (fixture.isFixture()) {
                String name1 = fixture.homeName;
                // getClass throws NullPointerException when a fixture hit lacks a home name, so
                // such input fails here instead of producing a null key.
                name1.getClass();
                String key1 = normalizer.normalize(name1);
                char[] delim = {' '};
                List words1 = StringUtils.split$default(key1, delim, 0, 6);
                String name2 = fixture.awayName;
                name2.getClass();
                String key2 = normalizer.normalize(name2);
                List words2 = StringUtils.split$default(key2, new char[]{}, 0, 6);
                // Words of both teams go into one list, and empty words are dropped before
                // indexing.
                ArrayList allWords = IterableUtils.plus(words1, words2);
                ArrayList filtered = new ArrayList();
                Iterator iterator = allWords.iterator();
                while (iterator.hasNext()) {
                    String word = (String) iterator.next();
                    if (word.length() > 0) {
                        filtered.add(word);
                    }
                }
                // Deduplicating means a hit index is added once per word even when both team names
                // share that word, so each word's list holds each index at most once.
                Set unique = ListUtils.toSet(filtered);
                for (String word : (Set<String>) unique) {
                    Object list = fixtureToIndices.get(word);
                    if (list == null) {
                        list = new ArrayList();
                        fixtureToIndices.put(word, list);
                    }
                    ((Collection) list).add(index);
                }
            }
        }
        // The label passed to mark names the pass that just ended.
        timer.mark("merge setup");

        // 2. Match scheduled events against guide hits and channels
        HashSet matchedHits = new HashSet();
        HashSet replayHits = new HashSet();
        HashSet matchedChannels = new HashSet();
        List competitions = response != null ? response.competitions : null;
        List emptyList = EmptyList.INSTANCE;
        if (competitions == null) {
            competitions = emptyList;
        }
        // The map is sized from the competition count but never below 16.
        int compCount = MapCapacity.capacityFor(AppUtils.sizeOrDefault(competitions, 10));
        if (compCount < 16) {
            compCount = 16;
        }
        // Keyed by competition id in response order; for a repeated id the later DTO replaces the
        // value while the key keeps its first position.
        LinkedHashMap compById = new LinkedHashMap(compCount);
        Iterator compIterator = competitions.iterator();
        while (compIterator.hasNext()) {
            Object comp = compIterator.next();
            compById.put(((SportsCompetitionDto) comp).id, comp);
        }

        ArrayList result = new ArrayList();

        List events = response != null ? response.events : null;
        if (events == null) {
            events = emptyList;
        }

        // Only events passing isEventInWindow are matched; a long session can qualify by
        // overlapping the window even if it started earlier.
        ArrayList relevantEvents = new ArrayList();
        Iterator evtIter = events.iterator();
        while (evtIter.hasNext()) {
            Object evt = evtIter.next();
            if (isEventInWindow((SportsEventDto) evt, windowStart, windowEnd)) {
                relevantEvents.add(evt);
            }
        }
        // Long sessions among the relevant events are counted per group so the long-session branch
        // can tell whether an event is its competition's only one.
        ArrayList longSessionEvents = new ArrayList();
        Iterator longIter = relevantEvents.iterator();
        while (longIter.hasNext()) {
            Object ev = longIter.next();
            if (isLongSession((SportsEventDto) ev)) {
                longSessionEvents.add(ev);
            }
        }
        // The resulting counts are read below by competition id.
        Map longSessionsPerComp = GroupingKt.eachCount(new CompetitionGrouping(longSessionEvents, (byte) 3));
        Iterator eventIter = relevantEvents.iterator();
        while (eventIter.hasNext()) {
            SportsEventDto event = (SportsEventDto) eventIter.next();
            dispatcher.call();
            String compId = event.competitionId;
            String eventTitle = event.title;
            long startEpoch = event.startUtcMs;
            SportsTeamDto homeTeamDto = event.home;
            EventKind kind = event.kind;
            SportsTeamDto awayTeamDto = event.away;
            Long endEpoch = event.endUtcMs;
            // competition is null when the event names an id missing from the response; the
            // helpers that take it return false or null for that case.
            SportsCompetitionDto competition = (SportsCompetitionDto) compById.get(compId);

            // A null query leaves a fixture with no hits and no channels, though it still yields a
            // chapter.
            TeamQuery query = normalizer.createQuery(event);

            List matchedSourceHits;

            // Three ways to find airings: fixtures use the team-word index, long sessions scan
            // non-fixture hits inside the event's span, and other events scan all hits in a
            // widened time window.
            if (kind == EventKind.FIXTURE) {
                if (query == null) {
                    matchedSourceHits = emptyList;
                } else {
                    HashSet candidateIndices = new HashSet();
                    // Each query token picks the hit indices stored under that word; the union is
                    // then checked with matchesTeams, so sharing one word is only a pre-filter.
                    Iterator tokenIter = ((Set) ((Lazy) query.tokens).getValue()).iterator();
                    while (tokenIter.hasNext()) {
                        Object token = tokenIter.next();
                        List indices = (List) fixtureToIndices.get((String) token);
                        if (indices != null) {
                            CollectionMutationKt.addAllInto(candidateIndices, indices);
                        }
                    }
                    // The index set is turned into a list and mapped back to GuideHit objects; the
                    // order that results depends on the set's iteration.
                    Iterable candidateList = ListUtils.toList(candidateIndices);
                    ArrayList intHits = new ArrayList(AppUtils.sizeOrDefault(candidateList, 10));
                    for (Number item : (Iterable<Number>) candidateList) {
                        intHits.add((GuideHit) hits.get(item.intValue()));
                    }
                    ArrayList candidateHits = new ArrayList();
                    Iterator hitIterator1 = intHits.iterator();
                    while (hitIterator1.hasNext()) {
                        Object hit = hitIterator1.next();
                        GuideHit guideHit = (GuideHit) hit;
                        String fixtureTeam1 = guideHit.fixture.homeName;
                        fixtureTeam1.getClass();
                        String fixtureTeam2 = guideHit.fixture.awayName;
                        fixtureTeam2.getClass();
                        if (query.matchesTeams(fixtureTeam1, fixtureTeam2, normalizer)) {
                            candidateHits.add(hit);
                        }
                    }
                    // Non-live airings starting 3 to 12 hours after kick-off are replays
                    ArrayList replayOnly = new ArrayList();
                    Iterator hitIterator2 = candidateHits.iterator();
                    while (hitIterator2.hasNext()) {
                        Object hit = hitIterator2.next();
                        GuideHit guideHit = (GuideHit) hit;
                        if (!guideHit.live) {
                            // Example: kick-off at 15:00 and a non-live airing starting at 19:00
                            // gives a 4-hour difference, so the airing counts as a replay; one
                            // starting at 17:00 is 2 hours off and falls into the live window
                            // below instead.
                            long diff = guideHit.endMs - startEpoch;
                            // The bounds mean strictly more than 3 hours and at most 12 hours
                            // after kick-off; replays are recorded but do not join this event's
                            // hits.
                            if (10800001L <= diff && diff < 43200001L) {
                                replayOnly.add(hit);
                            }
                        }
                    }
                    CollectionMutationKt.addAllInto(replayHits, replayOnly);
                    ArrayList windowMatched = new ArrayList();
                    Iterator windowIterator1 = candidateHits.iterator();
                    while (windowIterator1.hasNext()) {
                        Object hit = windowIterator1.next();
                        GuideHit guideHit = (GuideHit) hit;
                        // Hits within 3 hours either side of kick-off become the event's airings;
                        // this cannot overlap the replay test, which needs more than 3 hours.
                        if (Math.abs(guideHit.endMs - startEpoch) <= 10800000L) {
                            windowMatched.add(hit);
                        }
                    }
                    matchedSourceHits = windowMatched;
                }
            } else if (isLongSession(event)) {
                // onlyLongSession is true when this event is the sole long session counted for its
                // competition, which allows a competition match alone to qualify a hit.
                Integer sessionCount = (Integer) longSessionsPerComp.get(event.competitionId);
                boolean onlyLongSession = sessionCount != null && sessionCount.intValue() == 1;

                ArrayList crossHits = new ArrayList();
                Iterator crossIterator = hits.iterator();
                while (crossIterator.hasNext()) {
                    Object hit = crossIterator.next();
                    GuideHit guideHit = (GuideHit) hit;
                    // Fixture hits are skipped here; long sessions only take non-fixture airings.
                    if (guideHit.fixture.isFixture()) continue;
                    // isLongSession returns false when endUtcMs is missing, because it then
                    // measures a zero length, so the end is always present in this branch.
                    endEpoch.getClass();
                    long end = endEpoch;
                    long hitTime = guideHit.endMs;
                    // The hit's start must lie in the half-open span from the event start to its
                    // end.
                    if (startEpoch <= hitTime && hitTime < end) {
                        // Title words of the event shared with the hit's competition and title
                        boolean titleMatch = false;
                        if (eventTitle != null) {
                            List titleWords = StringUtils.split$default(normalizer.normalize(eventTitle), new char[]{' '}, 0, 6);
                            ArrayList significant = new ArrayList();
                            for (Object wordObj : titleWords) {
                                String word = (String) wordObj;
                                // Only words of three or more characters that are not in
                                // tournamentWords count as significant.
                                if (word.length() >= 3 && !tournamentWords.contains(word)) {
                                    significant.add(wordObj);
                                }
                            }
                            Set significantWords = ListUtils.toSet(significant);
                            if (!significantWords.isEmpty()) {
                                String[] names = new String[2];
                                EventInfo fixture = guideHit.fixture;
                                names[0] = fixture.competitionName;
                                names[1] = fixture.eventTitle;
                                // The hit side is the normalized text of its competition name and
                                // event title joined, with null parts left out.
                                Set hitWords = ListUtils.toSet(StringUtils.split$default(normalizer.normalize(
                                        ListUtils.joinToString(AppUtils.nonNullListOf(names), " ", null, null, null, 62)),
                                        new char[]{}, 0, 6));
                                int shared = 0;
                                for (String word : (Iterable<String>) significantWords) {
                                    // Counts significant title words that also occur in the hit
                                    // text; the negative check guards against int overflow.
                                    if (hitWords.contains(word) && ++shared < 0) {
                                        AppUtils.throwCountOverflow();
                                        throw null;
                                    }
                                }
                                // At least two shared words are needed, or one when the title has
                                // a single significant word. Example: significant words {alpha,
                                // bravo, charlie} need 2 shared, {alpha} needs 1.
                                titleMatch = shared >= Math.min(2, significantWords.size());
                            }
                        }
                        // Read as titleMatch OR (onlyLongSession AND competition match): a title
                        // match always qualifies, a competition match only for a competition's
                        // sole long session.
                        if (titleMatch || onlyLongSession && matchesCompetition(guideHit, competition, normalizer)) {
                            crossHits.add(hit);
                        }
                    }
                }
                matchedSourceHits = crossHits;
            } else {
                // A missing end becomes 0, so Math.max below falls back to start plus 6 hours.
                long endValue = endEpoch != null ? endEpoch.longValue() : 0L;
                long defaultEnd = startEpoch + 21600000L;
                // Example: start 12:00 and end 14:00 give a window from 11:00 to 18:00, since
                // start plus 6 hours exceeds the stated end.
                SessionWindow sessionWindow = new SessionWindow(startEpoch - 3600000L, Math.max(endValue, defaultEnd));

                ArrayList timeOnlyHits = new ArrayList();
                Iterator timeIterator = hits.iterator();
                while (timeIterator.hasNext()) {
                    Object hit = timeIterator.next();
                    GuideHit guideHit = (GuideHit) hit;
                    EventInfo fixture = guideHit.fixture;
                    long hitTime = guideHit.endMs;
                    if (fixture.isFixture()) {
                        // Fixture hits must start inside the window, both ends inclusive.
                        if (sessionWindow.start <= hitTime && hitTime <= sessionWindow.end) {
                            if (eventTitle != null && fixture.isFixture()) {
                                String fixtureName1 = fixture.homeName;
                                fixtureName1.getClass();
                                String normalized1 = normalizer.normalize(fixtureName1);
                                String clean1 = StringUtils.normalizeSpaces(' ', normalized1, normalized1);
                                String fixtureName2 = fixture.awayName;
                                fixtureName2.getClass();
                                String normalized2 = normalizer.normalize(fixtureName2);
                                String clean2 = StringUtils.normalizeSpaces(' ', normalized2, normalized2);
                                // Both cleaned team names must be non-empty and differ, so a blank
                                // or identical pair cannot match on a single title word.
                                if (clean1.length() != 0 && clean2.length() != 0 && !clean1.equals(clean2)) {
                                    String normalizedTitle = normalizer.normalize(eventTitle);
                                    char[] charDelim = {' '};
                                    Set titleWords = ListUtils.toSet(StringUtils.split$default(normalizedTitle, charDelim, 0, 6));
                                    // Each cleaned team name has to equal one of the normalized
                                    // title's words, so the team names are compared as whole
                                    // tokens, not substrings.
                                    if (titleWords.contains(clean1) && titleWords.contains(clean2)) {
                                        timeOnlyHits.add(hit);
                                    }
                                    continue;
                                }
                            }
                        }
                    } else {
                        // Non-fixture hits qualify when they start within an hour either side of
                        // the event start and pass matchesCompetition.
                        if (Math.abs(hitTime - startEpoch) <= 3600000L && matchesCompetition(guideHit, competition, normalizer)) {
                            timeOnlyHits.add(hit);
                        }
                    }
                }
                matchedSourceHits = timeOnlyHits;
            }

            List ambiguousChannels;
            if (kind == EventKind.FIXTURE) {
                if (query == null) {
                    ambiguousChannels = emptyList;
                } else {
                    // Channel candidates come from the channel index by the query's keys and are
                    // kept only when their home and away names pass matchesTeams.
                    ArrayList filtered = sourceMap.getItemsForKeys(query);
                    ArrayList validEntries = new ArrayList();
                    Iterator ambIterator = filtered.iterator();
                    while (ambIterator.hasNext()) {
                        Object entry = ambIterator.next();
                        ChannelInfo infoObj = ((EventChannelEntry) entry).info;
                        if (query.matchesTeams(infoObj.homeName, infoObj.awayName, normalizer)) {
                            validEntries.add(entry);
                        }
                    }
                    ambiguousChannels = validEntries;
                }
            } else {
                // For non-fixture events, FightEventFactory builds names and an optional query; a
                // null result leaves the event with no channels.
                FightEvent fightEvent = FightEventFactory.createEvent(competition, eventTitle, startEpoch, normalizer);
                if (fightEvent != null) {
                    TeamQuery eventQuery = (TeamQuery) fightEvent.query;

                    List leftHits;
                    if (eventQuery != null) {
                        leftHits = sourceMap.getItemsForKeys(eventQuery);
                    } else {
                        leftHits = null;
                    }
                    if (leftHits == null) leftHits = emptyList;

                    // Reserve channels from the state are added to the indexed candidates,
                    // duplicates removed, then flattened into single entries.
                    List withReserves = ListUtils.plus(leftHits, (List) state.reserveChannels);
                    Iterable flattened = ListUtils.flatten(ListUtils.distinct(withReserves));

                    ArrayList confirmed = new ArrayList();
                    Iterator chIter2 = flattened.iterator();
                    while (chIter2.hasNext()) {
                        Object obj = chIter2.next();
                        EventChannelEntry channelEntry = (EventChannelEntry) obj;
                        ChannelInfo info = channelEntry.info;
                        String target = channelEntry.displayName;
                        String name;
                        // Without a display name, the entry is described by its normalized home
                        // and away names joined by a space.
                        if (target == null) {
                            name = ExceptionUtils.join(normalizer.normalize(info.homeName), " ", normalizer.normalize(info.awayName));
                        } else {
                            name = target;
                        }
                        // Entries whose name matches the factory's noise pattern are never
                        // confirmed.
                        if (FightEventFactory.noisePattern.matches(name)) {
                            continue;
                        }
                        boolean matched = false;
                        if (target != null) {
                            // Padding with spaces on both sides lets each name test below match
                            // whole words only, including at the ends of the display name.
                            String padded = ExceptionUtils.join(" ", target, " ");
                            String primaryName = (String) fightEvent.primaryName;
                            if (primaryName != null && StringUtils.contains(padded, " " + primaryName + " ", false)) {
                                matched = true;
                            } else {
                                // A secondary name alone is not enough; it also needs one of the
                                // related names to appear as a whole word.
                                String opponentRaw = (String) fightEvent.secondaryName;
                                if (opponentRaw != null && StringUtils.contains(padded, " " + opponentRaw + " ", false)) {
                                    List relatedNames = (List) fightEvent.relatedNames;
                                    if (!relatedNames.isEmpty()) {
                                        for (String relName : (List<String>) relatedNames) {
                                            if (StringUtils.contains(padded, " " + relName + " ", false)) {
                                                matched = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Fallback for entries not matched by name: the entry's words must contain
                        // the single-token values taken from the query's home and away token
                        // lists.
                        if (!matched && eventQuery != null) {
                            List words = StringUtils.split$default(name, new char[]{}, 0, 6);
                            matched = words.contains(ListUtils.singleOrNull((List) eventQuery.homeTokens))
                                    && words.contains(ListUtils.singleOrNull((List) eventQuery.awayTokens));
                        }
                        if (matched) confirmed.add(obj);
                    }
                    ambiguousChannels = confirmed;
                } else {
                    ambiguousChannels = null;
                }
                if (ambiguousChannels == null) {
                    ambiguousChannels = emptyList;
                }
            }

            // Long sessions are split into one entry per airing
            boolean splitEpisodes = isLongSession(event)
                    && (!matchedSourceHits.isEmpty() || windowStart > startEpoch || startEpoch >= windowEnd);

            // A long session with no airings is dropped when it started outside the window; one
            // starting inside with no airings still gives a single chapter.
            if (splitEpisodes && matchedSourceHits.isEmpty()) {
                continue;
            }

            // Only events that yield a chapter claim their hits and channels; a skipped event
            // leaves its channels for later passes.
            CollectionMutationKt.addAllInto(matchedHits, matchedSourceHits);
            CollectionMutationKt.addAllInto(matchedChannels, ambiguousChannels);

            List episodes;
            if (splitEpisodes) {
                ArrayList episodeList = new ArrayList();
                episodes = episodeList;

                // Airings are walked in the comparator's order; overlapping airings join one
                // episode and each non-overlapping run starts a new one.
                Iterable sortedHits = ListUtils.sortedWith(matchedSourceHits, new ComparatorKey((byte) 19));
                Iterator sortedIter = sortedHits.iterator();
                // Long.MIN_VALUE makes the first airing always open an episode.
                long prevEnd = Long.MIN_VALUE;

                while (sortedIter.hasNext()) {
                    GuideHit guideHit = (GuideHit) sortedIter.next();
                    // An airing opens a new episode when it starts at or after the latest end seen
                    // in the current one.
                    if (guideHit.endMs >= prevEnd) {
                        episodeList.add(AppUtils.mutableListOf(new GuideHit[]{guideHit}));
                    } else {
                        ((Collection) ListUtils.last(episodeList)).add(guideHit);
                    }
                    // prevEnd becomes the first airing's end in a fresh episode, otherwise the
                    // larger of the ends so far. Example: A 10:00–12:00, B 11:00–13:00, C
                    // 13:00–15:00 gives episodes {A, B} and {C}.
                    int episodeSize = ((List) ListUtils.last(episodeList)).size();
                    long hitEnd = guideHit.startMs;
                    if (episodeSize == 1) {
                        prevEnd = hitEnd;
                    } else {
                        prevEnd = Math.max(prevEnd, hitEnd);
                    }
                }
            } else {
                episodes = AppUtils.singletonListOf(matchedSourceHits);
            }

            Iterator episodeIter = episodes.iterator();
            while (episodeIter.hasNext()) {
                List episode = (List) episodeIter.next();

                String eventStableId = event.id;
                // For split episodes the id adds the first airing's start as a 30-minute bucket
                // number. Example: start 5,400,000 ms gives bucket 3 and id "evt@3", so episodes
                // in different buckets get distinct ids.
                String uniqueId = splitEpisodes ? eventStableId + "@" + ((GuideHit) ListUtils.first(episode)).endMs / 1800000L : eventStableId;
                Sport sport = competition != null ? competition.sport : null;
                String competitionTitle = competition != null ? competition.name : null;
                String homeTeam = homeTeamDto != null ? homeTeamDto.name : null;
                String awayTeam = awayTeamDto != null ? awayTeamDto.name : null;
                String eventSubtitle = event.title;

                long episodeStart;
                if (splitEpisodes) {
                    // A split episode spans from its first airing's start to the latest end among
                    // its airings; an unsplit event keeps its scheduled start and end.
                    episodeStart = ((GuideHit) ListUtils.first(episode)).endMs;
                } else {
                    episodeStart = startEpoch;
                }
                Long episodeEnd;
                if (splitEpisodes) {
                    Iterator iterator5 = episode.iterator();
                    // Every episode built above holds at least one hit, so the empty check guards
                    // only against an empty list being passed in.
                    if (!iterator5.hasNext()) {
                        CollectionErrors.throwEmpty();
                        return null;
                    }
                    Long accumulator = ((GuideHit) iterator5.next()).startMs;
                    while (iterator5.hasNext()) {
                        Long value = ((GuideHit) iterator5.next()).startMs;
                        if (accumulator.compareTo(value) < 0) {
                            accumulator = value;
                        }
                    }
                    episodeEnd = accumulator;
                } else {
                    episodeEnd = endEpoch;
                }

                // Guide airings and matched channels are merged into one option list, with
                // duplicates removed per source.
                ArrayList channels = mergeEntries(episode, ambiguousChannels);

                // Status is dropped for split episodes because the event status describes the
                // whole session, not one airing.
                SportsEventStatus status = splitEpisodes ? null : event.status;
                Integer homeScore = event.homeScore;
                Integer awayScore = event.awayScore;
                String homeColour = homeTeamDto != null ? homeTeamDto.colour : null;
                String awayColour = awayTeamDto != null ? awayTeamDto.colour : null;
                // Team records are looked up by team id here; guide-only chapters in pass 3 look
                // them up by normalized name.
                Badge homeRecord = homeTeamDto != null ? (Badge) teamRecords.teamsById.get(homeTeamDto.id) : null;
                Badge awayRecord = awayTeamDto != null ? (Badge) teamRecords.teamsById.get(awayTeamDto.id) : null;
                String imageUrl;
                String imagePath = event.imagePath;
                // The image URL is the server URL with the path appended, and only when both are
                // present.
                if (serverUrl != null && imagePath != null) {
                    imageUrl = serverUrl.concat(imagePath);
                } else {
                    imageUrl = null;
                }
                boolean estimated = event.startEstimated;
                String categoryId = event.competitionId;
                String logoUrl;
                String logoPath = competition != null ? competition.logo : null;
                if (serverUrl != null && logoPath != null) {
                    logoUrl = serverUrl.concat(logoPath);
                } else {
                    logoUrl = null;
                }
                // The tenth argument is true for chapters built from scheduled events and false
                // for those built from guide hits alone.
                ChapterData chapter = new ChapterData(uniqueId, sport, competitionTitle, homeTeam, awayTeam, eventSubtitle,
                        episodeStart, episodeEnd, channels, true, status, homeScore, awayScore, homeColour, awayColour,
                        homeRecord, awayRecord, imageUrl, estimated, categoryId, logoUrl, false, 5242880);
                result.add(chapter);
            }
        }
        timer.mark("merge scheduled");

        // 3. Unmatched guide fixtures -> ChapterData
        SessionWindow responseRange;
        if (response != null) {
            // The coverage range runs from the parsed start date for response.days whole days.
            long fromEpoch = parseEpochDate(response.from);
            responseRange = RangeHelpers.rangeOf(fromEpoch, response.days * 86400000L + fromEpoch);
        } else {
            responseRange = null;
        }

        // Grouping uses every event of the response, not only those in the window, so a
        // competition counts as scheduled even outside it.
        Iterable allEvents = response != null ? response.events : null;
        if (allEvents == null) {
            allEvents = emptyList;
        }

        LinkedHashMap eventsByCompetition = new LinkedHashMap();
        for (Object evObj : allEvents) {
            String key = ((SportsEventDto) evObj).competitionId;
            Object list = eventsByCompetition.get(key);
            if (list == null) {
                list = ExceptionUtils.getOrPut(eventsByCompetition, key);
            }
            ((List) list).add(evObj);
        }

        // Competitions whose events are all long sessions are left out
        ArrayList filteredCompsList = new ArrayList();
        // Competitions with no events at all are included, and so is any with at least one event
        // that is not a long session.
        for (Object compObj : compById.values()) {
            List eventsForComp = (List) eventsByCompetition.get(((SportsCompetitionDto) compObj).id);
            boolean include;
            if (eventsForComp == null) {
                include = true;
            } else {
                include = false;
                for (Object evObj : eventsForComp) {
                    if (!isLongSession((SportsEventDto) evObj)) {
                        include = true;
                        break;
                    }
                }
            }
            if (include) {
                filteredCompsList.add(compObj);
            }
        }

        // Maps each kept competition to the start times of its fixture events, in response order
        // and at least 16 slots in size.
        int mapCap2 = RangeHelpers.atLeast(MapCapacity.capacityFor(AppUtils.sizeOrDefault(filteredCompsList, 10)), 16);
        LinkedHashMap compEventStarts = new LinkedHashMap(mapCap2);
        Iterator filteredCompIterator2 = filteredCompsList.iterator();
        while (filteredCompIterator2.hasNext()) {
            Object compObj2 = filteredCompIterator2.next();
            Iterable eventsForComp2 = (List) eventsByCompetition.get(((SportsCompetitionDto) compObj2).id);
            if (eventsForComp2 == null) {
                eventsForComp2 = emptyList;
            }
            ArrayList fixtureEvents = new ArrayList();
            Iterator evIterator3 = eventsForComp2.iterator();
            while (evIterator3.hasNext()) {
                Object evtWrapper3 = evIterator3.next();
                // Only fixture events provide start times; matchesCompetitionWindow skips a
                // competition when a hit lies near one of them.
                if (((SportsEventDto) evtWrapper3).kind == EventKind.FIXTURE) {
                    fixtureEvents.add(evtWrapper3);
                }
            }
            ArrayList startTimes = new ArrayList(AppUtils.sizeOrDefault(fixtureEvents, 10));
            Iterator fixtureIt = fixtureEvents.iterator();
            while (fixtureIt.hasNext()) {
                startTimes.add(Long.valueOf(((SportsEventDto) fixtureIt.next()).startUtcMs));
            }
            compEventStarts.put(compObj2, startTimes);
        }

        ArrayList fixtureHits = new ArrayList();
        Iterator hitIterator5 = hits.iterator();
        while (hitIterator5.hasNext()) {
            Object hit = hitIterator5.next();
            GuideHit guideHit = (GuideHit) hit;
            dispatcher.call();
            // Pass 3 takes fixture hits that no scheduled event claimed and that are not marked
            // claimOnly.
            if (!matchedHits.contains(guideHit) && guideHit.fixture.isFixture() && !guideHit.claimOnly) {
                fixtureHits.add(hit);
            }
        }

        LinkedHashMap compGroups = new LinkedHashMap();
        Iterator fixtureHitIt = fixtureHits.iterator();
        while (fixtureHitIt.hasNext()) {
            Object hit = fixtureHitIt.next();
            GuideHit guideHit = (GuideHit) hit;
            String fixtureName1 = guideHit.fixture.homeName;
            fixtureName1.getClass();
            String fixtureName2 = guideHit.fixture.awayName;
            fixtureName2.getClass();
            // The key is built from the normalized home and away names in that order, so swapped
            // teams give a different key.
            String key = normalizedKey(fixtureName1, fixtureName2);
            boolean covered;
            // A hit counts as covered when it was seen as a replay, passes the repository filter,
            // or matches a competition in range that has no fixture nearby.
            if (replayHits.contains(guideHit) || repository.matchesFilter(guideHit)) {
                covered = true;
            } else {
                covered = matchesCompetitionWindow(responseRange, compEventStarts, normalizer, guideHit);
            }

            // Hits group by team key and coverage flag together, so covered and uncovered airings
            // of the same match become separate sessions.
            Pair compoundKey = NavigationHelpers.pairOf(key, covered);

            Object bucket = compGroups.get(compoundKey);
            if (bucket == null) {
                bucket = new ArrayList();
                compGroups.put(compoundKey, bucket);
            }
            ((List) bucket).add(hit);
        }

        ArrayList compSessions = new ArrayList();
        Iterator compGroupEntryIt = compGroups.entrySet().iterator();
        while (compGroupEntryIt.hasNext()) {
            Map.Entry groupEntry = (Map.Entry) compGroupEntryIt.next();
            Pair groupKey = (Pair) groupEntry.getKey();
            // Each group is split into time sessions; groups with no kept session produce no
            // chapter.
            ArrayList sessionGroups = groupByTimeGap((List) groupEntry.getValue());

            ArrayList sessionGroupsMapped = new ArrayList(AppUtils.sizeOrDefault(sessionGroups, 10));
            Iterator sessionGroupIt = sessionGroups.iterator();
            while (sessionGroupIt.hasNext()) {
                List session = (List) sessionGroupIt.next();
                Object normalizedKey = groupKey.getFirst();
                Object isReplay = groupKey.getSecond();
                long bucket30m = ((GuideHit) ListUtils.first(session)).endMs / 1800000L;
                // Example: key "teama teamb", covered, first start 5,400,000 ms gives "teama
                // teamb@replay@3". The covered flag, stored as the second value, is also passed to
                // the chapter.
                String compKey = normalizedKey + ((Boolean) isReplay ? "@replay" : "") + "@" + bucket30m;
                sessionGroupsMapped.add(new GuideSession(compKey, isReplay, session));
            }
            CollectionMutationKt.addAllInto(compSessions, sessionGroupsMapped);
        }

        Iterator compSessionIt = compSessions.iterator();
        while (compSessionIt.hasNext()) {
            GuideSession sessionData = (GuideSession) compSessionIt.next();
            String compKey = (String) sessionData.first;
            boolean isReplay = (Boolean) sessionData.second;
            List session = (List) sessionData.third;

            dispatcher.call();

            // Earliest hit of the session
            Iterator iterator7 = session.iterator();
            // Finds the session's earliest airing by start time; its team names and fixture supply
            // the chapter's fields.
            if (!iterator7.hasNext()) {
                CollectionErrors.throwEmpty();
                return null;
            }
            GuideHit closestHit = (GuideHit) iterator7.next();
            long closestOffset = closestHit.endMs;
            while (iterator7.hasNext()) {
                GuideHit candidate = (GuideHit) iterator7.next();
                long candidateOffset = candidate.endMs;
                if (closestOffset > candidateOffset) {
                    closestOffset = candidateOffset;
                    closestHit = candidate;
                }
            }

            EventInfo closestFixture = closestHit.fixture;
            String homeRaw = closestFixture.homeName;
            homeRaw.getClass();
            // Names are normalized and empty ones dropped, so a side with no usable name gives an
            // empty list to the query.
            Iterable homeKeys = AppUtils.singletonListOf(normalizer.normalize(homeRaw));
            ArrayList filteredFilters = new ArrayList();
            for (Object obj : homeKeys) {
                if (((String) obj).length() > 0) {
                    filteredFilters.add(obj);
                }
            }

            String awayRaw = closestFixture.awayName;
            awayRaw.getClass();
            Iterable awayKeys = AppUtils.singletonListOf(normalizer.normalize(awayRaw));
            ArrayList filteredFilters2 = new ArrayList();
            for (Object obj : awayKeys) {
                if (((String) obj).length() > 0) {
                    filteredFilters2.add(obj);
                }
            }

            TeamQuery ld = new TeamQuery(filteredFilters, filteredFilters2);

            ArrayList otherWayChs = sourceMap.getItemsForKeys(ld);
            ArrayList otherWayChs2 = new ArrayList();
            Iterator otherWayIterator = otherWayChs.iterator();
            while (otherWayIterator.hasNext()) {
                Object obj = otherWayIterator.next();
                EventChannelEntry channelEntry = (EventChannelEntry) obj;
                // Channels already claimed earlier are skipped, and the rest must pass
                // matchesTeams against this session's teams.
                if (!matchedChannels.contains(channelEntry)) {
                    ChannelInfo info = channelEntry.info;
                    if (ld.matchesTeams(info.homeName, info.awayName, normalizer)) {
                        otherWayChs2.add(obj);
                    }
                }
            }
            // Claiming these channels at once stops a later session or the leftover rows from
            // reusing them, so session order decides who gets a shared channel.
            CollectionMutationKt.addAllInto(matchedChannels, otherWayChs2);

            // The first competition in response order that any session hit matches supplies the
            // title, id and logo.
            SportsCompetitionDto matchedComp = findMatchingCompetition(session, compById.values(), normalizer);
            boolean isRelevant = FightEventFactory.isRelevant(closestHit);
            String chapterId = HashHelper.hashKey("guide:", compKey);

            Iterator sessionEntryIterator = session.iterator();
            Sport guideSport = null;
            while (sessionEntryIterator.hasNext()) {
                Sport hitSport = ((GuideHit) sessionEntryIterator.next()).sport;
                if (hitSport != null) {
                    guideSport = hitSport;
                    break;
                }
            }

            String chapterTitle = null;
            if (matchedComp != null && matchedComp.name != null) {
                chapterTitle = matchedComp.name;
            } else {
                Iterator titleIterator = session.iterator();
                while (titleIterator.hasNext()) {
                    String competitionName = ((GuideHit) titleIterator.next()).fixture.competitionName;
                    if (competitionName != null) {
                        chapterTitle = competitionName;
                        break;
                    }
                }
            }

            // When FightEventFactory reports the hit as relevant, team names and records are left
            // out and a built title is used as subtitle instead.
            String homeTeamName = !isRelevant ? homeRaw : null;
            String awayTeamName = !isRelevant ? awayRaw : null;
            String subtitle = isRelevant ? FightEventFactory.buildTitle(closestHit) : null;

            // The chapter runs from the earliest airing's start to the latest end among the
            // session's airings.
            long startMs = closestHit.endMs;
            Iterator sessionTimeIterator = session.iterator();
            if (!sessionTimeIterator.hasNext()) {
                CollectionErrors.throwEmpty();
                return null;
            }
            long endMs = ((GuideHit) sessionTimeIterator.next()).startMs;
            while (sessionTimeIterator.hasNext()) {
                long nextTime = ((GuideHit) sessionTimeIterator.next()).startMs;
                if (endMs < nextTime) {
                    endMs = nextTime;
                }
            }
            ArrayList channels = mergeEntries(session, otherWayChs2);

            // Records are looked up by normalized team name because guide hits carry no team ids.
            Badge homeRecord = isRelevant ? null : (Badge) teamRecords.teamsByName.get(normalizer.normalize(homeRaw));
            Badge awayRecord = isRelevant ? null : (Badge) teamRecords.teamsByName.get(normalizer.normalize(awayRaw));

            String resolvedLogo = null;
            // A logo URL is built only when a competition matched, it has a logo and the server
            // URL is known.
            if (matchedComp != null && matchedComp.logo != null) {
                resolvedLogo = serverUrl != null ? serverUrl.concat(matchedComp.logo) : null;
            }
            String competitionId = matchedComp != null ? matchedComp.id : null;
            ChapterData chapter = new ChapterData(chapterId, guideSport, chapterTitle, homeTeamName, awayTeamName, subtitle,
                    startMs, endMs, channels, false, null, null, null, null, null, homeRecord, awayRecord, null, false,
                    competitionId, resolvedLogo, isReplay, 1473536);
            result.add(chapter);
        }
        timer.mark("merge fixtures");

        // 4. Unmatched non-fixture guide hits -> ChapterData
        ArrayList orphans = new ArrayList();
        Iterator position4 = hits.iterator();
        while (position4.hasNext()) {
            Object hit = position4.next();
            GuideHit guideHit = (GuideHit) hit;
            dispatcher.call();
            // Pass 4 takes non-fixture hits that no scheduled event claimed.
            if (matchedHits.contains(guideHit) || guideHit.fixture.isFixture()) continue;

            // The display title falls back from event title to competition name.
            String displayTitle = guideHit.fixture.eventTitle;
            if (displayTitle == null) {
                displayTitle = guideHit.fixture.competitionName;
                if (displayTitle == null) {
                    displayTitle = "";
                }
            }

            // Titles with two or more words matching ignoreCasePattern, and hits the repository
            // maps to a competition, do not become orphan chapters.
            if (!isMultiWordName(displayTitle) && !repository.hasMatchingCompetition(guideHit)) {
                orphans.add(hit);
            }
        }

        LinkedHashMap titleGroups = new LinkedHashMap();
        Iterator positionIterator4 = orphans.iterator();
        while (positionIterator4.hasNext()) {
            Object hit = positionIterator4.next();
            GuideHit raw = (GuideHit) hit;
            String competitionName = raw.fixture.competitionName;
            if (competitionName == null) {
                competitionName = "";
            }
            // Orphans group by normalized competition name and normalized event title joined with
            // a bar, so both must agree.
            String key = TitleMatcher.normalizeTitle(competitionName);
            String eventName = raw.fixture.eventTitle;
            if (eventName == null) {
                eventName = "";
            }
            String titleKey = ExceptionUtils.join(key, "|", TitleMatcher.normalizeTitle(eventName));
            Object group = titleGroups.get(titleKey);
            if (group == null) {
                group = ExceptionUtils.getOrPut(titleGroups, titleKey);
            }
            ((List) group).add(hit);
        }

        ArrayList titleSessions = new ArrayList();
        for (Map.Entry sessionEntry : (Set<Map.Entry>) titleGroups.entrySet()) {
            String title = (String) sessionEntry.getKey();
            ArrayList timedGroups = groupByTimeGap((List) sessionEntry.getValue());
            ArrayList timedPairs = new ArrayList(AppUtils.sizeOrDefault(timedGroups, 10));
            Iterator timedIterator = timedGroups.iterator();
            while (timedIterator.hasNext()) {
                List hitGroup = (List) timedIterator.next();
                // Each time session gets its title key plus the 30-minute bucket of its first
                // airing's start, which also seeds the chapter id.
                timedPairs.add(NavigationHelpers.pairOf(title + "|" + ((GuideHit) ListUtils.first(hitGroup)).endMs / 1800000L, hitGroup));
            }
            CollectionMutationKt.addAllInto(titleSessions, timedPairs);
        }

        Iterator titleSessionIterator5 = titleSessions.iterator();
        while (titleSessionIterator5.hasNext()) {
            Pair sessionPair = (Pair) titleSessionIterator5.next();
            String titleKey = (String) sessionPair.getFirst();
            List titleHits = (List) sessionPair.getSecond();

            dispatcher.call();

            // The first airing of the sorted session supplies the title, subtitle and start.
            GuideHit sessionHit = (GuideHit) ListUtils.first(titleHits);
            SportsCompetitionDto comp = findMatchingCompetition(titleHits, compById.values(), normalizer);
            String chapterId = HashHelper.hashKey("guide:", titleKey);

            Sport guideSport4 = null;
            Iterator position5 = titleHits.iterator();
            while (position5.hasNext()) {
                Sport value = ((GuideHit) position5.next()).sport;
                if (value != null) {
                    guideSport4 = value;
                    break;
                }
            }

            String chapterTitle;
            if (comp != null && comp.name != null) {
                chapterTitle = comp.name;
            } else {
                chapterTitle = sessionHit.fixture.competitionName;
            }

            String subtitle = sessionHit.fixture.eventTitle;
            if (subtitle == null) {
                subtitle = sessionHit.fixture.competitionName;
            }
            // Unlike pass 3, the start is the first airing in session order, while the end is the
            // latest end among all airings.
            long startMs = sessionHit.endMs;
            Iterator iterator10 = titleHits.iterator();
            if (!iterator10.hasNext()) {
                CollectionErrors.throwEmpty();
                return null;
            }
            long latestTime = ((GuideHit) iterator10.next()).startMs;
            while (iterator10.hasNext()) {
                long currentTime = ((GuideHit) iterator10.next()).startMs;
                if (latestTime < currentTime) {
                    latestTime = currentTime;
                }
            }

            // Orphan chapters get options from their airings only; no channel entries are
            // attached.
            ArrayList channels3 = mergeEntries(titleHits, emptyList);
            String logoUrl;
            if (comp != null && comp.logo != null) {
                logoUrl = serverUrl != null ? serverUrl.concat(comp.logo) : null;
            } else {
                logoUrl = null;
            }
            String competitionId = comp != null ? comp.id : null;

            ChapterData chapter = new ChapterData(chapterId, guideSport4, chapterTitle, null, null, subtitle, startMs,
                    latestTime, channels3, false, null, null, null, null, null, null, null, null, false, competitionId,
                    logoUrl, false, 5766144);
            result.add(chapter);
        }
        timer.mark("merge sessions");

        // 5. Remaining channels and final assembly
        ArrayList channelRows = new ArrayList();
        for (Object positionCp : (Iterable) channelEntries) {
            EventChannelEntry cpEntry = (EventChannelEntry) positionCp;
            // Leftover channel entries become rows only when no chapter claimed them and they have
            // a non-empty home name.
            if (!matchedChannels.contains(cpEntry) && cpEntry.info.homeName.length() > 0) {
                channelRows.add(positionCp);
            }
        }

        ArrayList channelRowList = new ArrayList(AppUtils.sizeOrDefault(channelRows, 10));
        Iterator compIt2 = channelRows.iterator();
        while (compIt2.hasNext()) {
            EventChannelEntry cpRowEntry2 = (EventChannelEntry) compIt2.next();
            String sourceId = cpRowEntry2.sourceId;
            String remoteKey = cpRowEntry2.remoteKey;
            ChannelInfo info = cpRowEntry2.info;
            String homeName = info.homeName;
            String awayName = info.awayName;
            String label = info.label;
            channelRowList.add(new EventChannelRow(sourceId, remoteKey, homeName, awayName, label));
        }

        // All chapters from passes 2 to 4 are sorted together by the comparator before being
        // returned.
        List sorted = ListUtils.sortedWith(result, new ComparatorKey((byte) 21));

        List attributionItems = response != null ? response.attribution : null;
        if (attributionItems == null) {
            attributionItems = emptyList;
        }

        List infoItems = response != null ? response.rights : null;
        if (infoItems == null) {
            infoItems = emptyList;
        }

        // Attribution and rights default to empty lists when the response or its fields are
        // missing.
        return new BookContent(sorted, channelRowList, attributionItems, infoItems);
    }

    /**
     * Decides whether an unclaimed fixture hit is covered by a competition in the response. The
     * hit must start inside the response range, inclusive, and carry a competition name. Each
     * competition is tried in map order, and true is returned at the first one with no fixture
     * within 3 hours of the hit that passes matchesCompetition. A null range or an empty map gives
     * false.
     */
    public static final boolean matchesCompetitionWindow(
            SessionWindow range, LinkedHashMap compEventStarts, EventWrapper normalizer, GuideHit guideHit) {
        long startMs = guideHit.endMs;
        if (range == null || startMs < range.start || startMs > range.end) return false;
        if (guideHit.fixture.competitionName == null) return false;
        if (compEventStarts.isEmpty()) return false;
        for (Map.Entry compPair : (Set<Map.Entry>) compEventStarts.entrySet()) {
            SportsCompetitionDto comp = (SportsCompetitionDto) compPair.getKey();
            List eventStarts = (List) compPair.getValue();
            // Competitions with a scheduled fixture near this hit are skipped
            boolean nearFixture = false;
            // A competition with a fixture starting within 3 hours either side of the hit is
            // skipped; that case is left to the scheduled fixtures themselves.
            if (eventStarts == null || !eventStarts.isEmpty()) {
                Iterator dateIterator2 = eventStarts.iterator();
                while (dateIterator2.hasNext()) {
                    if (Math.abs(((Number) dateIterator2.next()).longValue() - startMs) <= 10800000L) {
                        nearFixture = true;
                        break;
                    }
                }
            }
            if (!nearFixture && matchesCompetition(guideHit, comp, normalizer)) return true;
        }
        return false;
    }

    /**
     * True when the event starts in the half-open window, or when it is a long session that starts
     * before the window ends and ends after the window starts. Example: a window of one day from
     * midnight includes a long session running from 18:00 the previous day to 10:00 that day. A
     * null dto throws NullPointerException.
     */
    public static boolean isEventInWindow(SportsEventDto dto, long windowStart, long windowEnd) {
        dto.getClass();
        long startEpoch = dto.startUtcMs;
        if (windowStart <= startEpoch && startEpoch < windowEnd) return true;
        if (!isLongSession(dto) || startEpoch >= windowEnd) return false;
        Long endEpoch = dto.endUtcMs;
        endEpoch.getClass();
        if (endEpoch <= windowStart) return false;
        return true;
    }

    /**
     * Turns airings into GUIDE options carrying their start and end, in the comparator's order,
     * followed by CHANNEL_NAME options with no times for the channel entries.
     */
    public static ArrayList mergeEntries(List hits, List cpEntries) {
        Iterable sorted = ListUtils.sortedWith(hits, new ComparatorKey((byte) 18));
        ArrayList sortedList = new ArrayList(AppUtils.sizeOrDefault(sorted, 10));
        for (GuideHit hit : (Iterable<GuideHit>) sorted) {
            String sourceId = hit.sourceId;
            String remoteKey = hit.remoteKey;
            Long hitStart = hit.endMs;
            Long hitEnd = hit.startMs;
            OptionReason kind = OptionReason.GUIDE;
            sortedList.add(new SportsOption(sourceId, remoteKey, null, kind, hitStart, hitEnd, false, null, null, 960));
        }

        ArrayList cpList = new ArrayList(AppUtils.sizeOrDefault(cpEntries, 10));
        for (EventChannelEntry cp : (List<EventChannelEntry>) cpEntries) {
            String sourceId = cp.sourceId;
            String remoteKey = cp.remoteKey;
            OptionReason kind = OptionReason.CHANNEL_NAME;
            cpList.add(new SportsOption(sourceId, remoteKey, null, kind, null, null, false, null, null, 1008));
        }
        ArrayList merged = IterableUtils.plus(sortedList, cpList);

        // Keep the first option per (sourceId, remoteKey)
        HashSet seen = new HashSet();
        ArrayList deduped = new ArrayList();
        Iterator mergedIterator = merged.iterator();
        while (mergedIterator.hasNext()) {
            Object optObj = mergedIterator.next();
            SportsOption option = (SportsOption) optObj;
            // Dedupes by the (sourceId, remoteKey) pair and keeps the first, so a guide option
            // wins over a channel option for the same source and key.
            if (seen.add(new Pair(option.sourceId, option.remoteKey))) {
                deduped.add(optObj);
            }
        }
        return deduped;
    }

    /**
     * Builds the grouping key for a fixture from both team names, each passed through
     * TitleMatcher.normalizeTitle, joined in the given order.
     */
    public static String normalizedKey(String a, String b) {
        String key = TitleMatcher.normalizeTitle(a);
        String key2 = TitleMatcher.normalizeTitle(b);
        List parts = AppUtils.asListOrEmpty(new String[]{key, key2});
        return ListUtils.joinToString(ListUtils.toList(parts), "", null, null, null, 62);
    }

    /**
     * True when at least two of the name's words match ignoreCasePattern; the negative check
     * guards the counter against overflow.
     */
    public static boolean isMultiWordName(String name) {
        List words = StringUtils.split$default(name, new char[]{}, 0, 6);
        int matchCount = 0;
        if (!words.isEmpty()) {
            Iterator iterator = words.iterator();
            while (iterator.hasNext()) {
                String word = (String) iterator.next();
                if (ignoreCasePattern.matches(word) && ++matchCount < 0) {
                    AppUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        return matchCount >= 2;
    }

    /**
     * Tests whether a guide hit belongs to a competition. A sport set on the hit, other than
     * OTHER, must equal the competition's sport. A motorsport competition whose name contains
     * formula matches any hit with the phrase grand prix. Otherwise the competition name and each
     * alias, normalized, are searched as whole words in the hit's normalized competition name and
     * event title. An occurrence counts unless the text before it reduces to one of ignoredWords.
     * Null competition gives false.
     */
    public static boolean matchesCompetition(GuideHit hit, SportsCompetitionDto competition, EventWrapper normalizer) {
        if (competition == null) return false;
        Sport cs = competition.sport;
        Sport hs = hit.sport;
        // A hit without a sport, or with OTHER, is not rejected here but meets a stricter name
        // rule below.
        if (hs != null && hs != Sport.OTHER && hs != cs) {
            return false;
        }
        String[] fixtureTexts = new String[2];
        EventInfo fixture = hit.fixture;
        fixtureTexts[0] = fixture.competitionName;
        fixtureTexts[1] = fixture.eventTitle;
        String normalizedFixture = normalizer.normalizeText(ListUtils.joinToString(AppUtils.nonNullListOf(fixtureTexts), " ", null, null, null, 62));
        String normalizedName = normalizer.normalizeText(competition.name);
        // The fixture text is padded so grand prix is matched as a whole phrase, including at
        // either end.
        if (cs == Sport.MOTORSPORT && StringUtils.contains(" " + normalizedFixture + " ", " grand prix ", false)
                && StringUtils.contains(normalizedName, "formula", false)) {
            return true;
        }
        // Without a specific sport on the hit, a name is tried only if it contains a space or is
        // at most 4 characters long; empty names are never tried.
        boolean guideHasSport = hit.sport != null && hit.sport != Sport.OTHER;
        List names = AppUtils.singletonListOf(normalizedName);
        Iterable aliases = competition.aliases;
        ArrayList normalizedAliases = new ArrayList(AppUtils.sizeOrDefault(aliases, 10));
        for (String alias : (Iterable<String>) aliases) {
            normalizedAliases.add(normalizer.normalizeText(alias));
        }
        ArrayList candidates = IterableUtils.plus(names, normalizedAliases);

        if (candidates.isEmpty()) return false;

        Iterator candidateIterator = candidates.iterator();
        while (candidateIterator.hasNext()) {
            String candidate = (String) candidateIterator.next();
            // Single short or sport-less names need whole-word matches only when spaced or short
            if (candidate.length() <= 0 || !guideHasSport && !StringUtils.containsChar(candidate, ' ') && candidate.length() > 4)
                continue;

            // Both texts are padded with spaces so indexOf only finds whole-word occurrences.
            String padded = ExceptionUtils.join(" ", normalizedFixture, " ");
            String needle = ExceptionUtils.join(" ", candidate, " ");
            // Every occurrence is tried, moving one character past the last match, so a rejected
            // first occurrence does not hide a later one.
            for (int ix = StringUtils.indexOf(padded, needle, 0, false, 6); ix >= 0;
                    ix = StringUtils.indexOf(padded, needle, ix + 1, false, 4)) {
                String before = padded.substring(0, ix);
                int bi = before.length() - 1;
                CharSequence trimmed;
                // Trailing whitespace is cut from the text before the occurrence, scanning back
                // from its end.
                while (true) {
                    if (bi < 0) {
                        trimmed = "";
                        break;
                    } else if (!MediaUtils.isWhitespaceChar(before.charAt(bi))) {
                        trimmed = before.subSequence(0, bi + 1);
                        break;
                    } else {
                        bi--;
                    }
                }
                String preceding = trimmed.toString();
                String precedingWord = StringUtils.normalizeSpaces(' ', preceding, preceding);
                // A match preceded by a qualifying word belongs to another competition
                if (!SportsScheduleMerger.ignoredWords.contains(precedingWord)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Groups airings into sessions. In sorted order, an airing joins the last group when it starts
     * within 3 hours of that group's first airing, not its latest one. Example: starts at 10:00,
     * 12:30 and 13:30 give {10:00, 12:30} and {13:30}, because 13:30 is 3.5 hours after 10:00.
     * Groups where every airing is a non-live loop are dropped.
     */
    public static ArrayList groupByTimeGap(List hits) {
        ArrayList intervals = new ArrayList();
        for (GuideHit hit : (List<GuideHit>) ListUtils.sortedWith(hits, new ComparatorKey((byte) 20))) {
            List lastInterval = (List) ListUtils.lastOrNull(intervals);
            // The gap is measured from the group's first airing, so a session cannot stretch past
            // 3 hours from its start by chaining airings.
            if (lastInterval != null && hit.endMs - ((GuideHit) ListUtils.first(lastInterval)).endMs <= 10800000L) {
                lastInterval.add(hit);
                continue;
            }
            intervals.add(AppUtils.mutableListOf(new GuideHit[]{hit}));
        }

        // Keep groups with a live hit or with a hit that is not a loop
        ArrayList keptGroups = new ArrayList();
        Iterator groupIt = intervals.iterator();
        while (groupIt.hasNext()) {
            Object groupObj = groupIt.next();
            List group = (List) groupObj;
            boolean keep = false;
            if (group == null || !group.isEmpty()) {
                Iterator iterator3 = group.iterator();
                while (iterator3.hasNext()) {
                    GuideHit hitT = (GuideHit) iterator3.next();
                    // A group stays if any airing is live or is not a loop.
                    if (hitT.live || !hitT.loop) {
                        keep = true;
                        break;
                    }
                }
            }
            if (keep) {
                keptGroups.add(groupObj);
            }
        }

        // The first group always stays; later ones only when they contain a live hit
        ArrayList result = new ArrayList();
        Iterator groupIterator = keptGroups.iterator();
        int groupIndex = 0;
        while (groupIterator.hasNext()) {
            Object positionGroup = groupIterator.next();
            List flaggedGroup = (List) positionGroup;
            int index = groupIndex;
            groupIndex = index + 1;
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            boolean include = false;
            if (index == 0) {
                include = true;
            } else if (flaggedGroup == null || !flaggedGroup.isEmpty()) {
                Iterator iterator5 = flaggedGroup.iterator();
                while (iterator5.hasNext()) {
                    if (((GuideHit) iterator5.next()).live) {
                        include = true;
                        break;
                    }
                }
            }
            if (include) {
                result.add(positionGroup);
            }
        }
        return result;
    }

    /**
     * True only for SESSION events lasting more than 12 hours; a missing end is read as the start,
     * giving length 0, so such an event is never long. A null dto throws NullPointerException.
     */
    public static boolean isLongSession(SportsEventDto dto) {
        dto.getClass();
        long startEpoch = dto.startUtcMs;
        if (dto.kind == EventKind.SESSION) {
            long endEpoch;
            Long endProbe = dto.endUtcMs;
            if (endProbe != null) {
                endEpoch = endProbe.longValue();
            } else {
                endEpoch = startEpoch;
            }
            if (endEpoch - startEpoch > 43200000L) return true;
        }
        return false;
    }

    /**
     * Converts epoch milliseconds to a year-month-day string in the proleptic Gregorian calendar,
     * using 400-year eras and years that begin in March. Example: 0 gives days 0, z 719468, era 4,
     * doe 135080, yoe 369, doy 306, mp 10, day 1, month 1 and year 1970, so 1970-01-01. Month and
     * day are padded to two characters.
     */
    public static String formatEpochDate(long epochMs) {
        long days0 = epochMs / 86400000L;
        // Floor division: when epochMs and the day length differ in sign and the division is not
        // exact, the quotient is lowered by one, so instants before 1970 map to the earlier day.
        long daysOffset = (epochMs ^ 0x5265c00L) < 0 && days0 * 86400000L != epochMs
                ? days0 + -1L : days0;
        // The offset moves day 0 from 1970-01-01 to a March-based year-zero start; the era
        // division below uses the same floor correction with the 146097-day cycle.
        long z = daysOffset + 719468L;
        long era = z / 146097L;
        if ((z ^ 0x23ab1L) < 0 && era * 146097L != z) era += -1L;
        long doe = z - era * 146097L;
        // Year of era from day of era, correcting for leap days every 4 years, none every 100 and
        // the 400-year exception.
        long yoe = (doe - doe / 1460L + doe / 36524L - doe / 146096L) / 365L;
        long doy = doe - (yoe * 365L + yoe / 4L - yoe / 100L);
        long mp = (5L * doy + 2L) / 153L;
        long day = doy - (mp * 153L + 2L) / 5L + 1L;
        // mp counts months from March, so 0 to 9 map to March to December and 10 and 11 to January
        // and February, which also belong to the next calendar year.
        long month = mp < 10L ? mp + 3L : mp - 9L;
        long year = era * 400L + yoe + (month <= 2L ? 1 : 0);
        String monthStr = StringUtils.padStart(String.valueOf(month), 2);
        String dayStr = StringUtils.padStart(String.valueOf(day), 2);
        return year + "-" + monthStr + "-" + dayStr;
    }

    /**
     * Parses a date into epoch milliseconds at midnight, the inverse of formatEpochDate. Parts
     * that parse as integers are taken in order as year, month and day.
     */
    public static long parseEpochDate(String date) {
        date.getClass();
        char[] delim = new char[]{};
        List parts = StringUtils.split$default(date, delim, 0, 6);
        ArrayList ints = new ArrayList();
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
            String candidate = (String) iterator.next();
            Integer parsed = StringMatcher.toIntOrNull(candidate);
            if (parsed != null) {
                ints.add(parsed);
            }
        }
        // Anything other than exactly three numeric parts gives Long.MAX_VALUE instead of
        // throwing.
        if (ints.size() != 3) return Long.MAX_VALUE;
        int year = ((Number) ints.get(0)).intValue();
        int month = ((Number) ints.get(1)).intValue();
        int day = ((Number) ints.get(2)).intValue();
        // January and February count toward the previous March-based year. Example: 1970, 1, 1
        // gives y 1969, era 4, yoe 369, mp 10, doy 306, doe 135080 and epoch day 0.
        long y = month <= 2 ? year - 1 : year;
        long era = y / 400L;
        if ((y ^ 0x190L) < 0 && era * 400L != y) era += -1L;
        long yoe = y - era * 400L;
        int mp = month > 2 ? month - 3 : month + 9;
        long doy = (153L * mp + 2L) / 5L + day - 1L;
        long doe = yoe * 365L + yoe / 4L - yoe / 100L + doy;
        // Subtracting the March-based offset puts day 0 at 1970-01-01 before scaling to
        // milliseconds.
        long epochDay = era * 146097L + doe - 719468L;
        return epochDay * 86400000L;
    }
}
