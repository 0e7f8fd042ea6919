/*
 * Handles a Uri with database options and a force flag, and can be stopped.
 */
package unnamed;

import android.net.Uri;

public interface UriSourceHandler {
    void onStop();
    boolean handleUri(Uri uri, DatabaseOptions options, boolean force);
}
