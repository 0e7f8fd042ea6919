/*
 * Pairs a ChannelItem with a map of WatchState entries keyed by episode id. It answers the watch
 * state of a single episode and the latest progress timestamp across all episodes. It behaves as a
 * value type: equals and hashCode both use the detail and the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SeriesWatch {
    public static final SeriesWatchCompanion Companion = new SeriesWatchCompanion();
    public final SeriesDetail detail;
    public final LinkedHashMap states;

    public SeriesWatch(SeriesDetail channelItem, LinkedHashMap states) {
        this.detail = channelItem;
        this.states = states;
    }

    /**
     * Returns the largest progress.updatedAt among all states. A state with no progress counts as
     * 0, and an empty map returns 0; for example, updatedAt values 100, none and 250 give 250.
     */
    public final long maxTimestamp() {
        Long lValueOf;
        Iterator it = ((Iterable) this.states.values()).iterator();
        if (!it.hasNext()) {
            lValueOf = null;
        } else {
            PlaybackProgress playbackProgress = ((WatchState) it.next()).progress;
            Long lValueOf2 = Long.valueOf(playbackProgress != null ? playbackProgress.updatedAt : 0L);
            while (it.hasNext()) {
                PlaybackProgress playbackProgress2 = ((WatchState) it.next()).progress;
                Long lValueOf3 = Long.valueOf(playbackProgress2 != null ? playbackProgress2.updatedAt : 0L);
                if (lValueOf2.compareTo(lValueOf3) < 0) {
                    lValueOf2 = lValueOf3;
                }
            }
            lValueOf = lValueOf2;
        }
        return lValueOf != null ? lValueOf.longValue() : 0L;
    }

    /**
     * A null episode throws NullPointerException. An episode with no entry gets a new
     * WatchState(null, false), which is not added to the map.
     */
    public final WatchState getState(EpisodeEntity episode) {
        episode.getClass();
        WatchState watchState2 = (WatchState) this.states.get(episode.id);
        if (watchState2 != null) {
            return watchState2;
        }
        return new WatchState(null, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesWatch)) {
            return false;
        }
        SeriesWatch other = (SeriesWatch) obj;
        if (!this.detail.equals(other.detail)) {
            return false;
        }
        return this.states.equals(other.states);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: 31 times the detail hash plus the map hash.
        return this.states.hashCode() + (this.detail.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SeriesWatch(detail=" + this.detail + ", states=" + this.states + ")";
    }
}
