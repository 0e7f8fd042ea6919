/*
 * Navigation destination: the detail page of one episode; season first, then episode, then the show id. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$EpisodeDetail extends NavigationEvent {
    public final int seasonNumber;
    public final int episodeNumber;
    public final String showId;

    /**
     * The arguments come in season, episode, show order. Swapping the two ints still compiles but
     * builds a different destination.
     */
    public Dest$EpisodeDetail(int seasonNumber, int episodeNumber, String showId) {
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.showId = showId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$EpisodeDetail)) {
            return false;
        }
        Dest$EpisodeDetail other = (Dest$EpisodeDetail) obj;
        // The ints are compared with ==. The show id is compared with Objects.equals, so a null id
        // matches only another null id.
        return this.seasonNumber == other.seasonNumber && this.episodeNumber == other.episodeNumber && java.util.Objects.equals(this.showId, other.showId);
    }

    @Override
    public final int hashCode() {
        // The fields fold in order with multiplier 31. For season 2, episode 5 and a null showId
        // the result is (2*31+5)*31+0 = 2077. Reordering these steps changes hashes but not
        // equality.
        int result = Integer.hashCode(this.seasonNumber);
        result = result * 31 + Integer.hashCode(this.episodeNumber);
        result = result * 31 + java.util.Objects.hashCode(this.showId);
        return result;
    }

    @Override
    public final String toString() {
        return "EpisodeDetail(seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber + ", showId=" + this.showId + ")";
    }
}
