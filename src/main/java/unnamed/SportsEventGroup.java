/*
 * One competition group of the sports reader as StationQueries' group keys read it (kinds 7, 15
 * and 16): its events (SportsEvent rows, in the order they are shown) and whether it is expanded.
 */
package unnamed;

import java.util.List;

public final class SportsEventGroup {
    public final List events;
    public final boolean expanded;

    public SportsEventGroup(List events, boolean expanded) {
        this.events = events;
        this.expanded = expanded;
    }
}
