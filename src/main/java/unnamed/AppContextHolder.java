/*
 * What the media-server discovery (BroadcastDiscovery) is built with: the app's context, from which
 * it reaches the Wi-Fi service for its multicast lock.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
