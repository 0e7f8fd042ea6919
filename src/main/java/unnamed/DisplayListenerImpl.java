/*
 * The display listener DisplayModeListener registers on the DisplayManager while a display-mode
 * switch is pending (and unregisters in stopListening). What it does on a display event is not in
 * the tree, so its callbacks have no effect; the switch still ends through the stop timer.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayListenerImpl implements DisplayManager.DisplayListener {
    public final DisplayModeListener owner;

    public DisplayListenerImpl(DisplayModeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
    }
}
