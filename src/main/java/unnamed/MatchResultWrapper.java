/* One match of an EpisodePattern; groups() gives its groups. */
package unnamed;

import java.util.regex.Matcher;

public final class MatchResultWrapper {
    private final MatchGroups groups;

    public MatchResultWrapper(Matcher matcher) {
        this.groups = new MatchGroups(matcher);
    }

    public Object groups() {
        return groups;
    }
}
