/*
 * A settings destination's content under the Providers tab (SettingsScreens2.showDestination): a provider's page (Dest$ProviderDetail), and (kind 20) a media server's users (Dest$MediaServerUser), drawn by SettingsPages.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    private final NavigationEvent destination;
    private final StateHolder2 nav;

    public ContentLambda(SettingsDispatcher dispatcher, NavigationEvent destination, ChannelList channelList, long accent, StateHolder2 nav) {
        this.destination = destination;
        this.nav = nav;
    }

    public ContentLambda(ChannelList channelList, NavigationEvent destination, SettingsDispatcher dispatcher, StateHolder2 nav, byte kind) {
        this.destination = destination;
        this.nav = nav;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute(((Integer) changed & 3) != 2, (Integer) changed & 1)) {
            SettingsPages.page(destination, nav, c);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
