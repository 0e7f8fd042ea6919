/*
 * Immutable grid row: a media card, its order, and an optional year, rating and added time, plus a
 * UHD flag. Equality, hashing and text are built from all six fields.
 */
package unnamed;

import com.tordavex.core.presentation.model.MediaCard;
import kotlin.jvm.internal.Intrinsics;

public final class GridRow {
    /**
     * Nothing is checked here, but equals and hashCode call methods on card, so card must be
     * non-null; the boxed fields may be null.
     */
    public GridRow(MediaCard card, int order, Integer year, Double rating, Long added, boolean uhd) {
        this.card = card;
        this.order = order;
        this.year = year;
        this.rating = rating;
        this.added = added;
        this.uhd = uhd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridRow)) {
            return false;
        }
        GridRow gridRow = (GridRow) obj;
        // card and the boxed fields use object comparison, while order and uhd use ==; all six
        // must match.
        if (this.card.equals(gridRow.card) && this.order == gridRow.order && Intrinsics.areEqual(this.year, gridRow.year) && Intrinsics.areEqual(this.rating, gridRow.rating) && Intrinsics.areEqual(this.added, gridRow.added) && this.uhd == gridRow.uhd) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds with card's hash times 31 and folds in order through AnchorFunctions.combineInt.
        // It then adds year, rating and added (each 0 when null), each followed by a multiply by
        // 31, and adds uhd's hash last.
        int orderHash = AnchorFunctions.combineInt(this.order, this.card.hashCode() * 31, 31);
        Integer year = this.year;
        int yearHash = (orderHash + (year == null ? 0 : year.hashCode())) * 31;
        Double rating = this.rating;
        int ratingHash = (yearHash + (rating == null ? 0 : rating.hashCode())) * 31;
        Long added = this.added;
        return Boolean.hashCode(this.uhd) + ((ratingHash + (added != null ? added.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "GridRow(card=" + this.card + ", order=" + this.order + ", year=" + this.year + ", rating=" + this.rating
                + ", added=" + this.added + ", uhd=" + this.uhd + ")";
    }

    public final MediaCard card;
    public final Long added;
    public final Double rating;
    public final boolean uhd;
    public final int order;
    public final Integer year;
}
