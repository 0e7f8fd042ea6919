/*
 * Immutable snapshot of a movie detail screen: hero, director, cast, audio and subtitle languages,
 * playable sources, watch progress, similar titles, and the attribution, watched and fetching
 * flags. The constructor rejects a null hero or any null list, while director, progress and
 * remainingMin may be null. copy builds a new state that keeps every field except sources and
 * fetching, which it may replace. equals, hashCode and toString all cover the same twelve fields,
 * so two states are equal only when every field matches.
 */
package unnamed;

import com.tordavex.core.presentation.model.Hero;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailUiState {
    public final Hero hero;
    public final String director;
    /**
     * The lists are raw List types, so nothing here enforces what element type they hold; each one
     * must be non-null.
     */
    public final List cast;
    public final List audioLanguages;
    public final List subtitleLanguages;
    public final List sources;
    /**
     * progress and remainingMin are boxed and may each be null independently; hashCode counts a
     * null as 0.
     */
    public final Float progress;
    public final Integer remainingMin;
    public final List moreLikeThis;
    public final boolean tmdbAttribution;
    public final boolean watched;
    public final boolean fetching;

    public MovieDetailUiState(Hero hero, String director, List cast, List audioLanguages, List subtitleLanguages, List sources, Float progress, Integer remainingMin, List moreLikeThis, boolean tmdbAttribution, boolean watched, boolean fetching) {
        // Each getClass call throws NullPointerException on a null argument, so construction fails
        // before any field is set; director, progress and remainingMin are not checked.
        hero.getClass();
        cast.getClass();
        audioLanguages.getClass();
        subtitleLanguages.getClass();
        sources.getClass();
        moreLikeThis.getClass();
        this.hero = hero;
        this.director = director;
        this.cast = cast;
        this.audioLanguages = audioLanguages;
        this.subtitleLanguages = subtitleLanguages;
        this.sources = sources;
        this.progress = progress;
        this.remainingMin = remainingMin;
        this.moreLikeThis = moreLikeThis;
        this.tmdbAttribution = tmdbAttribution;
        this.watched = watched;
        this.fetching = fetching;
    }

    // Copies the state; sources and fetching are taken from the arguments unless their bits are set in the mask.
    public static MovieDetailUiState copy(MovieDetailUiState movieDetailUiState, List list, boolean fetching, int mask) {
        Hero hero = movieDetailUiState.hero;
        String director = movieDetailUiState.director;
        List cast = movieDetailUiState.cast;
        List audioLanguages = movieDetailUiState.audioLanguages;
        List subtitleLanguages = movieDetailUiState.subtitleLanguages;
        // Bit 32 keeps the old sources; with that bit clear, list replaces them. For example, mask
        // 32 keeps the old sources and takes the passed fetching value, while mask 2080 (2048 +
        // 32) keeps both old values and ignores both arguments.
        List sources = (mask & 32) != 0 ? movieDetailUiState.sources : list;
        Float progress = movieDetailUiState.progress;
        Integer remainingMin = movieDetailUiState.remainingMin;
        List moreLikeThis = movieDetailUiState.moreLikeThis;
        boolean tmdbAttribution = movieDetailUiState.tmdbAttribution;
        boolean watched = movieDetailUiState.watched;
        // Bit 2048 does the same for fetching; no other mask bit has any effect here.
        if ((mask & 2048) != 0) {
            fetching = movieDetailUiState.fetching;
        }
        // These repeat the constructor's checks, so a null list passed with bit 32 clear throws
        // NullPointerException here.
        hero.getClass();
        cast.getClass();
        audioLanguages.getClass();
        subtitleLanguages.getClass();
        sources.getClass();
        moreLikeThis.getClass();
        return new MovieDetailUiState(hero, director, cast, audioLanguages, subtitleLanguages, sources, progress, remainingMin, moreLikeThis, tmdbAttribution, watched, fetching);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetailUiState)) {
            return false;
        }
        MovieDetailUiState movieDetailUiState = (MovieDetailUiState) obj;
        // Fields are compared in declaration order and the first mismatch returns false; the three
        // booleans are compared directly with !=.
        if (!Intrinsics.areEqual(this.hero, movieDetailUiState.hero)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.director, movieDetailUiState.director)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cast, movieDetailUiState.cast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioLanguages, movieDetailUiState.audioLanguages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleLanguages, movieDetailUiState.subtitleLanguages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sources, movieDetailUiState.sources)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progress, movieDetailUiState.progress) || !Intrinsics.areEqual(this.remainingMin, movieDetailUiState.remainingMin) || !Intrinsics.areEqual(this.moreLikeThis, movieDetailUiState.moreLikeThis) || this.tmdbAttribution != movieDetailUiState.tmdbAttribution || this.watched != movieDetailUiState.watched || this.fetching != movieDetailUiState.fetching) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold in field order. Each nullable field contributes 0 when null,
        // the lists go through HashHelper.combineList, and fetching is added last without a
        // further multiply.
        int heroHash = this.hero.hashCode() * 31;
        String director = this.director;
        int listsHash = HashHelper.combineList(HashHelper.combineList(HashHelper.combineList(HashHelper.combineList((heroHash + (director == null ? 0 : director.hashCode())) * 31, 31, this.cast), 31, this.audioLanguages), 31, this.subtitleLanguages), 31, this.sources);
        Float progress = this.progress;
        int progressHash = (listsHash + (progress == null ? 0 : progress.hashCode())) * 31;
        Integer remainingMin = this.remainingMin;
        return Boolean.hashCode(this.fetching) + HashHelper.combineBoolean(HashHelper.combineBoolean(HashHelper.combineList((progressHash + (remainingMin != null ? remainingMin.hashCode() : 0)) * 31, 31, this.moreLikeThis), 31, this.tmdbAttribution), 31, this.watched);
    }

    @Override
    public final String toString() {
        // The hero and the lists appear through their own toString.
        return "MovieDetailUiState(hero=" + this.hero + ", director=" + this.director + ", cast=" + this.cast
                + ", audioLanguages=" + this.audioLanguages + ", subtitleLanguages=" + this.subtitleLanguages
                + ", sources=" + this.sources + ", progress=" + this.progress + ", remainingMin=" + this.remainingMin
                + ", moreLikeThis=" + this.moreLikeThis + ", tmdbAttribution=" + this.tmdbAttribution
                + ", watched=" + this.watched + ", fetching=" + this.fetching + ")";
    }
}
