/*
 * The video view of ChannelPlayerOverlay's box, over the engine it shows (RetryState: both engines):
 * kind 0 makes the view (a SurfaceView handed to the engine, which draws into it), kind 1 releases it
 * (the engine lets the view go). The tree holds the two constructions, not the bodies: read from the
 * engines' setVideoView and the view host they are passed to (AppHelpers.gestureArea).
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import com.tordavex.core.playback.PlayerBackend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryCallback implements Function1 {
    final RetryState engine;
    final byte kind;

    public RetryCallback(RetryState engine, byte kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        PlayerBackend backend = engine instanceof PlayerBackend ? (PlayerBackend) engine : null;
        if (kind == 0) {
            SurfaceView view = new SurfaceView((Context) arg);
            if (backend != null) {
                backend.setVideoView(view);
            }
            return view;
        }
        if (backend != null) {
            backend.setVideoView(null);
        }
        return Unit.INSTANCE;
    }
}
