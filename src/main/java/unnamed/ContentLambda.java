/*
 * A settings destination's content under the Providers tab (SettingsScreens2.showDestination): a provider's page (Dest$ProviderDetail), and (kind 20) a media server's users (Dest$MediaServerUser), drawn by SettingsPages.
 */
package unnamed;

public final class ContentLambda extends SettingsPageLambda {
    public ContentLambda(SettingsDispatcher dispatcher, NavigationEvent destination, ChannelList channelList, long accent, StateHolder2 nav) {
        super(destination, nav);
    }

    public ContentLambda(ChannelList channelList, NavigationEvent destination, SettingsDispatcher dispatcher, StateHolder2 nav, byte kind) {
        super(destination, nav);
    }
}
