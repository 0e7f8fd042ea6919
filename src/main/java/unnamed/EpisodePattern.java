/*
 * A compiled pattern that programme-feed names are found by (ProgramPatterns.SECONDARY): find
 * gives the first match in a text, or null. parse(name, tvgId) is RefreshRepository's name for
 * ChannelNameMatcher.allowsAmbiguous: whether a source channel may be matched to time-shifted or
 * feed channels.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EpisodePattern {
    private final Pattern pattern;

    public EpisodePattern(String regex) {
        this.pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    }

    public MatchResultWrapper find(String text) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? new MatchResultWrapper(matcher) : null;
    }

    public static boolean parse(String name, String tvgId) {
        return ChannelNameMatcher.allowsAmbiguous(name, tvgId);
    }
}
