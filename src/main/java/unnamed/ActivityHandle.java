/*
 * The activity as MainActivity hands it to MainContent (new ActivityHandle(this) in onCreate). No file in
 * the tree reads it further, so it only keeps the activity it was built with.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHandle {
    /** The MainActivity instance that built this handle. */
    public final Activity activity;

    public ActivityHandle(Activity activity) {
        this.activity = activity;
    }
}
