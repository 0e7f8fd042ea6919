/*
 * Callbacks the media3 engine's helpers make into the adapter, chosen by kind. Kind 0 fires when
 * a session became ready but showed no video frame within the wait: the session (its id) is
 * reported ready without a confirmed picture. Kind 1 receives the current subtitle cues and shows
 * them on the attached subtitle view.
 */
package unnamed;

import com.tordavex.core.playback.ReadyEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionCallback implements Function1 {
    public final MediaPlayerAdapter adapter;
    public final byte kind;

    public SessionCallback(MediaPlayerAdapter adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        MediaPlayerAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                // Only the session the wait was started for is reported.
                if (value instanceof Long && (Long) value == adapter.seekTargetMs) {
                    adapter.postEvent(new ReadyEvent(false));
                }
                return Unit.INSTANCE;
            default:
                if (adapter.subtitleView != null) {
                    adapter.subtitleView.setCues((List) value);
                }
                return Unit.INSTANCE;
        }
    }
}
