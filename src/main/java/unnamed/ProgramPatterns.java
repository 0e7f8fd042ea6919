/*
 * The programme-feed names RecordMatcher's hint stage reads: SECONDARY finds "<title> DT <hours>"
 * (a feed delayed by some hours) and "<title> EVENT <n>" (numbered event feeds); group 1 is the
 * title, group 2 the marker, group 3 the number. Titles in STOP_WORDS are too common to key a
 * hint. keyOf gives a source channel's hint key (the title its name carries, or its tvg-id's),
 * tailOf the text a feed's other name must equal: the record's normalized name.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

public final class ProgramPatterns {
    public static final EpisodePattern SECONDARY = new EpisodePattern("^(.+?)\\s+(DT|EVENT)\\s*(\\d{1,2})?$");
    public static final Set STOP_WORDS = CollectionUtils.toSet(new String[]{"tv", "channel", "live", "sports", "events"});

    private ProgramPatterns() {
    }

    public static String keyOf(String name, String tvgId) {
        for (String text : new String[]{name, tvgId}) {
            if (text == null) {
                continue;
            }
            MatchResultWrapper found = SECONDARY.find(text.trim());
            if (found != null) {
                String title = (String) ((MatchGroups) found.groups()).get(1);
                if (!STOP_WORDS.contains(title.toLowerCase(Locale.ROOT))) {
                    return title;
                }
            }
        }
        return null;
    }

    public static String tailOf(ParsedTitle parsed) {
        return parsed.normalized.isEmpty() ? null : parsed.normalized;
    }
}
