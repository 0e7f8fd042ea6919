/*
 * The common body of the settings root's page lambdas (SettingsScreens2.showDestination): each holds a fixed
 * destination and the settings navigation, and draws SettingsPages.page for it when its group runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SettingsPageLambda implements Function2 {
    private final NavigationEvent destination;
    private final StateHolder2 nav;

    protected SettingsPageLambda(NavigationEvent destination, StateHolder2 nav) {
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
