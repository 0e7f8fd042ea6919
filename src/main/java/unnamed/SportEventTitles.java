/*
 * Recognises sports-match listings from a programme title, an optional description and, in the
 * tag-aware variant, a list of tags, producing an EventInfo with two teams and a heading. Both
 * parsers first strip a leading live marker and reject any programme whose title or description
 * names a non-match content type such as highlights or preview. They then try splitTeams on the
 * description before the title. splitTeams cuts an optional "Heading: " prefix, splits on the
 * first separator and keeps the pair only when isTeamName accepts both halves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class SportEventTitles {

    /**
     * A tag equal to one of these cancels the sports-event marker and, in the fallback tag check,
     * rejects the whole programme.
     */
    public static final Set classicEventTerms = SetsKt.setOf("classic sport event");
    public static final Set sportsEventTerms = CollectionUtils.setOf(new String[]{"sports event", "sport event"});
    /**
     * A match anywhere in the title or description means the programme is coverage about matches
     * rather than a match, so both parsers return null. The word boundaries keep "show" from
     * matching inside "showdown".
     */
    public static final Regex contentTypePattern = new Regex(
        "\\b(highlights|review|preview|classics?|rewind|replay|best of|magazine|countdown|show|tonight|talk|weekly|reloaded|goals galore|mejores goles|vorbericht|nachbericht)\\b",
        RegexOption.IGNORE_CASE
    );
    /**
     * Anchored at the start, so only a leading marker such as "Live: " or "En vivo - " is removed,
     * together with its colon or hyphen and the surrounding spaces.
     */
    public static final Regex livePrefixPattern = new Regex(
        "^\\s*(?:live|en vivo|en directo)\\s*[:\\-]\\s*",
        RegexOption.IGNORE_CASE
    );
    /**
     * The surrounding whitespace is part of the match, so a hyphen inside a hyphenated team name
     * is never taken as a separator.
     */
    public static final Regex teamSeparatorPattern = new Regex(
        "\\s+(?:v|vs\\.?|versus|at|@)\\s+|\\s+[-–]\\s+",
        RegexOption.IGNORE_CASE
    );
    /**
     * Tested against the whole matched separator text, spaces included, to detect the away-first
     * "at" or "@" form.
     */
    public static final Regex atSeparatorPattern = new Regex(
        "^\\s+(?:at|@)\\s+$",
        RegexOption.IGNORE_CASE
    );
    /**
     * Removes everything from a hyphen, colon or comma to the end, or a trailing parenthesised
     * part, e.g. "Chelsea (Premier League)" becomes "Chelsea".
     */
    public static final Regex suffixPattern = new Regex("\\s*(?:\\(.*\\)|[-:,].*)$");
    public static final Set sportNames = CollectionUtils.setOf(new String[]{"sports", "sport", "soccer", "football"});
    public static final Set nonEventTerms = CollectionUtils.setOf(new String[]{"sports non-event", "sports talk", "news"});

    /**
     * Returns null when no team pair is found. For the description "Premier League: Arsenal v
     * Chelsea" and the title "Football", the result is Arsenal, Chelsea and the heading "Premier
     * League". Without a description prefix, the non-empty stripped title becomes the heading
     * instead.
     */
    public static EventInfo parseEventInfo(String title, String description) {
        String title2 = StringUtils.trim(livePrefixPattern.replace(title, "")).toString();
        String description2 = "";
        if (description != null) {
            description2 = StringUtils.trim(livePrefixPattern.replace(description, "")).toString();
        }
        if (!contentTypePattern.containsMatchIn(title2) && !contentTypePattern.containsMatchIn(description2)) {
            Triple decision = splitTeams(description2);
            if (decision != null) {
                String prefix = (String) decision.getFirst();
                String firstTeam = (String) decision.getSecond();
                String secondTeam = (String) decision.getThird();
                return new EventInfo(firstTeam, secondTeam, prefix == null ? title2.length() > 0 ? title2 : null : prefix, null);
            }

            // The title is tried only after the description fails, and here the heading is only
            // the title's own prefix, which may be null.
            Triple titleDecision = splitTeams(title2);
            if (titleDecision != null) {
                String prefix = (String) titleDecision.getFirst();
                String firstTeam = (String) titleDecision.getSecond();
                String secondTeam = (String) titleDecision.getThird();
                return new EventInfo(firstTeam, secondTeam, prefix, null);
            }
        }

        return null;
    }

    /**
     * The tag list must not be null. Each tag is trimmed and lower-cased with Locale.ROOT, so the
     * set lookups ignore case and do not depend on the device locale.
     */
    public static EventInfo parseEventInfoWithTags(String title, String description, List tags) {
        ArrayList normalizedTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
        for (Object element : tags) {
            normalizedTags.add(StringUtils.trim((String) element).toString().toLowerCase(Locale.ROOT));
        }

        // A sports-event tag marks an event unless it is also tagged as a classic
        boolean sportsEventMarker = false;
        if (!normalizedTags.isEmpty()) {
            boolean hasSportsEvent = false;
            for (Object tag : normalizedTags) {
                if (sportsEventTerms.contains((String) tag)) {
                    hasSportsEvent = true;
                    break;
                }
            }
            if (hasSportsEvent) {
                boolean hasClassicEvent = false;
                for (Object tag : normalizedTags) {
                    if (classicEventTerms.contains((String) tag)) {
                        hasClassicEvent = true;
                        break;
                    }
                }
                sportsEventMarker = !hasClassicEvent;
            }
        }

        // Without the marker, the tags must include a generic sport name and no classic or
        // non-event tag, and an empty tag list rejects the programme outright.
        if (!sportsEventMarker) {
            ArrayList normalizedChannelTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
            for (Object element : tags) {
                normalizedChannelTags.add(StringUtils.trim((String) element).toString().toLowerCase(Locale.ROOT));
            }
            if (normalizedChannelTags.isEmpty()) {
                return null;
            }

            boolean hasSportName = false;
            for (Object tag : normalizedChannelTags) {
                if (sportNames.contains((String) tag)) {
                    hasSportName = true;
                    break;
                }
            }

            if (!hasSportName) {
                return null;
            }

            for (Object tag : normalizedChannelTags) {
                String value = (String) tag;
                if (classicEventTerms.contains(value) || nonEventTerms.contains(value)) {
                    return null;
                }
            }
        }

        // The same stripping and content-type gate as parseEventInfo.
        String title2 = StringUtils.trim(livePrefixPattern.replace(title, "")).toString();
        String description2 = "";
        if (description != null) {
            description2 = StringUtils.trim(livePrefixPattern.replace(description, "")).toString();
        }
        if (!contentTypePattern.containsMatchIn(title2) && !contentTypePattern.containsMatchIn(description2)) {
            Triple decision = splitTeams(description2);
            if (decision != null) {
                String prefix = (String) decision.getFirst();
                String firstTeam = (String) decision.getSecond();
                String secondTeam = (String) decision.getThird();
                return new EventInfo(firstTeam, secondTeam, prefix == null ? title2.length() > 0 ? title2 : null : prefix, null);
            }

            Triple titleDecision = splitTeams(title2);
            if (titleDecision != null) {
                String prefix = (String) titleDecision.getFirst();
                String firstTeam = (String) titleDecision.getSecond();
                String secondTeam = (String) titleDecision.getThird();
                return new EventInfo(firstTeam, secondTeam, prefix, null);
            }

            // Only marked programmes survive without a team pair. They keep their title and
            // description as the heading and detail, each null when empty.
            if (sportsEventMarker) {
                return new EventInfo(null, null, title2.length() == 0 ? null : title2, description2.length() == 0 ? null : description2);
            }
        }

        return null;
    }

    /**
     * Returns false for null, and otherwise true when any spaced versus, "at" or "@" marker
     * appears as a plain substring. Because it is a plain substring test, " vs" also matches when
     * no space follows it.
     */
    public static final boolean containsVersusMarker(String title) {
        return title != null && (StringUtils.contains(title, " v ", false) || StringUtils.contains(title, " vs", false) || StringUtils.contains(title, " VS", false) || StringUtils.contains(title, " Vs", false) || StringUtils.contains(title, " at ", false) || StringUtils.contains(title, " @ ", false));
    }

    /**
     * Returns prefix, first team and second team, or null for empty text, for text with no
     * separator, or when either half fails isTeamName. A ": " found at index 0 is ignored, so a
     * prefix always has at least one character.
     */
    public static Triple splitTeams(String description2) {
        if (!StringUtils.isEmpty(description2)) {
            int index = StringUtils.indexOf(description2, ": ", 0, false, 6);
            String prefix = index > 0 ? StringUtils.trim(description2.substring(0, index)).toString() : null;
            if (index > 0) {
                description2 = description2.substring(index + 2);
            }

            // Only the first separator is used. In "A v B - C" the rest "B - C" then loses " - C"
            // to suffixPattern, which leaves the teams A and B.
            MatchResult separatorMatch = teamSeparatorPattern.find(description2, 0);
            if (separatorMatch != null) {
                String firstTeam = StringUtils.trim(description2.substring(0, separatorMatch.getRange().getFirst())).toString();
                String rest = description2.substring(separatorMatch.getRange().getLast() + 1);
                String secondTeam = StringUtils.trim(suffixPattern.replace(rest, "")).toString();
                if (isTeamName(firstTeam) && isTeamName(secondTeam)) {
                    String matchedSeparator = separatorMatch.getValue();
                    // "at" / "@" names the away team first
                    if (atSeparatorPattern.matches(matchedSeparator)) {
                        // Swapping puts the home team first: "Leeds at Derby" yields Derby, then
                        // Leeds.
                        return new Triple(prefix, secondTeam, firstTeam);
                    }
                    return new Triple(prefix, firstTeam, secondTeam);
                }
            }
        }

        return null;
    }

    /**
     * Accepts one to six space-separated words that start with an upper-case letter or a digit,
     * and rejects the "TBA" and "Teams TBA" placeholders. A blank value gives no parts, so the
     * check stops before charAt(0) is reached.
     */
    public static boolean isTeamName(String value) {
        List parts = new ArrayList<>();
        for (Object part : StringUtils.split(value, new char[]{' '}, 0, 6)) {
            if (((String) part).length() > 0) {
                parts.add(part);
            }
        }

        return !parts.isEmpty() && parts.size() <= 6 && (Character.isUpperCase(value.charAt(0)) || Character.isDigit(value.charAt(0))) && !value.equalsIgnoreCase("TBA") && !StringMatcher.matchesIgnoreCase(value, "Teams TBA", true);
    }
}
