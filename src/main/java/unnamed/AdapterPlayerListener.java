/*
 * Player listener of the media3 engine: turns the player's callbacks into the adapter's events and
 * state for the current session.
 * - Buffering is reported at once. Ready is reported as confirmed when the session already showed a
 *   video frame, as unconfirmed when no video track is selected (radio, audio-only streams), and
 *   otherwise after the first frame, or unconfirmed if none arrives within 2 s.
 * - The end is reported once per session; later subtitle cues are dropped.
 * - Errors become a PlayFailure: an HTTP status (with Retry-After in seconds), a timeout, a format
 *   the device cannot play, or the error's code name.
 * - Tracks become the adapter's audio/subtitle track list (ids "group:track", as selectTrack takes
 *   them); the first non-empty list before ready counts as progress. Dolby Vision is allowed when a
 *   selected video track in that format can be decoded.
 * - The video size is published when both sides are known.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.HttpDataSource;

import com.tordavex.core.playback.BufferingEvent;
import com.tordavex.core.playback.EndedEvent;
import com.tordavex.core.playback.ErrorEvent;
import com.tordavex.core.playback.GenericFailure;
import com.tordavex.core.playback.HttpFailure;
import com.tordavex.core.playback.PlayFailure;
import com.tordavex.core.playback.ProgressEvent;
import com.tordavex.core.playback.ReadyEvent;
import com.tordavex.core.playback.TimeoutFailure;
import com.tordavex.core.playback.UnsupportedFailure;

import java.util.ArrayList;
import java.util.List;

public final class AdapterPlayerListener implements Player.Listener {
    private static final long FIRST_FRAME_WAIT_MS = 2000L;

    public final MediaPlayerAdapter adapter;
    /** Session id of the last session that showed a video frame. */
    private long renderedSession = -1L;
    /** Session id of the last session whose tracks were reported as progress. */
    private long tracksSession = -1L;

    public AdapterPlayerListener(MediaPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        MediaPlayerAdapter adapter = this.adapter;
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                adapter.isStalled = true;
                adapter.postEvent(BufferingEvent.INSTANCE);
                return;
            case Player.STATE_READY:
                adapter.isStalled = false;
                if (this.renderedSession == adapter.seekTargetMs) {
                    adapter.postEvent(new ReadyEvent(true));
                } else if (!hasSelectedVideo(adapter.player.getCurrentTracks())) {
                    adapter.postEvent(new ReadyEvent(false));
                } else {
                    adapter.sessionHandler.schedule(FIRST_FRAME_WAIT_MS, adapter.seekTargetMs);
                }
                return;
            case Player.STATE_ENDED:
                if (!adapter.isFinished) {
                    adapter.isFinished = true;
                    synchronized (adapter.cueQueue.pending) {
                        adapter.cueQueue.ended = true;
                    }
                    adapter.postEvent(EndedEvent.INSTANCE);
                }
                return;
            default:
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        MediaPlayerAdapter adapter = this.adapter;
        this.renderedSession = adapter.seekTargetMs;
        // A ready report that was waiting for this frame goes out now, confirmed.
        if (adapter.sessionHandler.cancel()) {
            adapter.postEvent(new ReadyEvent(true));
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        this.adapter.postEvent(new ErrorEvent(failureOf(error)));
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        MediaPlayerAdapter adapter = this.adapter;
        ArrayList<MediaTrack> list = new ArrayList<>();
        boolean dolbyVisionDecodable = false;
        List<Tracks.Group> groups = tracks.getGroups();
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            Tracks.Group group = groups.get(groupIndex);
            int type = group.getType();
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                Format format = group.getTrackFormat(trackIndex);
                if (type == C.TRACK_TYPE_VIDEO) {
                    if (group.isTrackSelected(trackIndex) && group.isTrackSupported(trackIndex) && "video/dolby-vision".equals(format.sampleMimeType)) {
                        dolbyVisionDecodable = true;
                    }
                    continue;
                }
                if ((type != C.TRACK_TYPE_AUDIO && type != C.TRACK_TYPE_TEXT) || !group.isTrackSupported(trackIndex)) {
                    continue;
                }
                boolean audio = type == C.TRACK_TYPE_AUDIO;
                list.add(new MediaTrack(
                        groupIndex + ":" + trackIndex,
                        audio ? TrackType.AUDIO : TrackType.SUBTITLE,
                        format.language,
                        format.label,
                        audio && format.channelCount > 0 ? Integer.valueOf(format.channelCount) : null,
                        CodecNames.getCodecName(format.sampleMimeType),
                        (format.selectionFlags & C.SELECTION_FLAG_FORCED) != 0,
                        (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0,
                        group.isTrackSelected(trackIndex),
                        audio && "audio/eac3-joc".equals(format.sampleMimeType)
                ));
            }
        }
        adapter.hdrAllowed = dolbyVisionDecodable;
        adapter.cuesFlow.setValue(list);
        long session = adapter.seekTargetMs;
        if (!list.isEmpty() && session != -1L && this.tracksSession != session && adapter.player.getPlaybackState() != Player.STATE_READY) {
            this.tracksSession = session;
            adapter.postEvent(ProgressEvent.INSTANCE);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (videoSize.width > 0 && videoSize.height > 0) {
            this.adapter.sessionFlow.setValue(new AspectRatioSpec(videoSize.pixelWidthHeightRatio, videoSize.width, videoSize.height));
        }
    }

    private static boolean hasSelectedVideo(Tracks tracks) {
        return tracks.isTypeSelected(C.TRACK_TYPE_VIDEO);
    }

    /** The router's reading of a player error. */
    public static PlayFailure failureOf(PlaybackException error) {
        for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException http = (HttpDataSource.InvalidResponseCodeException) cause;
                Long retryAfter = null;
                List<String> values = http.headerFields.get("Retry-After");
                if (values != null && !values.isEmpty()) {
                    retryAfter = StringMatcher.toLongOrNull(StringUtils.trim(values.get(0)).toString(), 10);
                }
                return new HttpFailure(http.responseCode, retryAfter);
            }
        }
        switch (error.errorCode) {
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                return TimeoutFailure.INSTANCE;
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED:
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED:
            case PlaybackException.ERROR_CODE_DECODER_INIT_FAILED:
            case PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED:
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES:
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED:
                return UnsupportedFailure.INSTANCE;
            default:
                return new GenericFailure(error.getErrorCodeName());
        }
    }
}
