/*
 * The browse hub's "What to watch" section as its title reads it (BrowseScreenContent): whether its
 * content is read, and its entries (a read section with none says so under its title).
 */
package unnamed;

import java.util.List;

public final class TitleState {
    public final boolean finished;
    public final List entries;

    public TitleState(boolean finished, List entries) {
        this.finished = finished;
        this.entries = entries;
    }
}
