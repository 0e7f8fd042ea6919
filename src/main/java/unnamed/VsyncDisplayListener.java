/*
 * Display listener base that owns a Choreographer and DisplayManager; subclasses provide start and
 * stop, while display add and remove events are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class VsyncDisplayListener implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;

    public final DisplayManager displayManager;
    /**
     * Volatile so a write on one thread is seen by reads on another.
     */
    public volatile long lastFrameTime;
    public volatile long lastRefreshTime;

    public VsyncDisplayListener(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
        // Both times start at Long.MIN_VALUE + 1.
        this.lastFrameTime = -9223372036854775807L;
        this.lastRefreshTime = -9223372036854775807L;
    }

    public abstract void start();

    public abstract void stop();

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }
}
