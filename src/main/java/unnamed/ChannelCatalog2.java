/*
 * Fixed list of four ChannelEntry values, each a name paired with a number, built once when the
 * class loads.
 */
package unnamed;

import java.util.List;

public abstract class ChannelCatalog2 {
    public static final List<DemoChannelEntry> channels = AppUtils.asListOrEmpty(new DemoChannelEntry[]{new DemoChannelEntry("CHANNEL 1", 5), new DemoChannelEntry("SPORT ONE", 7), new DemoChannelEntry("CINEMA+", 3), new DemoChannelEntry("NEWS 24", 4)});
}
