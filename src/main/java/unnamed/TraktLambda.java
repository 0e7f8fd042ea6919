/*
 * Trakt's settings page under the Account tab (SettingsScreens2.showDestination, Dest$TraktSettings), drawn by SettingsPages.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TraktLambda implements Function2 {
    private final NavigationEvent destination;
    private final StateHolder2 nav;

    public TraktLambda(ChannelList channelList, long accent) {
        this.destination = com.tordavex.app.shell.Dest$TraktSettings.INSTANCE;
        this.nav = null;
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
