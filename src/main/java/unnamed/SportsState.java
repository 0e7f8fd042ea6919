/*
 * What the sports merge works with besides the schedule and the guide hits
 * (SportsScheduleMerger.buildSchedule's state): the name normalizer, the teams' badges, the index of
 * event channels by name, the guide filter, the event channels themselves, the backend's address
 * (images and logos are paths under it) and the channels kept for every fight card.
 */
package unnamed;

import java.util.List;

public final class SportsState {
    public final EventWrapper normalizer;
    public final TeamIndex teamState;
    public final EventChannelIndex channelIndex;
    public final GuideFilter repository;
    public final List channelEntries;
    public final String serverUrl;
    public final List reserveChannels;

    public SportsState(EventWrapper normalizer, TeamIndex teamState, EventChannelIndex channelIndex, GuideFilter repository,
            List channelEntries, String serverUrl, List reserveChannels) {
        this.normalizer = normalizer;
        this.teamState = teamState;
        this.channelIndex = channelIndex;
        this.repository = repository;
        this.channelEntries = channelEntries;
        this.serverUrl = serverUrl;
        this.reserveChannels = reserveChannels;
    }
}
