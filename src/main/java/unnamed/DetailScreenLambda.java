/*
 * A detail page under the Providers tab (SettingsScreens2.showDestination): a provider's diagnostics (Dest$ProviderDiagnostics) and a guide's page (Dest$GuideDetail), drawn by SettingsPages.
 */
package unnamed;

public final class DetailScreenLambda extends SettingsPageLambda {
    public DetailScreenLambda(SettingsDispatcher dispatcher, NavigationEvent destination, ChannelList channelList, long accent) {
        super(destination, null);
    }

    public DetailScreenLambda(ChannelList channelList, long accent, StateHolder2 nav, NavigationEvent destination) {
        super(destination, nav);
    }
}
