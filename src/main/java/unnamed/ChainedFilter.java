/*
 * Base for filters that test an Anchor both ways, accepting and rejecting, and can copy
 * themselves; each holds a children list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChainedFilter {
    public ArrayList children;

    public abstract boolean accepts(Anchor anchor);

    public abstract ChainedFilter copy();

    public abstract boolean rejects(Anchor anchor);

}
