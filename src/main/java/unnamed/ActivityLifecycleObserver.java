/*
 * Reacts to lifecycle events of one activity in one of two ways chosen by a kind byte. Kind 0
 * cancels pending input events on the window's decor view when the activity stops. Any other kind
 * tears down on destroy: it drops the context held by the activity's helper, clears its store
 * unless the destroy is part of a configuration change, and detaches the draw tracker from the
 * decor view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.tordavex.app.MainActivity;

public final class ActivityLifecycleObserver implements LifecycleListener {

    public final byte kind;

    public final MainActivity activity;

    public ActivityLifecycleObserver(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override
    public final void onStateChanged(ThemeProvider provider, LifecycleEvent event) {
        switch (this.kind) {
            case 0:
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = this.activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null instead of creating the decor view, so a stop
                        // before any view exists does nothing.
                        View rootView = window.peekDecorView();
                        if (rootView != null) {
                            rootView.cancelPendingInputEvents();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (event != LifecycleEvent.ON_DESTROY) {
                    return;
                }
                MainActivity mainActivity = this.activity;
                mainActivity.contextHelper.context = null;
                // Skipping the clear during a configuration change lets the store survive the
                // activity being recreated, as on a rotation.
                if (!mainActivity.isChangingConfigurations()) {
                    mainActivity.getStore().clear();
                }
                ActivityDrawTracker tracker = mainActivity.drawTracker;
                // The window comes from the tracker's own activity reference, not this observer's
                // activity. Both the posted callbacks and the draw listener are removed so the
                // tracker is not invoked after destroy.
                Activity trackedActivity = tracker.activity;
                trackedActivity.getWindow().getDecorView().removeCallbacks(tracker);
                trackedActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(tracker);
                return;
        }
    }
}
