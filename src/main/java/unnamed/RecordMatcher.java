/*
 * Matches source records to guide channels using lookup tables built once in the constructor from
 * the channel list. The tables are: channels by lowercased id, ids of channels with ambiguous
 * names, parsed aliases per channel id, program hints grouped by title, an index from normalized
 * alias text to (channel id, alias) pairs, and a ranked suggestion index. match reads these tables
 * in stages and returns the first confident result. Weaker results are kept as fallbacks, so a
 * REVIEW tvg-id match can still beat a low-confidence shortlist. match and candidates only read
 * the tables and never change them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class RecordMatcher {

    /**
     * Channel list returned by removeMatchedEntries; every other table in this class is derived
     * from it.
     */
    public final ArrayList channels;

    public final NameNormalizer normalizer;

    /**
     * Match fields (tvg-id, name, shortlist) that match may use; a stage whose field is absent is
     * skipped entirely.
     */
    public final Set fields;

    public final NameMatcher nameMatcher;

    /**
     * Keyed by each channel's id lowercased with Locale.ROOT, so tvg-id lookup ignores case; a
     * later channel whose lowercased id collides replaces the earlier one.
     */
    public final LinkedHashMap channelsByName;
    /**
     * Ids of channels whose display names satisfy ChannelNameMatcher.matchesAny; the alias and
     * shortlist stages leave them out unless the record allows ambiguous matches.
     */
    public final HashSet ambiguousNames;
    /**
     * Channel id to its parsed aliases, in channel order; the tvg-id stage scores against these,
     * and the alias index is filled from them.
     */
    public final LinkedHashMap aliasesById;
    /**
     * Program hint title to the (channel id, ProgramHint) pairs that share that title.
     */
    public final LinkedHashMap hintsByKey;
    /**
     * Normalized alias text to every (channel id, alias) pair producing it, so several channels
     * can sit under one key.
     */
    public final Map genreIndex;

    public final RankedSuggestions suggestions;

    private static final RecordMatcherCompanion Companion = new RecordMatcherCompanion();

    public RecordMatcher(List channels, Set fields, NameNormalizer normalizer, int defaults) {
        // Bit 2 of defaults replaces the given fields with a read-only copy of MatchField.DEFAULT,
        // and the fields argument is then ignored.
        Set fieldSet = (defaults & 2) != 0 ? CollectionUtils.toReadOnlySet(MatchField.DEFAULT) : fields;
        NameMatcher matcher = new NameMatcher();
        this.fields = fieldSet;
        this.nameMatcher = matcher;
        this.normalizer = normalizer;
        this.channels = CoroutineBuilders.removeMatchedEntries(channels);
        this.suggestions = SearchIndexBuilder.build(this.channels, this.nameMatcher, normalizer);
        ArrayList allChannels = this.channels;
        int idCapacity = MapCapacity.capacityFor(ListFactory.sizeOrDefault(allChannels, 10));
        // Sized from the channel count, but never below 16.
        LinkedHashMap channelsById = new LinkedHashMap(idCapacity < 16 ? 16 : idCapacity);
        for (Object element : allChannels) {
            GuideChannel channel = (GuideChannel) element;
            channelsById.put(channel.id.toLowerCase(Locale.ROOT), element);
        }
        this.channelsByName = channelsById;
        ArrayList invalid = new ArrayList();
        for (Object element : this.channels) {
            GuideChannel channel = (GuideChannel) element;
            if (ChannelNameMatcher.matchesAny(channel.displayNames)) {
                invalid.add(element);
            }
        }
        HashSet ids = new HashSet();
        for (Object element : invalid) {
            GuideChannel channel = (GuideChannel) element;
            ids.add(channel.id);
        }
        this.ambiguousNames = ids;
        // Every channel's names parsed with 6, gathered across all channels (this one included) to
        // detect collisions in the alias step below.
        HashSet namesSet = new HashSet();
        for (Object element : this.channels) {
            GuideChannel channel = (GuideChannel) element;
            Iterable names = channel.displayNames;
            ArrayList list = new ArrayList(ListFactory.sizeOrDefault(names, 10));
            for (Object name : names) {
                String t = TitleParser.parse(6, (String) name, null).normalized;
                list.add(t);
            }
            ListExt.addAllTo(namesSet, list);
        }
        ArrayList mainChannels = this.channels;
        int aliasCapacity = MapCapacity.capacityFor(ListFactory.sizeOrDefault(mainChannels, 10));
        LinkedHashMap storage = new LinkedHashMap(aliasCapacity >= 16 ? aliasCapacity : 16);
        for (Object element : mainChannels) {
            GuideChannel channel = (GuideChannel) element;
            // Country derived from the channel id; it only fills in aliases whose parse found no
            // country.
            String country = ChannelRegions.countryFromEmail(channel.id);
            String id = channel.id;
            Iterable names = channel.displayNames;
            ArrayList list = new ArrayList(ListFactory.sizeOrDefault(names, 10));
            for (Object name : names) {
                String raw = (String) name;
                // Example: if a name's 2-parse equals some channel's 6-parse text, including the
                // same channel's, the 6-parse is kept so two channels don't share the looser text.
                ParsedTitle best = TitleParser.parse(6, raw, null);
                ParsedTitle parsed = TitleParser.parse(2, raw, null);
                // Prefer the less aggressive parse unless it collides with another channel's name
                if (!parsed.normalized.equals(best.normalized) && !namesSet.contains(parsed.normalized)) {
                    best = parsed;
                }
                list.add(best);
            }
            ArrayList arrayList = new ArrayList();
            for (Object valid : list) {
                ParsedTitle parsed = (ParsedTitle) valid;
                // Names that normalize to empty text are dropped, so no alias lands under an empty
                // key in the index.
                if (parsed.normalized.length() > 0) {
                    arrayList.add(valid);
                }
            }
            List tagged = new ArrayList(ListFactory.sizeOrDefault(arrayList, 10));
            for (Object valid : arrayList) {
                ParsedTitle origin = (ParsedTitle) valid;
                // A country already found by the parser is kept; only a missing one is filled in.
                if (origin.country == null && country != null) {
                    origin = ParsedTitle.copy(origin, null, country, 13);
                }
                tagged.add(origin);
            }
            // With normalizer mappings present, the normalized form of each alias is appended
            // after the originals unless it is already one of them. The set removes duplicates
            // among the derived forms. Example: aliases [A, B] that both map to C become [A, B,
            // C].
            if (!this.normalizer.mappings.isEmpty()) {
                NameNormalizer active = this.normalizer;
                ArrayList derived = new ArrayList(ListFactory.sizeOrDefault(tagged, 10));
                for (Object item : tagged) {
                    derived.add(active.normalize((ParsedTitle) item));
                }
                ArrayList filteredList = new ArrayList();
                for (Object item : derived) {
                    ParsedTitle parsedTitle = (ParsedTitle) item;
                    if (!tagged.contains(parsedTitle)) {
                        filteredList.add(item);
                    }
                }
                tagged = CollectionUtils.plus(tagged, CollectionUtils.toList(CollectionUtils.toSet(filteredList)));
            }
            storage.put(id, tagged);
        }
        this.aliasesById = storage;
        ArrayList hintPairs = new ArrayList();
        for (Object element : this.channels) {
            GuideChannel channel = (GuideChannel) element;
            Iterable names = channel.displayNames;
            // Scans the names in order for the first one matching SECONDARY whose first group is
            // not a stop word, so each channel yields at most one hint.
            EpisodePattern secondary = ProgramPatterns.SECONDARY;
            Iterator iterator = names.iterator();
            int index = 0;
            ProgramHint match;
            while (true) {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                int position = index + 1;
                MatchResultWrapper found = secondary.find(StringUtils.trim((String) iterator.next()).toString());
                if (found != null) {
                    String title = (String) ((MatchGroups) found.groups()).get(1);
                    if (!ProgramPatterns.STOP_WORDS.contains(title)) {
                        Integer number;
                        int duration;
                        // The duration is group 3 only when group 2 is "DT" and group 3 parses as
                        // an integer; in every other case it is 0.
                        if (Equality.areEqual(((MatchGroups) found.groups()).get(2), "DT")
                                && (number = StringHelpers.toIntOrNull((String) ((MatchGroups) found.groups()).get(3))) != null) {
                            duration = number;
                        } else {
                            duration = 0;
                        }
                        // Other names of the channel that are not themselves program patterns
                        ArrayList tails = new ArrayList();
                        int tailIndex = 0;
                        for (Object o : names) {
                            int nextIndex = tailIndex + 1;
                            if (tailIndex < 0) {
                                ListFactory.throwCountOverflow();
                            }
                            // The matched name is excluded by its position, so an identical
                            // duplicate elsewhere in the list can still serve as a tail.
                            if (tailIndex != index && secondary.find(StringUtils.trim((String) o).toString()) == null) {
                                tails.add(o);
                            }
                            tailIndex = nextIndex;
                        }
                        // The tail is the last of those names, trimmed and lowercased; it is null
                        // when the channel has no other non-pattern name.
                        String chosen = (String) CollectionUtils.lastOrNull(tails);
                        String tail;
                        if (chosen != null) {
                            tail = StringUtils.trim(chosen).toString().toLowerCase(Locale.ROOT);
                        } else {
                            tail = null;
                        }
                        match = new ProgramHint(duration, title, tail);
                        break;
                    }
                }
                index = position;
            }
            ValuePair candidate = null;
            if (match != null) {
                candidate = new ValuePair(channel.id, match);
            }
            if (candidate != null) {
                hintPairs.add(candidate);
            }
        }
        // Pairs are grouped by title in channel order, so a hint key lists every channel that uses
        // that title.
        LinkedHashMap groupedHints = new LinkedHashMap();
        for (Object o : hintPairs) {
            String key = ((ProgramHint) ((ValuePair) o).second).title;
            Object group = groupedHints.get(key);
            if (group == null) {
                group = MapGroups.newGroup(groupedHints, key);
            }
            ((List) group).add(o);
        }
        this.hintsByKey = groupedHints;
        // Every alias, original or normalizer-derived, is indexed under its normalized text paired
        // with its channel id.
        kotlin.collections.builders.MapBuilder index = new kotlin.collections.builders.MapBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) this.aliasesById.entrySet()) {
            String key = (String) entry.getKey();
            for (Object item : (List) entry.getValue()) {
                ParsedTitle parsed = (ParsedTitle) item;
                String normalized = parsed.normalized;
                Object o = index.get(normalized);
                if (o == null) {
                    o = new ArrayList<>();
                    index.put(normalized, o);
                }
                ((Collection) o).add(new ValuePair(key, parsed));
            }
        }
        this.genreIndex = index.build();
    }

    // Tries the tvg-id first, then program hints and aliases by name, then the ranked shortlist.
    public static ChannelMatch match(RecordMatcher matcher, SourceRecord record) {
        String key = record.key;
        NameMatcher nameMatcher = matcher.nameMatcher;
        String tvgId = record.tvgId;
        NameNormalizer normalizer = matcher.normalizer;
        String name = record.name;
        String detail = record.detail;
        // The record's name and detail are parsed with 4 and then normalized; every stage compares
        // this one parsed title.
        ParsedTitle parsed = normalizer.normalize(TitleParser.parse(4, name, detail));
        int quality = parsed.quality;
        // A non-null override forces the tvg-id score to 1.0 and stops the name and shortlist
        // stages from running.
        OverrideRule override = OverrideRules.find(name, detail);
        Set fields = matcher.fields;
        MatchField tvgField = MatchField.TVG_ID;
        MatchTier review = MatchTier.REVIEW;
        MatchTier auto = MatchTier.AUTO;
        List empty = NoItems.INSTANCE;
        ChannelMatch byTvgId = null;
        if (fields.contains(tvgField) && tvgId != null) {
            String trimmedId = StringUtils.trim(tvgId).toString();
            if (trimmedId.length() > 0) {
                // Lookup uses the trimmed, lowercased tvg-id; a blank or missing id skips the
                // stage.
                GuideChannel channel = (GuideChannel) matcher.channelsByName.get(trimmedId.toLowerCase(Locale.ROOT));
                if (channel != null) {
                    List aliases = (List) matcher.aliasesById.get(channel.id);
                    if (aliases == null) {
                        aliases = empty;
                    }
                    double score;
                    // The score is the best similarity over the channel's aliases; with an
                    // override or no aliases it is 1.0.
                    if (override == null && !aliases.isEmpty()) {
                        Iterator iterator = aliases.iterator();
                        if (!iterator.hasNext()) {
                            CollectionErrors.throwEmpty();
                            return null;
                        }
                        score = nameMatcher.similarity(parsed, (ParsedTitle) iterator.next());
                        while (iterator.hasNext()) {
                            score = Math.max(score, nameMatcher.similarity(parsed, (ParsedTitle) iterator.next()));
                        }
                    } else {
                        score = 1.0;
                    }
                    MatchTier confidence;
                    // A score of 0.74 or more is AUTO, 0.70 up to 0.74 is REVIEW, and anything
                    // lower drops the tvg match. Example: a best similarity of 0.72 gives REVIEW,
                    // which the name or shortlist stages may still beat.
                    if (score >= 0.74) {
                        confidence = auto;
                    } else if (score >= 0.7) {
                        confidence = review;
                    } else {
                        confidence = null;
                    }
                    if (confidence != null) {
                        ParsedTitle first = (ParsedTitle) CollectionUtils.firstOrNull(aliases);
                        // The record's quality is carried only when the last alias has quality 0
                        // or there are no aliases; otherwise the quality is 0.
                        int matchQuality = (first != null ? first.quality : 0) == 0 ? quality : 0;
                        byTvgId = new ChannelMatch(key, tvgField, channel.id, matchQuality, score, confidence, override, 128);
                    }
                }
            }
        }
        // An AUTO tvg match ends the search at once.
        if (byTvgId != null && byTvgId.confidence == auto) {
            return byTvgId;
        }
        MatchTier none = MatchTier.NONE;
        // With an override, a REVIEW tvg match is returned unchanged; without a tvg match, a NONE
        // result carries only the override.
        if (override != null) {
            if (byTvgId == null) {
                return new ChannelMatch(key, null, null, 0, 0.0, none, override, 128);
            }
            return byTvgId;
        }
        // Decides whether channels listed in ambiguousNames may be matched for this record.
        boolean allowAmbiguous = ChannelNameMatcher.allowsAmbiguous(name, tvgId);
        MatchField nameField = MatchField.NAME;
        ChannelMatch byName;
        if (fields.contains(nameField)) {
            // A non-null hint key means the name looks like a program entry; hints under that key
            // are tried before the alias index.
            String hintKey = ProgramPatterns.keyOf(name, tvgId);
            if (hintKey != null) {
                Iterable hints = (List) matcher.hintsByKey.get(hintKey);
                if (hints == null) {
                    hints = empty;
                }
                String tail = ProgramPatterns.tailOf(parsed);
                ArrayList list = new ArrayList();
                for (Object o : hints) {
                    ValuePair pair = (ValuePair) o;
                    if (tail != null && Equality.areEqual(((ProgramHint) pair.second).tail, tail)) {
                        list.add(o);
                    }
                }
                // Hints whose tail equals the record's tail win; if none do, only hints with
                // duration 0 remain. Example: if two channels share a title and one's tail equals
                // the record's, that one is picked; otherwise a duration-0 hint is needed.
                if (list.isEmpty()) {
                    list = new ArrayList();
                    for (Object o : hints) {
                        if (((ProgramHint) ((ValuePair) o).second).duration == 0) {
                            list.add(o);
                        }
                    }
                }
                FieldSelector selector = new FieldSelector((byte) 7);
                // One pair is picked with a selector comparator; an empty list yields null and the
                // stage falls through to the alias index.
                ValuePair best = (ValuePair) CollectionUtils.bestWith(list, new SelectorComparator(selector, (byte) 1));
                String channelId;
                if (best != null) {
                    channelId = (String) best.first;
                } else {
                    channelId = null;
                }
                if (channelId != null) {
                    // Hint matches are AUTO with score 1.0 and keep the record's parsed quality.
                    byName = new ChannelMatch(key, nameField, channelId, parsed.quality, 1.0, auto, null, 192);
                } else {
                    byName = null;
                }
            } else {
                byName = null;
            }
            if (byName == null) {
                Iterable entries = (List) matcher.genreIndex.get(parsed.normalized);
                Iterable candidates = entries == null ? empty : entries;
                ArrayList list = new ArrayList();
                for (Object o : candidates) {
                    ValuePair pair = (ValuePair) o;
                    String channelId = (String) pair.first;
                    ParsedTitle alias = (ParsedTitle) pair.second;
                    // An alias qualifies when its channel is allowed and its overlap with the
                    // record reaches 1.0.
                    if ((allowAmbiguous || !matcher.ambiguousNames.contains(channelId)) && nameMatcher.overlap(parsed, alias) >= 1.0) {
                        list.add(o);
                    }
                }
                if (!list.isEmpty()) {
                    // Both filters are soft: the same-quality filter and then the same-country
                    // filter apply only when they leave something. Example: with candidates A
                    // (quality 1, country X) and B (quality 0), a record of quality 1 keeps only
                    // A.
                    ArrayList sameQuality = new ArrayList();
                    for (Object o : list) {
                        if (((ParsedTitle) ((ValuePair) o).second).quality == quality) {
                            sameQuality.add(o);
                        }
                    }
                    if (!sameQuality.isEmpty()) {
                        list = sameQuality;
                    }
                    ArrayList sameCountry = new ArrayList();
                    for (Object o : list) {
                        ValuePair pair = (ValuePair) o;
                        String country = parsed.country;
                        if (country != null && Equality.areEqual(((ParsedTitle) pair.second).country, country)) {
                            sameCountry.add(o);
                        }
                    }
                    if (!sameCountry.isEmpty()) {
                        list = sameCountry;
                    }
                    ArrayList channelIds = new ArrayList(ListFactory.sizeOrDefault(list, 10));
                    for (Object o : list) {
                        channelIds.add((String) ((ValuePair) o).first);
                    }
                    List distinctIds = CollectionUtils.toList(CollectionUtils.toSet(channelIds));
                    // Only a single distinct channel counts as an unambiguous name match
                    if (distinctIds.size() == 1) {
                        // The quality comes from the first remaining pair: the record's own when
                        // that alias has quality 0, otherwise 0.
                        int matchQuality = ((ParsedTitle) ((ValuePair) CollectionUtils.first(list)).second).quality == 0 ? quality : 0;
                        byName = new ChannelMatch(key, nameField, (String) CollectionUtils.single(distinctIds), matchQuality, 1.0, auto, null, 192);
                    } else {
                        byName = null;
                    }
                } else {
                    byName = null;
                }
            }
        } else {
            byName = null;
        }
        if (byName != null) {
            return byName;
        }
        MatchField shortlistField = MatchField.SHORTLIST;
        // Up to 10 ranked suggestions, or an empty list when SHORTLIST is not an enabled field.
        List shortlist = fields.contains(shortlistField) ? matcher.candidates(parsed, 10, allowAmbiguous) : empty;
        // The last shortlist entry supplies the channel, quality, score and confidence.
        ChannelRef top = (ChannelRef) CollectionUtils.firstOrNull(shortlist);
        ChannelMatch byShortlist;
        if (top != null) {
            byShortlist = new ChannelMatch(key, shortlistField, top.channelId, top.quality, top.score, top.confidence, null, shortlist);
        } else {
            byShortlist = null;
        }
        if (byShortlist != null && byShortlist.channelId != null) {
            MatchTier confidence = byShortlist.confidence;
            // An AUTO or REVIEW shortlist result is returned with the whole shortlist attached.
            if (confidence == auto || confidence == review) {
                return byShortlist;
            }
        }
        // Otherwise a REVIEW tvg match beats a weak shortlist result and is copied with the
        // shortlist attached.
        if (byTvgId != null) {
            return new ChannelMatch(byTvgId.key, byTvgId.field, byTvgId.channelId, byTvgId.quality, byTvgId.score,
                    byTvgId.confidence, byTvgId.override, shortlist);
        }
        // A low-confidence shortlist result is still returned so its suggestions reach the caller;
        // with no result at all, a NONE match is returned.
        return byShortlist == null ? new ChannelMatch(key, null, null, 0, 0.0, none, null, 192) : byShortlist;
    }

    /**
     * Returns up to limit ranked suggestions, dropping ambiguous channels unless forceGlobal is
     * set. It over-fetches limit + 10 to leave room for exclusions. Example: with limit 10, 20 are
     * ranked; if 3 are ambiguous, the first 10 of the 17 left are returned. If more than 10 are
     * excluded, fewer than limit come back.
     */
    public final List<ChannelRef> candidates(ParsedTitle title, int limit, boolean forceGlobal) {
        RankedSuggestions suggestions = this.suggestions;
        if (!forceGlobal) {
            HashSet ignored = this.ambiguousNames;
            if (!ignored.isEmpty()) {
                List ranked = suggestions.rank(title, limit + 10);
                ArrayList arrayList = new ArrayList();
                for (Object element : ranked) {
                    ChannelRef candidate = (ChannelRef) element;
                    if (!ignored.contains(candidate.channelId)) {
                        arrayList.add(element);
                    }
                }
                return CollectionUtils.takeFirst(arrayList, limit);
            }
        }
        return suggestions.rank(title, limit);
    }
}
