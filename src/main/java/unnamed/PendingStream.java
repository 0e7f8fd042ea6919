/*
 * A proxied stream the mpv engine has registered but mpv has not opened yet: the entry to fetch
 * (url, user agent, headers) and the load id whose errors a failed fetch is reported under.
 */
package unnamed;

import com.tordavex.core.playback.StreamEntry;

public final class PendingStream {
    public final StreamEntry spec;
    public final long id;

    public PendingStream(StreamEntry spec, long id) {
        spec.getClass();
        this.spec = spec;
        this.id = id;
    }
}
