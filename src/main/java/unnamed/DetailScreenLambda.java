/*
 * A detail page under the Providers tab (SettingsScreens2.showDestination): a provider's diagnostics (Dest$ProviderDiagnostics) and a guide's page (Dest$GuideDetail), drawn by SettingsPages.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailScreenLambda implements Function2 {
    private final NavigationEvent destination;
    private final StateHolder2 nav;

    public DetailScreenLambda(SettingsDispatcher dispatcher, NavigationEvent destination, ChannelList channelList, long accent) {
        this.destination = destination;
        this.nav = null;
    }

    public DetailScreenLambda(ChannelList channelList, long accent, StateHolder2 nav, NavigationEvent destination) {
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
