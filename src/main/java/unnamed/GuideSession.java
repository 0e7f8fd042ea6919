/* A guide session of the merge: its key (teams, replay mark, half-hour), whether it is a replay, its hits. */
package unnamed;

import java.util.List;

public final class GuideSession {
    public final String first;
    public final Object second;
    public final List third;

    public GuideSession(String first, Object second, List third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
