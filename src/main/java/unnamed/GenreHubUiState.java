/*
 * Immutable snapshot of a genre hub screen: the genre, premium flag, optional featured item,
 * station and region lists, selected region and three progress flags. A second constructor fills
 * omitted arguments from a bit mask. equals, hashCode and toString all cover the same nine fields,
 * so two snapshots with identical contents compare equal.
 */
package unnamed;

import java.util.List;

/** UI state for the genre hub. */
public final class GenreHubUiState {
    public final Genre genre;
    public final boolean premium;
    public final ProgrammeItem featured;
    public final List stations;
    public final List regions;
    public final String region;
    public final boolean loading;
    public final boolean refreshing;
    public final boolean preparing;

    public GenreHubUiState(
            Genre genre,
            boolean premium,
            ProgrammeItem featured,
            List stations,
            List regions,
            String region,
            boolean loading,
            boolean refreshing,
            boolean preparing) {
        this.genre = genre;
        this.premium = premium;
        this.featured = featured;
        this.stations = stations;
        this.regions = regions;
        this.region = region;
        this.loading = loading;
        this.refreshing = refreshing;
        this.preparing = preparing;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public GenreHubUiState(
            Genre genre,
            boolean premium,
            ProgrammeItem featured,
            List stations,
            List regions,
            String region,
            boolean refreshing,
            boolean preparing,
            int defaults) {
        // Bits 4 through 0x100 map to featured, stations, regions, region, loading, refreshing and
        // preparing; genre and premium are always taken as given. There is no loading parameter:
        // loading is true when bit 0x40 is clear and false when it is set. For example, defaults =
        // 0x1C gives a null featured item and EmptyItems.INSTANCE for both lists, keeps region,
        // and sets loading to true.
        this(genre, premium,
                (defaults & 4) != 0 ? null : featured,
                (defaults & 8) != 0 ? EmptyItems.INSTANCE : stations,
                (defaults & 0x10) != 0 ? EmptyItems.INSTANCE : regions,
                (defaults & 0x20) != 0 ? null : region,
                (defaults & 0x40) == 0,
                (defaults & 0x80) != 0 ? false : refreshing,
                (defaults & 0x100) != 0 ? false : preparing);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GenreHubUiState)) {
            return false;
        }
        GenreHubUiState other = (GenreHubUiState) o;
        // genre is compared by reference rather than through Equality.areEqual, unlike the
        // nullable object fields below.
        if (genre != other.genre) {
            return false;
        }
        if (premium != other.premium) {
            return false;
        }
        if (!Equality.areEqual(featured, other.featured)) {
            return false;
        }
        if (!Equality.areEqual(stations, other.stations)) {
            return false;
        }
        if (!Equality.areEqual(regions, other.regions)) {
            return false;
        }
        if (!Equality.areEqual(region, other.region)) {
            return false;
        }
        if (loading != other.loading) {
            return false;
        }
        if (refreshing != other.refreshing) {
            return false;
        }
        return preparing == other.preparing;
    }

    @Override
    public final int hashCode() {
        // genre.hashCode() is called directly, so hashing needs a non-null genre; featured and
        // region contribute 0 when null.
        int result = DataClassSupport.addBooleanHash(genre.hashCode() * 31, 31, premium);
        ProgrammeItem featured = this.featured;
        // Each helper step multiplies the running total by 31 before adding the next field, so
        // stations is mixed in before regions, and region after both.
        int listsHash = DataClassSupport.addListHash(
                DataClassSupport.addListHash((result + (featured == null ? 0 : featured.hashCode())) * 31, 31, this.stations),
                31, this.regions);
        String region = this.region;
        int flagsHash = DataClassSupport.addBooleanHash(
                DataClassSupport.addBooleanHash((listsHash + (region != null ? region.hashCode() : 0)) * 31, 31, loading),
                31, refreshing);
        // preparing is the last term and is added without a further multiply.
        return Boolean.hashCode(preparing) + flagsHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GenreHubUiState(genre=");
        builder.append(genre);
        builder.append(", premium=");
        builder.append(premium);
        builder.append(", featured=");
        builder.append(featured);
        builder.append(", stations=");
        builder.append(stations);
        builder.append(", regions=");
        builder.append(regions);
        builder.append(", region=");
        builder.append(region);
        builder.append(", loading=");
        DataClassSupport.appendBooleanPair(builder, loading, ", refreshing=", refreshing, ", preparing=");
        return DataClassSupport.finishWithBoolean(builder, preparing, ")");
    }
}
