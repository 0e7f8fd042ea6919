/*
 * What SportEventTitles reads out of one programme: the two teams of a match (home first) and a
 * heading (the competition, e.g. "Premier League"), or, for a programme tagged as a sports event
 * without a team pair, no teams and its title and description as heading and detail. GuideHit
 * holds it as its fixture and compares it by value. SportsScheduleMerger calls it FixtureTeams
 * (homeName, awayName, competitionName, eventTitle), FightEventFactory and GuideHit call it
 * Fixture, ListingsRepository EventInfo.
 */
package unnamed;

import java.util.Objects;

public final class EventInfo {

    public final String homeName;
    public final String awayName;
    public final String competitionName;
    public final String eventTitle;

    public EventInfo(String homeName, String awayName, String competitionName, String eventTitle) {
        this.homeName = homeName;
        this.awayName = awayName;
        this.competitionName = competitionName;
        this.eventTitle = eventTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventInfo)) {
            return false;
        }
        EventInfo info = (EventInfo) other;
        return Objects.equals(homeName, info.homeName) && Objects.equals(awayName, info.awayName)
                && Objects.equals(competitionName, info.competitionName) && Objects.equals(eventTitle, info.eventTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(homeName, awayName, competitionName, eventTitle);
    }

    @Override
    public String toString() {
        return "EventInfo(homeName=" + homeName + ", awayName=" + awayName + ", competitionName=" + competitionName
                + ", eventTitle=" + eventTitle + ")";
    }

    /** A match of two named teams (the merger's fixture), not a session with a heading only. */
    public boolean isFixture() {
        return homeName != null && awayName != null;
    }
}
