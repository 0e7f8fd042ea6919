/*
 * Creates a TEAM follow item whose name is normalized by TitleMatcher before it is stored; a null
 * name throws.
 */
package unnamed;

public final class TeamItems {
    public static FollowItem createTeam(String name, ReaderOptions readerOptions) {
        name.getClass();
        return new FollowItem(Kind.TEAM, TitleMatcher.normalizeTitle(name), readerOptions);
    }
}
