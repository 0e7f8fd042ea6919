/*
 * The merger's guide filter (state.repository): which guide airings count as a replay beside the
 * replay window (a looping channel's airing that is not live), and whether a guide session's
 * competition is one the schedule already has (its normalized name among the schedule's competition
 * names and aliases), so that the session is not listed again as an orphan.
 */
package unnamed;

import java.util.Set;

public final class GuideFilter {
    private final Set<String> competitionNames;
    private final EventWrapper normalizer;

    public GuideFilter(Set<String> competitionNames, EventWrapper normalizer) {
        this.competitionNames = competitionNames;
        this.normalizer = normalizer;
    }

    public boolean matchesFilter(GuideHit hit) {
        return hit.loop && !hit.live;
    }

    public boolean hasMatchingCompetition(GuideHit hit) {
        String name = hit.fixture.competitionName;
        return name != null && competitionNames.contains(normalizer.normalizeText(name));
    }
}
