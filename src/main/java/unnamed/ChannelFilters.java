/*
 * Holds a fixed, ordered genre list and two checks on a PendingChannel's pending and confirmed
 * flags.
 */
package unnamed;

import java.util.List;

public abstract class ChannelFilters {

    public static final List sportsChannels = ji0.L(new Genre[]{Genre.SPORTS, Genre.NEWS, Genre.KIDS, Genre.ENTERTAINMENT, Genre.MUSIC, Genre.DOCS, Genre.MOVIES});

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
