/*
 * Holds a fixed, ordered genre list and two checks on a PendingChannel's pending and confirmed
 * flags.
 */
package unnamed;

import java.util.List;

public abstract class ChannelFilters {

    public static final List sportsChannels = ji0.L(new ChannelGenre[]{ChannelGenre.SPORTS, ChannelGenre.NEWS, ChannelGenre.KIDS, ChannelGenre.ENTERTAINMENT, ChannelGenre.MUSIC, ChannelGenre.DOCS, ChannelGenre.MOVIES});

    /**
     * True only for pending channels that are not yet confirmed.
     */
    public static final boolean isPendingOnly(PendingChannel channel) {
        if (!channel.pending || channel.confirmed) {
            return false;
        }
        return true;
    }

    /**
     * True only when both flags are set.
     */
    public static final boolean isPending(PendingChannel channel) {
        if (!channel.pending || !channel.confirmed) {
            return false;
        }
        return true;
    }
}
