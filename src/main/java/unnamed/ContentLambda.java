/*
 * A settings destination's content under the Providers tab (SettingsScreens2.showDestination): a provider's page (Dest$ProviderDetail), drawn by SettingsPages. (A media server's users, Dest$MediaServerUser, are LambdaSwitch's kind 20.)
 */
package unnamed;

public final class ContentLambda extends SettingsPageLambda {
    public ContentLambda(SettingsDispatcher dispatcher, NavigationEvent destination, ChannelList channelList, long accent, StateHolder2 nav) {
        super(destination, nav);
    }
}
