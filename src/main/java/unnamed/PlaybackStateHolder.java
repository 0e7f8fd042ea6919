/*
 * The stream status of the source being started, as BoundFunctionRef keeps it: the last source
 * selected (to tell a new attempt from a repeat), the status derived for it (cachedStatus), a status
 * that overrides any derived one until playing, failing or a reset clears it (forcedStatus:
 * reconnecting), the labels of the sources by id, and the last source that played. publish hands the
 * status to the screen (status; null: none shown).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlaybackStateHolder {
    public SourceSelected lastSelected;
    public StreamStatus cachedStatus;
    public StreamStatus forcedStatus;
    public final Map sourceLabels = new LinkedHashMap();
    public String lastSourceId;
    /** The status shown; null while none is. */
    public final MutableStateFlow status = StateFlowKt.MutableStateFlow(null);

    /** The statuses published, as the player's collection (ScopeLauncher2 mode 2) takes them into the screen's state. */
    public final EventStream stream = new EventStream();

    public void publish(StreamStatus shown) {
        status.setValue(shown);
        stream.emit(shown);
    }
}
