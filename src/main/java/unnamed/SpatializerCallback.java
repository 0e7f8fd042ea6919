/*
 * Adapts Android's spatializer state listener to a Runnable. Availability and enabled changes both
 * run the same callback and ignore the spatializer and the new flag, so the callback must query
 * the state itself.
 */
package unnamed;

import android.media.Spatializer;
import android.media.Spatializer$OnSpatializerStateChangedListener;

public final class SpatializerCallback implements Spatializer$OnSpatializerStateChangedListener {
    public final Runnable callback;
    
    public SpatializerCallback(Runnable callback) {
        this.callback = callback;
    }

    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        callback.run();
    }

    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        callback.run();
    }
}
