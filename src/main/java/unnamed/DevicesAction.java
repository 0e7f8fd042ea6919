/*
 * The devices page's action (kind 8, over the composition's focus manager and the devices view
 * model): a device event goes to the view model, and focus is cleared, so it does not stay on a row
 * the event removes.
 */
package unnamed;

import com.tordavex.core.presentation.vm.DevicesEvent;

import kotlin.Unit;

public final class DevicesAction implements zz1 {
    public final ThemeState focus;
    public final DevicesViewModel devices;

    public DevicesAction(ThemeState focus, DevicesViewModel devices, Object unused, byte kind) {
        this.focus = focus;
        this.devices = devices;
    }

    @Override
    public Object b(Object event) {
        devices.onEvent((DevicesEvent) event);
        focus.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
