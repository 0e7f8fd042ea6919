/* The groups of one EpisodePattern match: get(n) is group n's text, null when it took no part. */
package unnamed;

import java.util.regex.Matcher;

public final class MatchGroups {
    private final Matcher matcher;

    public MatchGroups(Matcher matcher) {
        this.matcher = matcher;
    }

    public Object get(int group) {
        return group <= matcher.groupCount() ? matcher.group(group) : null;
    }
}
