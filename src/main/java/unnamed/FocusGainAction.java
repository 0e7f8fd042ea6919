/*
 * A surface's focus callback that runs the card's own callback when the surface gains focus (and
 * not when it loses it): CallbackAdapter's kind 0, for SettingsComponents2's poster row, whose
 * callback is a no-argument xz1 where CallbackAdapter (out) takes its Action.
 */
package unnamed;

import kotlin.Unit;

public final class FocusGainAction implements zz1 {
    public final xz1 callback;

    public FocusGainAction(xz1 callback) {
        this.callback = callback;
    }

    @Override
    public Object b(Object value) {
        if ((Boolean) value) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
