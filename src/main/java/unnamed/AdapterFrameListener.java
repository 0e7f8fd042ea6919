/*
 * Video frame listener of the media3 engine. It is called on the playback thread for every frame
 * about to be shown; when the frame's format differs from the previous frame's, the format's frame
 * rate (snapped to its nominal value) is published into the adapter's HDR/frame-rate state, keeping
 * the dynamic range already found.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdapterFrameListener implements VideoFrameMetadataListener {
    public final MediaPlayerAdapter adapter;
    private Format lastFormat;

    public AdapterFrameListener(MediaPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        if (format == this.lastFormat) {
            return;
        }
        this.lastFormat = format;
        Float frameRate = DecoderUtils.snapToFrameRate(format.frameRate);
        if (frameRate == null || this.adapter.seekTargetMs == -1L) {
            return;
        }
        MutableStateFlow state = this.adapter.hdrStateFlow;
        Object expected;
        VideoFormatInfo info;
        do {
            expected = state.getValue();
            info = (VideoFormatInfo) expected;
            if (info == null) {
                info = new VideoFormatInfo(null, null);
            }
        } while (!state.compareAndSet(expected, VideoFormatInfo.copy(info, frameRate, null, 2)));
    }
}
