/*
 * The player's video box, as the shell calls it (HomeScreenContent's PlayerSurface: mode, window bounds,
 * engine, aspect ratio, status, quality, corner radius, fit, subtitle binding, quality-adjusting flag):
 * a BoxWithConstraints over the whole area whose content is ChannelPlayerOverlay (the box animated to the
 * window or the full screen, the video fitted to the aspect ratio with the engine's video view and the
 * subtitle view, the status covers and the quality badge). The box is keyed by the engine, so an engine
 * the router hands the stream to gets a video view of its own. Written from those calls and
 * ChannelPlayerOverlay's constructor; RenderJob is its restart lambda (through RenderPipeline.render).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import com.tordavex.core.playback.ContentFit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlayerSurfaceKt {
    private PlayerSurfaceKt() {
    }

    public static void PlayerSurface(PlaybackMode mode, Rect bounds, RetryState engine, AspectRatioSpec aspectRatio, PlayerStatus status,
            VideoQuality quality, float cornerRadius, ContentFit fit, Function1 bindSubtitles, boolean adjustingQuality, Composer composer, int changed) {
        composer.startRestartGroup(-1088046141);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        composer.startMovableGroup(-1088046142, engine);
        // The box's content is rebuilt only when one of its inputs changed.
        boolean inputsChanged = composer.changed(mode) | composer.changed(bounds) | composer.changed(aspectRatio) | composer.changed(status)
                | composer.changed(quality) | composer.changed(cornerRadius) | composer.changed(fit) | composer.changedInstance(bindSubtitles)
                | composer.changed(adjustingQuality) | composer.changed(density);
        Object box = composer.rememberedValue();
        if (inputsChanged || box == Composer.Companion.getEmpty()) {
            box = new ChannelPlayerOverlay(density, false, mode == PlaybackMode.FULL, bounds, fit, aspectRatio, engine, bindSubtitles,
                    adjustingQuality, status, quality, cornerRadius);
            composer.updateRememberedValue(box);
        }
        Object content = ComposeOutlines.rememberComposableLambda(-1088046143, box, composer);
        BoxWithConstraintsKt.BoxWithConstraints(q76.c, bn2.u, false, (Function3) content, composer, 0, 0);
        composer.endMovableGroup();
        // Runs again with the same arguments when what it read changes (RenderJob, its restart lambda).
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RenderJob(mode, bounds, engine, aspectRatio, status, quality, cornerRadius, fit, bindSubtitles,
                    adjustingQuality, changed, (byte) 0));
        }
    }
}
