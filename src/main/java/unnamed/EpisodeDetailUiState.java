/*
 * An immutable snapshot of everything an episode detail screen shows, built in one go through the
 * all-argument constructor. It has value equality, a matching hash and a readable string form. Two
 * instances with the same field values compare equal and hash alike. A caller can therefore tell
 * whether a newly built state differs from the previous one. Nullable fields (title, synopsis,
 * airDate, runtimeMin, rating, progress, remainingMin, nextAvailable) are handled as such in all
 * three methods.
 */
package unnamed;

import com.tordavex.core.presentation.model.ArtworkRef;

import kotlinx.datetime.LocalDate;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeDetailUiState {
    public final String showTitle;
    public final int season;
    public final int number;
    public final String title;
    public final String synopsis;
    public final LocalDate airDate;
    public final Integer runtimeMin;
    public final Double rating;
    public final ArtworkRef artwork;
    public final boolean watched;
    public final Float progress;
    public final Integer remainingMin;
    /**
     * Raw list with no element type. equals and hashCode compare it element by element through
     * ArrayList, so two states with equal lists in the same order match.
     */
    public final ArrayList sources;
    public final boolean upcoming;
    public final EpisodeRef nextAvailable;
    public final ArrayList more;
    /**
     * Plain flag copied as given; it takes part in equals, hashCode and toString like every other
     * field.
     */
    public final boolean tmdbAttribution;
    public final boolean fetching;

    public EpisodeDetailUiState(String showTitle, int season, int number, String title, String synopsis, LocalDate airDate, Integer runtimeMin, Double rating, ArtworkRef artwork, boolean watched, Float progress, Integer remainingMin, ArrayList sources, boolean upcoming, EpisodeRef nextAvailable, ArrayList more, boolean tmdbAttribution, boolean fetching) {
        this.showTitle = showTitle;
        this.season = season;
        this.number = number;
        this.title = title;
        this.synopsis = synopsis;
        this.airDate = airDate;
        this.runtimeMin = runtimeMin;
        this.rating = rating;
        this.artwork = artwork;
        this.watched = watched;
        this.progress = progress;
        this.remainingMin = remainingMin;
        this.sources = sources;
        this.upcoming = upcoming;
        this.nextAvailable = nextAvailable;
        this.more = more;
        this.tmdbAttribution = tmdbAttribution;
        this.fetching = fetching;
    }

    /**
     * The identity check comes first so that comparing an object with itself skips the field walk.
     * Nullable fields go through av2.q. artwork, sources and more are compared with equals on this
     * instance's value, so a state whose artwork, sources or more is null throws
     * NullPointerException here instead of returning false. Primitive fields use ==. Every field
     * must match, and the && chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpisodeDetailUiState)) {
            return false;
        }
        EpisodeDetailUiState episodeDetailUiState = (EpisodeDetailUiState) other;
        return Intrinsics.areEqual(this.showTitle, episodeDetailUiState.showTitle) && this.season == episodeDetailUiState.season && this.number == episodeDetailUiState.number && Intrinsics.areEqual(this.title, episodeDetailUiState.title) && Intrinsics.areEqual(this.synopsis, episodeDetailUiState.synopsis) && Intrinsics.areEqual(this.airDate, episodeDetailUiState.airDate) && Intrinsics.areEqual(this.runtimeMin, episodeDetailUiState.runtimeMin) && Intrinsics.areEqual(this.rating, episodeDetailUiState.rating) && this.artwork.equals(episodeDetailUiState.artwork) && this.watched == episodeDetailUiState.watched && Intrinsics.areEqual(this.progress, episodeDetailUiState.progress) && Intrinsics.areEqual(this.remainingMin, episodeDetailUiState.remainingMin) && this.sources.equals(episodeDetailUiState.sources) && this.upcoming == episodeDetailUiState.upcoming && Intrinsics.areEqual(this.nextAvailable, episodeDetailUiState.nextAvailable) && this.more.equals(episodeDetailUiState.more) && this.tmdbAttribution == episodeDetailUiState.tmdbAttribution && this.fetching == episodeDetailUiState.fetching;
    }

    /**
     * Builds a polynomial hash with multiplier 31, field by field in declaration order, so two
     * states differing only in field order of values still hash differently. A null nullable field
     * contributes 0. Ints and booleans are folded in through IntHashing.mix and
     * BooleanHashing.mix. showTitle, artwork, sources and more are dereferenced directly, so this
     * throws if any of them is null, even though equals tolerates a null showTitle.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.showTitle.hashCode() * 31;
        int seasonHash = IntHashing.mix(this.season, hashCode, 31);
        int numberHash = IntHashing.mix(this.number, seasonHash, 31);
        String str = this.title;
        int hashCode2 = (numberHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.synopsis;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        LocalDate date = this.airDate;
        int hashCode4 = (hashCode3 + (date == null ? 0 : date.hashCode())) * 31;
        Integer num = this.runtimeMin;
        int hashCode5 = (hashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        Double d = this.rating;
        int e = BooleanHashing.mix((this.artwork.hashCode() + ((hashCode5 + (d == null ? 0 : d.hashCode())) * 31)) * 31, 31, this.watched);
        Float f = this.progress;
        int hashCode6 = (e + (f == null ? 0 : f.hashCode())) * 31;
        Integer num2 = this.remainingMin;
        int e2 = BooleanHashing.mix((this.sources.hashCode() + ((hashCode6 + (num2 == null ? 0 : num2.hashCode())) * 31)) * 31, 31, this.upcoming);
        EpisodeRef nextEpisode = this.nextAvailable;
        // fetching is added last without a further multiply by 31, so it is the only field whose
        // hash is not scaled.
        return Boolean.hashCode(this.fetching) + BooleanHashing.mix((this.more.hashCode() + ((e2 + (nextEpisode != null ? nextEpisode.hashCode() : 0)) * 31)) * 31, 31, this.tmdbAttribution);
    }

    @Override
    public final String toString() {
        // The helper receives season, the class prefix, showTitle and the two labels that follow
        // it. The next append writes number directly after the ", number=" label, so every later
        // label only needs its own leading ", ".
        StringBuilder builder = ToStringHelpers.openWithInt(this.season, "EpisodeDetailUiState(showTitle=", this.showTitle, ", season=", ", number=");
        builder.append(this.number);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", synopsis=");
        builder.append(this.synopsis);
        builder.append(", airDate=");
        builder.append(this.airDate);
        builder.append(", runtimeMin=");
        builder.append(this.runtimeMin);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(", artwork=");
        builder.append(this.artwork);
        builder.append(", watched=");
        builder.append(this.watched);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", remainingMin=");
        builder.append(this.remainingMin);
        builder.append(", sources=");
        builder.append(this.sources);
        builder.append(", upcoming=");
        builder.append(this.upcoming);
        builder.append(", nextAvailable=");
        builder.append(this.nextAvailable);
        builder.append(", more=");
        builder.append(this.more);
        builder.append(", tmdbAttribution=");
        builder.append(this.tmdbAttribution);
        builder.append(", fetching=");
        builder.append(this.fetching);
        // The closing parenthesis makes the output read as "EpisodeDetailUiState(showTitle=...,
        // fetching=...)". Null fields print as "null" through StringBuilder.append.
        builder.append(")");
        return builder.toString();
    }
}
