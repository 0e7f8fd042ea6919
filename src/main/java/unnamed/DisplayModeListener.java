/*
 * Holds the activity, callback, display listener and main-looper handler used to watch display
 * changes; stopListening ends the listening state and tells the callback it has ended.
 */
package unnamed;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public final class DisplayModeListener {
    private static final DisplayCompanion Companion = new DisplayCompanion();
    public final Activity activity;
    public final DisplayCallback callback;
    public final DisplayManager displayManager;
    public final DisplayListenerImpl displayListener;
    public final Handler handler;
    public boolean listening;
    public Integer pendingHeight;
    public Integer pendingWidth;
    public final StopRunnable stopRunnable;
    public Surface surface;

    public DisplayModeListener(Activity activity, DisplayCallback displayCallback) {
        this.activity = activity;
        this.callback = displayCallback;
        this.handler = new Handler(Looper.getMainLooper());
        // May be null; stopListening unregisters only when a DisplayManager was obtained.
        this.displayManager = (DisplayManager) activity.getSystemService(DisplayManager.class);
        this.displayListener = new DisplayListenerImpl(this);
        this.stopRunnable = new StopRunnable(this, (byte) 15);
    }

    public final void stopListening() {
        // Returns early unless listening, so repeated calls report false to the callback only
        // once.
        if (!this.listening) {
            return;
        }
        this.listening = false;
        // Drops any pending stopRunnable so it cannot run after listening has stopped.
        this.handler.removeCallbacks(this.stopRunnable);
        DisplayManager displayManager = this.displayManager;
        if (displayManager != null) {
            displayManager.unregisterDisplayListener(this.displayListener);
        }
        this.callback.accept(Boolean.FALSE);
    }
}
