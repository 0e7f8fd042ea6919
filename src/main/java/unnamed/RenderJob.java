/*
 * Holds a fixed set of player view values and, when invoked with a composer, passes all of them to
 * RenderPipeline.render. The tag byte selects a branch, but every branch makes the same render
 * call, so tag does not change the output.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import com.tordavex.core.playback.ContentFit;

public final class RenderJob implements Function2 {
    public final byte tag;
    public final PlaybackMode mode;
    public final Rect surface;
    public final boolean muted;
    public final PlayerStatus playState;
    public final float rate;
    public final RetryState session;
    public final VideoQuality scope;
    public final ContentFit clock;
    public final Function1 listener;
    public final AspectRatioSpec config;

    public RenderJob(PlaybackMode mode, Rect surface, RetryState session, AspectRatioSpec config, PlayerStatus playState, VideoQuality scope, float rate, ContentFit clock, Function1 listener, boolean muted, int dim, byte tag) {
        this.tag = tag;
        this.mode = mode;
        this.surface = surface;
        this.session = session;
        this.config = config;
        this.playState = playState;
        this.scope = scope;
        this.rate = rate;
        this.clock = clock;
        this.listener = listener;
        this.muted = muted;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte b = this.tag;
        Unit unit = cd7.a;
        switch (b) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int flags = ResourceStrings.spreadBits(1);
                RenderPipeline.render(this.mode, this.surface, this.session, this.config, this.playState, this.scope, this.rate, this.clock, this.listener, this.muted, currentComposer, flags);
                return unit;
            }
            case 1: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int flags = ResourceStrings.spreadBits(1);
                RenderPipeline.render(this.mode, this.surface, this.session, this.config, this.playState, this.scope, this.rate, this.clock, this.listener, this.muted, currentComposer, flags);
                return unit;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int flags = ResourceStrings.spreadBits(1);
                RenderPipeline.render(this.mode, this.surface, this.session, this.config, this.playState, this.scope, this.rate, this.clock, this.listener, this.muted, currentComposer, flags);
                return unit;
            }
        }
    }
}
