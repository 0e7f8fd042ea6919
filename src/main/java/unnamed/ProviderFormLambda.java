/*
 * A settings form under the Providers tab (SettingsScreens2.showDestination): a provider's edit form (kind 21, Dest$EditProvider) and the add-a-media-server form (kind 20), drawn by SettingsPages.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderFormLambda implements Function2 {
    private final NavigationEvent destination;
    private final StateHolder2 nav;

    public ProviderFormLambda(NavigationEvent destination, ChannelList channelList, StateHolder2 nav, byte kind) {
        this.destination = destination;
        this.nav = nav;
    }

    public ProviderFormLambda(ChannelList channelList, SettingsDispatcher dispatcher, StateHolder2 nav, byte kind) {
        this.destination = com.tordavex.app.shell.Dest$AddMediaServer.INSTANCE;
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
