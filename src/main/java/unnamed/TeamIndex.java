/*
 * The teams' badges the sports merge puts on its events (the merger's SessionState): by the
 * backend's team id for scheduled events, by normalized team name for guide fixtures.
 */
package unnamed;

import java.util.Map;

public final class TeamIndex {
    public final Map teamsById;
    public final Map teamsByName;

    public TeamIndex(Map teamsById, Map teamsByName) {
        this.teamsById = teamsById;
        this.teamsByName = teamsByName;
    }
}
