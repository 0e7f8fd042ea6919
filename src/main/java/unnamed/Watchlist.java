/*
 * The channel names on the watchlist RecentWatchFilter checks (a fixed one-hour look-back for
 * them, programmes starting up to a day ahead).
 */
package unnamed;

import java.util.Set;

public final class Watchlist {
    public final Set items;

    public Watchlist(Set items) {
        this.items = items;
    }
}
