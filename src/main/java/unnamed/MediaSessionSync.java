/*
 * What the device's media session shows as playing (BoundFunctionRef's mediaSync): the title, its
 * movie or episode (contentRef, null for a channel or a title without TMDB ids) and whether a title
 * is playing; a SessionSyncTask publishes it with the playback speed and request in scope
 * (nowPlaying).
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MediaSessionSync {
    public final CoroutineScope scope;
    public ContentRef contentRef;
    public String title;
    public boolean active;
    /** The last published: a SessionSyncTask; null until one ran. */
    public final MutableStateFlow nowPlaying = StateFlowKt.MutableStateFlow(null);

    public MediaSessionSync(CoroutineScope scope) {
        this.scope = scope;
    }
}
