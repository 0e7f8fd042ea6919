/*
 * Receives audio sink callbacks for an FFmpeg audio renderer and passes them on, either by setting
 * flags on the renderer or by posting an event task to the handler held in the renderer's field M.
 * Event forwarding is skipped whenever that handler is null, while flag updates always happen.
 * Posting delivers each event on the handler's thread rather than on the thread that made the
 * callback.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer;

public final class AudioSinkListenerAdapter implements PlayerListener {
    public final FfmpegAudioRenderer renderer;

    public AudioSinkListenerAdapter(FfmpegAudioRenderer ffmpegAudioRenderer) {
        this.renderer = ffmpegAudioRenderer;
    }

    @Override // unnamed.PlayerListener
    public final void onBuffering(boolean z) {
        // The handler is read from the renderer on every call rather than stored at construction.
        HttpCall httpCall = this.renderer.M;
        Handler handler = (Handler) httpCall.handler;
        if (handler != null) {
            handler.post(new BooleanEventTask(httpCall, z, (byte) 0));
        }
    }

    @Override // unnamed.PlayerListener
    public final void onComplete() {
        // Only sets the renderer's j0 flag; nothing is posted.
        this.renderer.j0 = true;
    }

    @Override // unnamed.PlayerListener
    public final void onError(int i) {
        HttpCall httpCall = this.renderer.M;
        Handler handler = (Handler) httpCall.handler;
        if (handler != null) {
            handler.post(new IntEventTask(httpCall, i, (byte) 2));
        }
    }

    @Override // unnamed.PlayerListener
    public final void onFailure(Exception exc) {
        // The failure is logged before the handler check, so it is recorded even when no handler
        // exists to forward it.
        CommonUtils.logErrorWithThrowable("DecoderAudioRenderer", "Audio sink error", exc);
        HttpCall httpCall = this.renderer.M;
        Handler handler = (Handler) httpCall.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(httpCall, exc, (byte) 8));
        }
    }

    @Override // unnamed.PlayerListener
    public final void onFormat(EmptySlot emptySlot) {
        HttpCall httpCall = this.renderer.M;
        Handler handler = (Handler) httpCall.handler;
        if (handler != null) {
            // The byte tag picks the kind of event the task reports; format uses 0 and track
            // change uses 7 with the same task class.
            handler.post(new AudioEventTask(httpCall, emptySlot, (byte) 0));
        }
    }

    @Override // unnamed.PlayerListener
    public final void onPosition(long j) {
        FfmpegAudioRenderer ffmpegAudioRenderer = this.renderer;
        // k0 is set on the first position report and stays true; the position itself is still
        // posted on every call.
        if (!ffmpegAudioRenderer.k0) {
            ffmpegAudioRenderer.k0 = true;
        }
        HttpCall httpCall = ffmpegAudioRenderer.M;
        Handler handler = (Handler) httpCall.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(httpCall, j));
        }
    }

    @Override // unnamed.PlayerListener
    public final void onProgress(long j, int i, long j2) {
        HttpCall httpCall = this.renderer.M;
        Handler handler = (Handler) httpCall.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(httpCall, i, j, j2));
        }
    }

    @Override // unnamed.PlayerListener
    public final void onReady() {
        // Calls the renderer's u method directly on the calling thread, with no handler involved.
        this.renderer.u();
    }

    @Override // unnamed.PlayerListener
    public final void onSeekDone() {
        this.renderer.d0 = true;
    }

    @Override // unnamed.PlayerListener
    public final void onTrackChange(EmptySlot emptySlot) {
        HttpCall httpCall = this.renderer.M;
        Handler handler = (Handler) httpCall.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(httpCall, emptySlot, (byte) 7));
        }
    }
}
