/*
 * The body ShowSettingsScreen draws for a destination under a settings tab (SettingsScreens2.
 * ScreenScaffold wraps the destination's content in it): the content, composed in the body's place.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldBody implements Function3 {
    public final Function2 content;

    public ScaffoldBody(Function2 content, byte kind) {
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute(((Integer) changed & 0x11) != 0x10, (Integer) changed & 1)) {
            content.invoke(c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
