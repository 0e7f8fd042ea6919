/*
 * Receives frame-rendered callbacks from a decoder on its own Handler and applies them to a
 * VideoRenderer. The constructor registers this handler with the DecoderAdapter. Each message
 * carries a frame time split across two ints, which handleMessage rebuilds and passes to
 * renderFrame. renderFrame updates the renderer's output format, reports a size change and the
 * first rendered frame, counts the buffer, and hands the time to onProcessedOutputBuffer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class RenderMessageHandler implements Handler.Callback {
    public final VideoRenderer renderer;
    public final Handler handler;

    public RenderMessageHandler(VideoRenderer renderer, DecoderAdapter decoderAdapter) {
        this.renderer = renderer;
        this.handler = LogTags.createHandler(this);
        decoderAdapter.setFrameRenderedListener(this, this.handler);
    }

    public final void renderFrame(long frameTimeNs) {
        VideoRenderer videoRenderer = this.renderer;
        VideoEventDispatcher eventDispatcher = videoRenderer.eventDispatcher;
        // Callbacks are dropped when this handler is no longer the renderer's current
        // frameCallback or when the codec has been cleared.
        if (this != videoRenderer.frameCallback || videoRenderer.codec == null) {
            return;
        }
        // Long.MAX_VALUE marks end of stream: it only sets pendingOutputEndOfStream and skips all
        // rendering bookkeeping.
        if (frameTimeNs == Long.MAX_VALUE) {
            videoRenderer.pendingOutputEndOfStream = true;
            return;
        }
        try {
            videoRenderer.updateOutputFormatForTime(frameTimeNs);
            VideoSize size = videoRenderer.decodedVideoSize;
            // A size event fires only for a known size that differs from the last one reported, so
            // a run of frames with the same size notifies once.
            if (!size.equals(VideoSize.UNKNOWN) && !size.equals(videoRenderer.reportedVideoSize)) {
                videoRenderer.reportedVideoSize = size;
                eventDispatcher.videoSizeChanged(size);
            }
            videoRenderer.decoderCounters.renderedOutputBufferCount++;
            FrameReleaseState releaseState = videoRenderer.frameReleaseState;
            // z is true only when firstFrameState was not yet 3. Setting it to 3 right after means
            // later frames skip the first-frame notification.
            boolean z = releaseState.firstFrameState != 3;
            releaseState.firstFrameState = 3;
            releaseState.clock.getClass();
            releaseState.lastRenderTimeUs = LogTags.msToUs(SystemClock.elapsedRealtime());
            if (z && videoRenderer.displaySurface != null) {
                Surface surface = videoRenderer.displaySurface;
                // The notification is posted only when the dispatcher has a handler, but
                // reportedFirstFrame is set either way.
                Object obj2 = eventDispatcher.handler;
                if (obj2 != null) {
                    ((Handler) obj2).post(new FirstFrameNotifier(eventDispatcher, surface, SystemClock.elapsedRealtime()));
                }
                videoRenderer.reportedFirstFrame = true;
            }
            videoRenderer.onProcessedOutputBuffer(frameTimeNs);
        } catch (RendererException e) {
            // A RendererException is stored on the renderer as pendingPlaybackException instead of
            // being thrown out of the Handler callback.
            videoRenderer.pendingPlaybackException = e;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Only message code 0 is handled. Returning false leaves other codes to the Handler's own
        // handleMessage.
        if (msg.what != 0) {
            return false;
        }
        int arg1 = msg.arg1;
        int arg2 = msg.arg2;
        String tag = LogTags.TAG;
        // The frame time arrives split into a high word (arg1) and a low word (arg2).
        renderFrame((arg1 & 0xffffffffL) << 32 | 0xffffffffL & arg2);
        return true;
    }
}
