/*
 * The lines of the merge gate's "before" panel (BrowseComponents.gateBefore: "Sample of the channel
 * list you have today"): the demo stations' names (ChannelCatalog2), one line each. The tree holds no
 * other list for it; the other reads of this field only load the class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabelCatalog {
    private LabelCatalog() {
    }

    public static final List<String> labels;

    static {
        ArrayList<String> names = new ArrayList<>();
        for (DemoChannelEntry entry : ChannelCatalog2.channels) {
            names.add(entry.name);
        }
        labels = Collections.unmodifiableList(names);
    }
}
