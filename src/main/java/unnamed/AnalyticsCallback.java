/*
 * Analytics listener of the media3 engine: every finished or failed load (segment, playlist,
 * file range) goes to the adapter's load log, and every new video input format to its HDR
 * detection.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public final class AnalyticsCallback implements AnalyticsListener {
    public final MediaPlayerAdapter adapter;

    public AnalyticsCallback(MediaPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.adapter.logLoadError(loadEventInfo, mediaLoadData, null);
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.adapter.logLoadError(loadEventInfo, mediaLoadData, String.valueOf(error));
    }

    @Override
    public void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        this.adapter.updateHdrType(format);
    }
}
