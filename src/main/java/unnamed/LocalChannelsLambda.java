/*
 * The local channels' page under the Providers tab (SettingsScreens2.showDestination, Dest$LocalChannels), drawn by SettingsPages.
 */
package unnamed;

public final class LocalChannelsLambda extends SettingsPageLambda {
    public LocalChannelsLambda(ChannelList channelList, byte kind) {
        super(com.tordavex.app.shell.Dest$LocalChannels.INSTANCE, null);
    }
}
