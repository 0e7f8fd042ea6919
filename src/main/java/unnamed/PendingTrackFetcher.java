/*
 * A track the player is to fetch once the stream plays (BoundFunctionRef's fetcher; the renamer's HttpFetcher, a name
 * part 02's status-check client holds): pendingId is
 * the id of a track asked for before the stream played; when it plays, a FetchTrack hands the id to
 * the loader in scope, once, and the pending id is cleared.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PendingTrackFetcher {
    public final CoroutineScope scope;
    /** Fetches (selects) the track of the given id on the playing engine. */
    public final Function1 loader;
    public Object pendingId;

    public PendingTrackFetcher(CoroutineScope scope, Function1 loader) {
        this.scope = scope;
        this.loader = loader;
    }
}
