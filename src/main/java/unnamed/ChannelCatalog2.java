/*
 * Fixed list of four ChannelEntry values, each a name paired with a number, built once when the
 * class loads.
 */
package unnamed;

import java.util.List;

public abstract class ChannelCatalog2 {
    public static final List<ChannelEntry> channels = AppUtils.asListOrEmpty(new ChannelEntry[]{new ChannelEntry("CHANNEL 1", 5), new ChannelEntry("SPORT ONE", 7), new ChannelEntry("CINEMA+", 3), new ChannelEntry("NEWS 24", 4)});
}
