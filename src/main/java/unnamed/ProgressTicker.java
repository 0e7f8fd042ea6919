/*
 * The samples of a source's progress the player collects after it started (ProgressController's
 * ticker): the samples so far and the time (by clock, in ms) before which they are still being
 * gathered; BoundFunctionRef starts it afresh, 3 s ahead, for each source that plays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProgressTicker {
    public final Function0 clock;
    public final List samples = new ArrayList();
    public long deadline;

    public ProgressTicker(Function0 clock) {
        this.clock = clock;
    }
}
