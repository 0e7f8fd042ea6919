/*
 * The player's video box under the name its restart lambda (RenderJob) calls it by: forwards to
 * PlayerSurfaceKt.PlayerSurface, the same composable under the shell's name.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Rect;

import com.tordavex.core.playback.ContentFit;

import kotlin.jvm.functions.Function1;

public final class RenderPipeline {
    private RenderPipeline() {
    }

    public static void render(PlaybackMode mode, Rect bounds, RetryState engine, AspectRatioSpec aspectRatio, PlayerStatus status,
            VideoQuality quality, float cornerRadius, ContentFit fit, Function1 bindSubtitles, boolean adjustingQuality, Composer composer, int changed) {
        PlayerSurfaceKt.PlayerSurface(mode, bounds, engine, aspectRatio, status, quality, cornerRadius, fit, bindSubtitles, adjustingQuality, composer, changed);
    }
}
