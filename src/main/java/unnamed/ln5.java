/*
 * A raw R8 name the lowered code still uses: the scope a sports group's event cells are drawn in
 * (CarouselItemContent's sports branch hands it to av2.h as the cell's receiver): what the cells of
 * one list share, the time the cards are drawn at and what choosing an event does.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ln5 {
    public final long now;
    /** Takes the chosen event (a PageItem). */
    public final Function1 onOpen;

    public ln5(long now, Function1 onOpen) {
        this.now = now;
        this.onOpen = onOpen;
    }
}
