/*
 * A settings form under the Providers tab (SettingsScreens2.showDestination): a provider's edit form (kind 21, Dest$EditProvider) and the add-a-media-server form (kind 20), drawn by SettingsPages.
 */
package unnamed;

public final class ProviderFormLambda extends SettingsPageLambda {
    public ProviderFormLambda(NavigationEvent destination, ChannelList channelList, StateHolder2 nav, byte kind) {
        super(destination, nav);
    }

    public ProviderFormLambda(ChannelList channelList, SettingsDispatcher dispatcher, StateHolder2 nav, byte kind) {
        super(com.tordavex.app.shell.Dest$AddMediaServer.INSTANCE, nav);
    }
}
