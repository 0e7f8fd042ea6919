/*
 * Refreshes every registered View2 after the layout-bounds debug setting may have changed. It
 * holds the registry's monitor for the whole walk and reads only the first size slots of items.
 */
package unnamed;

import android.os.Build;

public final class LayoutBoundsRefresher implements Runnable {
    @Override
    public final void run() {
        ViewRegistry registry = View2.instances;
        synchronized (registry) {
            int i = Build.VERSION.SDK_INT;
            Object[] views = registry.items;
            int length = registry.size;
            // Below API 30 the flag is updated here before the views are refreshed.
            if (i < 30) {
                for (int i2 = 0; i2 < length; i2++) {
                    View2 view = (View2) views[i2];
                    boolean showLayoutBounds = view.getShowLayoutBounds();
                    view.setShowLayoutBounds(DebugFlags.isLayoutBoundsEnabled());
                    // A post is queued only for views whose flag actually changed.
                    if (showLayoutBounds != view.getShowLayoutBounds()) {
                        view.post(new DispatchRunnable2(view, (byte) 2));
                    }
                }
            } else {
                // From API 30 on, every view gets a kind-3 runnable without any flag being
                // compared here.
                for (int i3 = 0; i3 < length; i3++) {
                    View2 view = (View2) views[i3];
                    view.post(new DispatchRunnable2(view, (byte) 3));
                }
            }
        }
    }
}
