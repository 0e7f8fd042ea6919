/*
 * Tracks callbacks registered with a MultiInstanceInvalidationService. When a registered
 * callback's process dies, onCallbackDied removes its Integer cookie from the service's u
 * collection.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {

    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object cookie) {
        ko2 callback = (ko2) iInterface;
        callback.getClass();
        // Both the callback and the cookie must be non-null, and the cookie must be an Integer, or
        // the cast fails.
        cookie.getClass();
        this.service.u.remove((Integer) cookie);
    }
}
