/*
 * Trakt's settings page under the Account tab (SettingsScreens2.showDestination, Dest$TraktSettings), drawn by SettingsPages.
 */
package unnamed;

public final class TraktLambda extends SettingsPageLambda {
    public TraktLambda(ChannelList channelList, long accent) {
        super(com.tordavex.app.shell.Dest$TraktSettings.INSTANCE, null);
    }
}
