/*
 * The event channels by the words of their team names (the merger's channel index, state.channelIndex;
 * its CodecAdapter): getItemsForKeys gives, in list order and once each, the channels whose home or
 * away name shares a word with the query's teams; the merger then checks both teams
 * (TeamQuery.matchesTeams).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventChannelIndex {
    private final Map<String, List<EventChannelEntry>> byWord = new LinkedHashMap<>();
    private final List<EventChannelEntry> entries;

    public EventChannelIndex(List<EventChannelEntry> entries, EventWrapper normalizer) {
        this.entries = entries;
        for (EventChannelEntry entry : entries) {
            Set<String> words = new HashSet<>();
            for (String name : new String[]{entry.info.homeName, entry.info.awayName}) {
                for (String word : normalizer.normalize(name).split(" ")) {
                    if (!word.isEmpty()) words.add(word);
                }
            }
            for (String word : words) byWord.computeIfAbsent(word, k -> new ArrayList<>()).add(entry);
        }
    }

    public ArrayList getItemsForKeys(TeamQuery query) {
        Set<EventChannelEntry> hit = new HashSet<>();
        for (Object word : (Set) query.tokens.getValue()) {
            List<EventChannelEntry> found = byWord.get((String) word);
            if (found != null) hit.addAll(found);
        }
        ArrayList out = new ArrayList();
        for (EventChannelEntry entry : entries) {
            if (hit.contains(entry)) out.add(entry);
        }
        return out;
    }
}
