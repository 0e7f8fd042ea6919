/*
 * Opens one entry in the native mpv player on the command thread. The first load creates and
 * initialises the player: the library must have loaded, the "verso" stream protocol is registered
 * (proxied streams are read through MpvNative's stream callbacks with the app's HTTP client), the
 * demuxer cache is sized like the media3 engine's buffers (12 MiB on low-memory devices, 32 MiB
 * otherwise), the properties the engine follows are observed and a daemon thread hands native
 * events to handleEvent until mpv shuts down. Each load then sets the user agent (the same default
 * as the media3 engine), the headers and the start position, attaches a waiting surface and starts
 * the file, recording the playlist entry id that start-file and end-file events must carry. A load
 * that is no longer the current one by the time it runs does nothing.
 */
package unnamed;

import com.tordavex.android.player_mpv.MpvEvent;
import com.tordavex.android.player_mpv.MpvNative;
import com.tordavex.core.playback.ErrorEvent;
import com.tordavex.core.playback.GenericFailure;
import com.tordavex.core.playback.StreamEntry;

import java.util.ArrayList;
import java.util.Map;

public final class LoadTask implements Action {
    /** Observed properties with their mpv formats (1 string, 3 flag, 4 int64, 5 double). */
    private static final Object[][] OBSERVED = {
            {"time-pos", 5}, {"duration", 5}, {"audio-bitrate", 5}, {"video-bitrate", 5},
            {"estimated-vf-fps", 5}, {"container-fps", 5}, {"video-params/gamma", 1},
            {"video-params/dw", 4}, {"video-params/dh", 4}, {"paused-for-cache", 3}, {"track-list", 1}
    };

    public final MpvPlayer player;
    public final long loadId;
    public final StreamEntry source;
    public final String url;

    public LoadTask(MpvPlayer player, long loadId, StreamEntry source, String url) {
        this.player = player;
        this.loadId = loadId;
        this.source = source;
        this.url = url;
    }

    @Override
    public void run() {
        MpvPlayer player = this.player;
        if (this.loadId != player.pendingLoadId) {
            return;
        }
        long handle = player.mpvHandle;
        if (handle == 0L) {
            handle = create(player);
            if (handle == 0L) {
                player.dispatchIfCurrent(this.loadId, new ErrorEvent(new GenericFailure("mpv-unavailable")));
                return;
            }
        }
        StreamEntry source = this.source;
        MpvNative.nativeSetProperty(handle, "user-agent", source.userAgent != null ? source.userAgent : "VLC/3.0.20 LibVLC/3.0.20");
        ArrayList<String> headers = new ArrayList<>();
        for (Map.Entry<String, String> header : source.headers.entrySet()) {
            headers.add(header.getKey() + ": " + header.getValue());
        }
        MpvNative.nativeSetProperty(handle, "http-header-fields", String.join(",", headers));
        Long start = source.startPositionMs;
        MpvNative.nativeSetProperty(handle, "start", start != null && start > 0L ? String.valueOf(start / 1000.0) : "none");
        player.attachSurface();
        long entryId;
        // The lock is held across the native call, so start-file for this entry is only checked
        // once its id is recorded.
        synchronized (player.lock) {
            player.fileLoaded = false;
            player.videoParamsReported = false;
            player.videoWidth = 0L;
            player.videoHeight = 0L;
            player.pendingTracks = source.subtitles;
            entryId = MpvNative.nativeLoadFile(handle, this.url);
            player.expectedId = entryId;
            player.activeLoadId = this.loadId;
        }
        if (entryId < 0L) {
            player.dispatchIfCurrent(this.loadId, new ErrorEvent(new GenericFailure("open")));
        }
    }

    /** Creates, configures and starts the native player; 0 when the library or player is missing. */
    private static long create(MpvPlayer player) {
        if (!((Boolean) MpvNative.loader.getValue())) {
            return 0L;
        }
        long handle = MpvNative.nativeCreate();
        if (handle == 0L) {
            return 0L;
        }
        MpvNative.nativeSetOption(handle, "vo", "null");
        MpvNative.nativeSetOption(handle, "gpu-context", "android");
        MpvNative.nativeSetOption(handle, "hwdec", "mediacodec");
        MpvNative.nativeSetOption(handle, "ao", "audiotrack");
        MpvNative.nativeSetOption(handle, "idle", "yes");
        MpvNative.nativeSetOption(handle, "demuxer-max-bytes", player.lowMemory ? "12MiB" : "32MiB");
        if (MpvNative.nativeInitialize(handle) < 0) {
            MpvNative.nativeDestroy(handle);
            return 0L;
        }
        MpvNative.nativeAddProtocol(handle, "verso");
        for (int i = 0; i < OBSERVED.length; i++) {
            MpvNative.nativeObserve(handle, (String) OBSERVED[i][0], (Integer) OBSERVED[i][1], i + 1);
        }
        MpvNative.sessionState = player.streamRegistry;
        player.mpvHandle = handle;
        final long events = handle;
        Thread thread = new Thread(() -> {
            while (!player.released) {
                MpvEvent event = MpvNative.nativeWaitEvent(events, -1.0);
                if (event == null) {
                    continue;
                }
                // 1 is mpv's shutdown event.
                if (event.eventId == 1) {
                    return;
                }
                player.handleEvent(event);
            }
        }, "mpv-events");
        thread.setDaemon(true);
        thread.start();
        return handle;
    }
}
