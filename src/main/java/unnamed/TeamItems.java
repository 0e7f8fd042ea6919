/*
 * Creates a TEAM follow item whose name is normalized by TitleMatcher before it is stored; a null
 * name throws.
 */
package unnamed;

import com.tordavex.core.api.Sport;

public final class TeamItems {
    public static FollowItem createTeam(String name, Sport readerOptions) {
        name.getClass();
        return new FollowItem(FollowKind.TEAM, TitleMatcher.normalizeTitle(name), readerOptions);
    }
}
