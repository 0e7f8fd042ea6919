/*
 * Runs an mpv native player behind the PlaybackEngine interface. Caller requests such as load,
 * seek, pause and property writes become tasks on a single-thread executor, so native calls run
 * one at a time in the order they were submitted. Native events come back through handleEvent.
 * There, load ids guarded by a lock (expectedId, activeLoadId, pendingLoadId) drop events from
 * superseded loads, and dispatchIfCurrent tags each surviving event with its load id before
 * queuing it on the event channel. Property changes update volatile position, duration and bitrate
 * fields and the video size, track and format-info state flows. Once stallStartNanos is more than
 * five seconds old, new property, seek and load work is refused.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tordavex.android.player_mpv.MpvEvent;
import com.tordavex.android.player_mpv.MpvNative;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

import com.tordavex.core.playback.BufferingEvent;
import com.tordavex.core.playback.DynamicRange;
import com.tordavex.core.playback.EndedEvent;
import com.tordavex.core.playback.ErrorEvent;
import com.tordavex.core.playback.GenericFailure;
import com.tordavex.core.playback.ParsedUrl;
import com.tordavex.core.playback.PlayFailure;
import com.tordavex.core.playback.PlayerBackend;
import com.tordavex.core.playback.PlayerEngine;
import com.tordavex.core.playback.PlayerEvent;
import com.tordavex.core.playback.PlayerMessage;
import com.tordavex.core.playback.ProgressEvent;
import com.tordavex.core.playback.ReadyEvent;
import com.tordavex.core.playback.StreamEntry;
import com.tordavex.core.playback.UnsupportedFailure;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class MpvPlayer implements PlayerBackend, RetryState {
    public final Function0 listener;
    public final PlayerEngine playerType;
    public final Context appContext;
    /**
     * Both this field and eventFlow refer to one channel object: dispatchIfCurrent writes to it
     * through commandQueue, and getEventFlow exposes it as eventFlow.
     */
    public final Channel commandQueue = MediaGuideUtils.createChannel(64, 5, null);
    public final Channel eventFlow = this.commandQueue;
    /**
     * Each private-state field and its flow field refer to the same object: the state name is used
     * for writes inside this class, and the flow name is returned by the getters.
     */
    public final MutableStateFlow videoSizeState = AppHelpers.wrapNullable(null);
    public final MutableStateFlow videoSizeFlow = this.videoSizeState;
    public final MutableStateFlow tracksState = AppHelpers.wrapNullable(EmptyList.INSTANCE);
    public final MutableStateFlow tracksFlow = this.tracksState;
    public final MutableStateFlow hdrState = AppHelpers.wrapNullable(null);
    public final MutableStateFlow hdrFlow = this.hdrState;
    public final boolean lowMemory;
    public final ExecutorService commandExecutor;
    public final MpvSession streamRegistry;
    /**
     * Native handle passed to every MpvNative call; it is volatile because it is read both from
     * the executor and from the event-handling path.
     */
    public volatile long mpvHandle;
    public long videoWidth;
    public long videoHeight;
    /**
     * Guards fileLoaded, videoParamsReported, expectedId, activeLoadId, pendingTracks and the
     * stored video dimensions, so that checking a load id and using it happen as one step.
     */
    public final Object lock;
    /**
     * Compared with event.longValue for events 6 and 7; an event whose value differs belongs to
     * another load and is ignored; -1 means no load is expected.
     */
    public long expectedId;
    public long activeLoadId;
    public List pendingTracks;
    public volatile Surface surface;
    public volatile String surfaceSize;
    public final SurfaceCallback surfaceCallback;
    public SurfaceView videoView;
    public boolean surfaceAttached;
    public volatile boolean paused;
    public volatile double positionSeconds;
    public volatile double durationSeconds;
    public volatile double videoBitrate;
    public volatile double audioBitrate;
    public volatile boolean dolbyVision;
    public volatile CountDownLatch eventLatch;
    private static final MpvPlayerCompanion Companion = new MpvPlayerCompanion();
    /**
     * Load id most recently requested by the caller, or -1 after stop; dispatchIfCurrent drops
     * every event whose id does not match this value.
     */
    public volatile long pendingLoadId;
    public boolean fileLoaded;
    public boolean videoParamsReported;
    /**
     * Zero means no stall is being timed; isStalled only measures elapsed time when this is
     * nonzero.
     */
    public volatile long stallStartNanos;
    public volatile PlayFailure lastError;
    public boolean released;

    public MpvPlayer(Context context, OkHttpClient callFactory, Function0 listener) {
        this.listener = listener;
        this.appContext = context.getApplicationContext();
        this.playerType = PlayerEngine.MPV;
        ActivityManager am = context.getSystemService(ActivityManager.class);

        if (am != null) {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memInfo);
            // Treated as low memory when total RAM is at or below a fixed threshold or when the
            // system reports a low-RAM device; without an ActivityManager the player assumes low
            // memory.
            this.lowMemory = memInfo.totalMem <= 2306867200L || am.isLowRamDevice();

        } else  this.lowMemory = true;


        // A single worker thread means submitted native work never runs concurrently and always
        // runs in submission order.
        this.commandExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "mpv-control");
            thread.setDaemon(true);
            return thread;
        });
        this.streamRegistry = new MpvSession(callFactory, (id, error) -> {
            // An error is kept only when its id matches pendingLoadId. A report for any other
            // id, such as an earlier load, leaves lastError unchanged.
            if ((Long) id == this.pendingLoadId) {
                this.lastError = (PlayFailure) error;
            }
            return Unit.INSTANCE;
        });
        // -1 is the "no load" sentinel shared by pendingLoadId, expectedId and activeLoadId;
        // isPlaybackActive and dispatchIfCurrent both check for it.
        this.pendingLoadId = -1;
        this.lock = new Object();
        this.expectedId = -1;
        this.activeLoadId = -1;
        this.pendingTracks = EmptyList.INSTANCE;
        this.surfaceCallback = new SurfaceCallback(this);
    }

    /**
     * Clears per-item values so that readings from the previous item are not reported for the next
     * one; tracks become an empty list, while size and format info become null. Stored video
     * dimensions and load ids are left untouched.
     */
    public final void resetPlaybackState() {
        this.positionSeconds = 0.0;
        this.videoBitrate = 0.0;
        this.dolbyVision = false;
        this.audioBitrate = 0.0;
        this.durationSeconds = 0.0;
        this.paused = false;
        this.videoSizeState.setValue(null);
        this.tracksState.setValue(EmptyList.INSTANCE);
        this.hdrState.setValue(null);
    }

    /**
     * Hands the action and a one-count latch to a wrapper task, then waits at most 1000 ms. After
     * a timeout the method returns anyway, so callers cannot assume the action has finished.
     */
    public final void runAndAwait(final Action action) {

        try {
            CountDownLatch latch = new CountDownLatch(1);
            submit(new LatchCountDownTask(action, latch, (byte) 21));
            latch.await(1000L, TimeUnit.MILLISECONDS);

        } catch (Exception e) {
            // Waiting is best effort; a timeout or interruption is ignored.
        }
    }

    /**
     * While stalled, the write is dropped silently; otherwise it is queued behind any earlier
     * tasks.
     */
    public final void setProperty(String key, String value) {
        if (isStalled()) {
            return;
        }
        submit(new SetPropertyTask(this, key, value, (byte) 13));
    }

    /**
     * Example: if stallStartNanos was set 6,000,000,000 ns ago, 6e9 > 5e9 gives true; if it was
     * set 3e9 ns ago, the result is false. A value of zero always gives false.
     */
    public final boolean isStalled() {
        long t = this.stallStartNanos;
        return t != 0 && System.nanoTime() - t > 5000000000L;
    }

    /**
     * The size string is replaced only when both dimensions are positive; for example 1920 and
     * 1080 give "1920x1080". Otherwise the previous size is kept. The native attach itself happens
     * later on the executor.
     */
    public final void updateSurface(final Surface surface, final int width, final int height) {
        this.surface = surface;
        if (width > 0 && height > 0) {
            this.surfaceSize = width + "x" + height;
        }
        submit(new MpvPlayerTask(this, (byte) 1));
    }

    @Override
    public final PlayerEngine getPlayerType() {
        return this.playerType;
    }

    @Override
    public final void selectTrack(TrackType type, String trackId) {
        String property;
        // Any type other than AUDIO, including subtitles, writes to the "sid" property.
        if (type == TrackType.AUDIO) {
            property = "aid";
        } else {
            property = "sid";
        }
        if (trackId == null) {
            // A null id becomes "no", which deselects the track of that type.
            trackId = "no";
        }
        setProperty(property, trackId);
    }

    @Override
    public final StateFlow getHdrFlow() {
        return this.hdrFlow;
    }

    @Override
    public final void setPaused(boolean paused) {
        // The local flag is set before the stall check in setProperty, so isPaused reflects the
        // request even when the native write is dropped.
        this.paused = paused;
        setProperty("pause", paused ? "yes" : "no");
    }


    @Override
    public final StateFlow getVideoSizeFlow() {
        return this.videoSizeFlow;
    }

    @Override
    public final Long getBitrate() {
        // Sums both bitrates and truncates the result. For example, 4,500,000.7 + 128,000 gives
        // 4,628,000. A sum of zero or less returns null, meaning no bitrate is known.
        long j = (long) (this.videoBitrate + this.audioBitrate);
        if (j > 0) {
            return Long.valueOf(j);
        }
        return null;
    }

    @Override
    public final boolean isPaused() {
        return this.paused;
    }

    @Override
    public final void setSpeed(float speed) {
        setProperty("speed", String.valueOf(speed));
    }

    @Override
    public final void setAudioDelay(int delayMs) {
        // Clamps the delay to ±1000 ms and converts it to seconds. For example, 1500 becomes 1000,
        // which is sent as "1.0", and -250 is sent as "-0.25".
        setProperty("audio-delay", String.valueOf(ColumnIndex.coerceIn(delayMs, -1000, 1000) / 1000.0));
    }

    @Override
    public final void setVideoView(SurfaceView video) {
        SurfaceHolder holder;
        // The callback is detached from the old view's holder first, so surface events from that
        // view stop reaching this player.
        SurfaceCallback cb = this.surfaceCallback;
        SurfaceView current = this.videoView;
        if (current != null && (holder = current.getHolder()) != null) {
            holder.removeCallback(cb);
        }
        this.videoView = video;
        // With no view, the surface is dropped and, unless stalled, the caller waits up to one
        // second for the native side to release it.
        if (video == null) {
            this.surface = null;
            if (!isStalled()) {
                runAndAwait(new MpvPlayerTask(this, (byte) 2));
            }
        } else {
            // The callback covers future surface changes. A surface that is already valid is
            // attached immediately, because registering on an existing holder does not replay its
            // creation.
            video.getHolder().addCallback(cb);
            Surface currentSurface = video.getHolder().getSurface();
            if (currentSurface != null && currentSurface.isValid()) {
                updateSurface(currentSurface, video.getHolder().getSurfaceFrame().width(), video.getHolder().getSurfaceFrame().height());
            }
        }
    }

    @Override
    public final long getDuration() {
        // Converts seconds to milliseconds with truncation, so 12.3456 s gives 12345 ms; negative
        // values are reported as 0.
        long j = (long) (this.durationSeconds * 1000);
        return j < 0 ? 0L : j;
    }

    @Override
    public final void setSubScale(float scale) {
        setProperty("sub-scale", String.valueOf(scale));
    }

    @Override
    public final long getPosition() {
        long j = (long) (this.positionSeconds * 1000);
        return j < 0 ? 0L : j;
    }

    @Override
    public final void seekTo(long position) {
        // While stalled, the seek is dropped instead of being queued behind work that may never
        // finish.
        if (isStalled()) {
            return;
        }
        submit(new SeekTask((byte) 1, position, this));
    }

    @Override
    public final ReceiveChannel getEventFlow() {
        return this.eventFlow;
    }

    @Override
    public final void setMute(boolean mute) {
        setProperty("mute", mute ? "yes" : "no");
    }

    @Override
    public final void load(StreamEntry source, final long loadId) {
        String url;

        // The new id is recorded before anything else, so events still arriving from the previous
        // load fail the check in dispatchIfCurrent.
        this.pendingLoadId = loadId;
        this.lastError = null;
        resetPlaybackState();
        // Stream requests registered for an earlier load are discarded before a new one is
        // registered.
        this.streamRegistry.pendingStreams.clear();
        if (isStalled()) {
            // The failure is tagged with the new load id; it passes dispatchIfCurrent because
            // pendingLoadId was set to this id just above.
            dispatchIfCurrent(loadId, new ErrorEvent(new GenericFailure("mpv-stuck")));
            return;
        }
        if (source.proxied && source.parsed != ParsedUrl.HLS) {
            MpvSession registry = this.streamRegistry;
            long newId = registry.nextStreamId.incrementAndGet();
            registry.pendingStreams.put(newId, new PendingStream(source, loadId));
            url = HashMixer.concatLong(newId, "verso://");
        } else {
            url = source.url;
        }

        submit(new LoadTask(this, loadId, source, url));
    }

    @Override
    public final void stop() {
        // Whether a load was active is captured before the id is cleared; native stop work only
        // runs, with a bounded wait, when something was loading and the player is not stalled.
        boolean wasLoading = this.pendingLoadId != -1;
        this.pendingLoadId = -1L;
        this.lastError = null;
        resetPlaybackState();
        if (wasLoading && !isStalled()) {
            runAndAwait(new MpvPlayerTask(this, (byte) 0));
        }
        MpvSession registry = this.streamRegistry;
        registry.pendingStreams.clear();
        // Active stream calls are cancelled even when stalled or idle, so proxied streams do not
        // keep running after stop.
        Collection calls = registry.activeCalls.values();
        for (Call call : (Collection<Call>) calls) {
            call.cancel();
        }
    }

    @Override
    public final StateFlow getTracksFlow() {
        return this.tracksFlow;
    }

    /**
     * Does nothing without a surface. An attached surface is first detached, with video output set
     * to "null", before the new one is attached. On a negative return code the player stays
     * detached and the output is not switched back to "gpu". The size option is set before output
     * is re-enabled.
     */
    public final void attachSurface() {
        Surface s = this.surface;
        if (s == null) {
            return;
        }
        long h = this.mpvHandle;

        if (this.surfaceAttached) {
            MpvNative.nativeSetProperty(h, "vo", "null");
            MpvNative.nativeDetachSurface(h);
            this.surfaceAttached = false;
        }
        int rc = MpvNative.nativeAttachSurface(h, s);

        if (rc >= 0) {
            this.surfaceAttached = true;
            String sz = this.surfaceSize;
            if (sz != null) {
                MpvNative.nativeSetOption(h, "android-surface-size", sz);
            }
            MpvNative.nativeSetProperty(h, "vo", "gpu");
        }
    }

    /**
     * True only when the current file has loaded, the active load is the one the caller last
     * requested, and the player has not been stopped.
     */
    public final boolean isPlaybackActive() {
        boolean z;
        synchronized (this.lock) {
            z = this.fileLoaded && this.activeLoadId == this.pendingLoadId && this.pendingLoadId != -1;
        }
        return z;
    }

    public final void dispatchIfCurrent(long loadEpoch, final PlayerEvent event) {
        // Example: after load(7) then load(8), pendingLoadId is 8, so an event tagged 7 is dropped
        // here. After stop, -1 blocks everything.
        if (loadEpoch == -1 || loadEpoch != this.pendingLoadId) {
            return;
        }
        CoroutineBridges.trySend(this.commandQueue, new PlayerMessage(loadEpoch, event));
    }

    public final void submit(final Action action) {
        // Every action is wrapped together with this player before reaching the single-thread
        // executor.
        ExecutorTask task = new ExecutorTask(this, action, (byte) 29);
        this.commandExecutor.execute(task);
    }

    public final void handleEvent(MpvEvent event) {
        long loadId;
        // Events 6 and 7 carry an id that must equal expectedId, which filters out notifications
        // about files from other loads; the other events rely on the fileLoaded and
        // videoParamsReported flags instead.
        switch (event.eventId) {
            case 6:
                synchronized (this.lock) {
                    if (event.longValue != this.expectedId) {
                        return;
                    }
                    // fileLoaded gates track, size, ready and property handling below; the load is
                    // reported as buffering until ready.
                    this.fileLoaded = true;
                    loadId = this.activeLoadId;
                }

                dispatchIfCurrent(loadId, BufferingEvent.INSTANCE);
                break;
            case 7:
                synchronized (this.lock) {
                    if (event.longValue != this.expectedId) {
                        return;
                    }
                    loadId = this.activeLoadId;
                }
                // Reason 0 reports the end of playback and reason 4 reports an error; any other
                // reason is ignored without an event.
                switch (event.reason) {
                    case 0:
                        dispatchIfCurrent(loadId, EndedEvent.INSTANCE);
                        break;
                    case 4:
                        int errorCode = event.error;
                        PlayFailure ue = this.lastError;
                        // An error already recorded in lastError takes precedence. Otherwise the
                        // native code is mapped: -17 gives parse, -16 gives no playable stream,
                        // -15 and -14 give output, -13 gives open, and any other code gives a
                        // failure tagged with "mpv" and the code.
                        if (ue == null) {

                            switch (errorCode) {
                                case -17:
                                    ue = new GenericFailure("parse");
                                    break;
                                case -16:
                                    ue = UnsupportedFailure.INSTANCE;
                                    break;
                                case -15:
                                case -14:
                                    ue = new GenericFailure("output");
                                    break;
                                case -13:
                                    ue = new GenericFailure("open");
                                    break;
                                default:
                                    ue = new GenericFailure(HashMixer.concatInt("mpv", errorCode));
                                    break;
                            }
                        }
                        dispatchIfCurrent(loadId, new ErrorEvent(ue));
                        break;
                    default:
                        return;
                }
                break;
            case 8:
                List tracks;
                synchronized (this.lock) {

                    if (!this.fileLoaded) {
                        return;
                    }
                    loadId = this.activeLoadId;
                    // The pending list is swapped for an empty one under the lock, so each batch
                    // is applied exactly once even if this event repeats.
                    tracks = this.pendingTracks;
                    this.pendingTracks = EmptyList.INSTANCE;
                }

                if (!tracks.isEmpty()) {
                    submit(new PendingTracksTask(this, loadId, tracks));
                }
                break;
            case 11:
                // Releases whoever is waiting on the current latch; with no latch set, the event
                // has no effect.
                CountDownLatch currentLatch = this.eventLatch;
                if (currentLatch != null) {
                    currentLatch.countDown();
                    break;
                }
                break;
            case 21:
                synchronized (this.lock) {
                    // Ready is reported at most once per file; the flag stays set after that.
                    if (!this.fileLoaded || this.videoParamsReported) {
                        return;
                    }
                    this.videoParamsReported = true;
                    loadId = this.activeLoadId;
                }

                String result = MpvNative.nativeGetProperty(this.mpvHandle, "video-params/w");
                Integer parsedWidth;
                // The ready flag is true only when video-params/w parses as a base-10 integer
                // greater than zero; a missing or unparsable width gives false.
                boolean width = ((result == null || (parsedWidth = StringMatcher.toIntOrNull(result, 10)) == null) ? 0 : parsedWidth.intValue()) > 0;

                dispatchIfCurrent(loadId, new ReadyEvent(width));
                break;
            case 22:
                handlePropertyChange(event);
                break;
        }
    }

    public final void handlePropertyChange(MpvEvent event) {

        String str = event.name;
        if (str == null) {
            return;
        }
        frameRate:
        {
            // The hash picks a candidate name and equals confirms it. A colliding name fails
            // equals and returns. The dw/dh cases break to the size code inside the block, while
            // the fps cases break out of the block to the frame-rate code at the end.
            switch (str.hashCode()) {
                case -2078520492:
                    // Only format 5 values are read, from doubleValue, and only while playback is
                    // active for the current load.
                    if (!str.equals("time-pos") || event.format != 5 || !isPlaybackActive()) {
                        return;
                    }
                    this.positionSeconds = event.doubleValue;
                    return;
                case -1992012396:
                    if (!str.equals("duration") || event.format != 5 || !isPlaybackActive()) {
                        return;
                    }
                    this.durationSeconds = event.doubleValue;
                    return;
                case -982268810:
                    if (!str.equals("audio-bitrate") || event.format != 5 || !isPlaybackActive()) {
                        return;
                    }
                    this.audioBitrate = event.doubleValue;
                    return;
                case 426354429:
                    if (!str.equals("estimated-vf-fps")) {
                        return;
                    }
                    break frameRate;
                case 683264027:
                    if (!str.equals("video-bitrate") || event.format != 5 || !isPlaybackActive()) {
                        return;
                    }
                    this.videoBitrate = event.doubleValue;
                    return;
                case 822388208: {
                    if (!str.equals("video-params/gamma")) {
                        return;
                    }
                    String trimmedText = null;
                    DynamicRange range;
                    // Once Dolby Vision has been seen, any gamma report counts as HDR.
                    if (this.dolbyVision) {
                        range = DynamicRange.HDR;
                    } else {
                        String str2 = event.stringValue;
                        CharSequence trimmed;
                        if (str2 != null && (trimmed = StringUtils.trim(str2)) != null) {
                            trimmedText = trimmed.toString();
                        }
                        // The value is trimmed and lower-cased: "pq" and "hlg" give HDR, "auto",
                        // "unknown" and null give no result, and any other value gives SDR. For
                        // example, " PQ " becomes "pq", which gives HDR.
                        String strLowerCase = trimmedText != null ? trimmedText.toLowerCase(Locale.ROOT) : null;
                        if (strLowerCase != null) {
                            switch (strLowerCase.hashCode()) {
                                case 0:
                                    if (strLowerCase.equals("")) {
                                        range = null;
                                        break;
                                    } else {
                                        range = DynamicRange.SDR;
                                        break;
                                    }
                                case 3005871:
                                    if (strLowerCase.equals("auto")) {
                                        range = null;
                                        break;
                                    } else {
                                        range = DynamicRange.SDR;
                                        break;
                                    }
                                case 3585:
                                    if (strLowerCase.equals("pq")) {
                                        range = DynamicRange.HDR;
                                        break;
                                    } else {
                                        range = DynamicRange.SDR;
                                        break;
                                    }
                                case 103395:
                                    if (strLowerCase.equals("hlg")) {
                                        range = DynamicRange.HDR;
                                        break;
                                    } else {
                                        range = DynamicRange.SDR;
                                        break;
                                    }
                                case -284840886:
                                    if (strLowerCase.equals("unknown")) {
                                        range = null;
                                        break;
                                    } else {
                                        range = DynamicRange.SDR;
                                        break;
                                    }
                                default:
                                    range = DynamicRange.SDR;
                                    break;
                            }
                        } else {
                            range = null;
                        }
                        if (range == null) {
                            return;
                        }
                    }
                    // Compare-and-set loop: it re-reads and retries if another thread replaced the
                    // value meanwhile, starting from empty info when none exists, and copies the
                    // old info with only the range changed.
                    if (isPlaybackActive()) {
                        MutableStateFlow hdr = this.hdrState;
                        Object prev;
                        VideoFormatInfo old;
                        do {
                            prev = hdr.getValue();
                            old = (VideoFormatInfo) prev;
                            if (old == null) {
                                old = new VideoFormatInfo(null, null);
                            }
                        } while (!hdr.compareAndSet(prev, VideoFormatInfo.copy(old, null, range, 1)));
                    }
                    return;
                }
                case 938862299:
                    // Both display dimensions fall through to the size code after the switch.
                    if (!str.equals("video-params/dh")) {
                        return;
                    }
                    break;
                case 938862314:
                    if (!str.equals("video-params/dw")) {
                        return;
                    }
                    break;
                case 1029320607: {
                    if (!str.equals("paused-for-cache")) {
                        return;
                    }
                    long cacheLoadId;

                    synchronized (this.lock) {
                        // Cache pauses are only reported once ready has been reported for this
                        // file; earlier pauses are ignored.
                        if (!this.fileLoaded || !this.videoParamsReported) {
                            return;
                        }
                        cacheLoadId = this.activeLoadId;
                    }

                    PlayerEvent update;
                    // A nonzero value means playback is paused for the cache, which is reported as
                    // buffering; zero reports ready again, with the same width check used for
                    // event 21.
                    if (event.longValue != 0) {
                        update = BufferingEvent.INSTANCE;
                    } else {
                        String result2 = MpvNative.nativeGetProperty(this.mpvHandle, "video-params/w");
                        Integer parsedWidth;
                        update = new ReadyEvent(((result2 == null || (parsedWidth = StringMatcher.toIntOrNull(result2, 10)) == null) ? 0 : parsedWidth.intValue()) > 0);
                    }

                    dispatchIfCurrent(cacheLoadId, update);
                    return;
                }
                case 1113520096: {
                    if (!str.equals("track-list") || !isPlaybackActive()) {
                        return;
                    }

                    // The JSON array is parsed. A null string, a parse exception or a non-array
                    // root all give an empty track list.
                    final String str3 = event.stringValue;
                    Collection tracks = EmptyList.INSTANCE;
                    trackList:
                    {
                        Object parsed;
                        try {
                            Json format = TrackJson.json;
                            if (str3 == null) {
                                break trackList;
                            }
                            JsonElement root = format.parseToJsonElement(str3);
                            parsed = root instanceof JsonArray ? (JsonArray) root : null;
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        JsonArray array = (JsonArray) (parsed instanceof Result.Failure ? null : parsed);
                        if (array != null) {
                            ArrayList result4 = new ArrayList<>();
                            tracks = result4;
                            for (JsonElement item : (List<JsonElement>) array) {
                                JsonObject entry = item instanceof JsonObject ? (JsonObject) item : null;
                                MediaTrack mediaTrack = null;
                                if (entry != null) {
                                    String type = TrackJson.getString(entry, "type");
                                    // Only "audio" and "sub" entries become tracks. External audio
                                    // tracks are skipped, external subtitles are kept, and an
                                    // entry without an integer id is dropped.
                                    TrackType trackType = Intrinsics.areEqual(type, "audio") ? TrackType.AUDIO : Intrinsics.areEqual(type, "sub") ? TrackType.SUBTITLE : null;
                                    if (trackType != null) {
                                        JsonElement idElement;
                                        Integer idValue;
                                        if ((!TrackJson.getBoolean(entry, "external") || trackType == TrackType.SUBTITLE) && (idElement = (JsonElement) entry.get("id")) != null && (idValue = JsonValues.intOrNull(JsonValues.asPrimitive(idElement))) != null) {
                                            int id = idValue.intValue();
                                            String strValueOf = String.valueOf(id);
                                            String language = TrackJson.getString(entry, "lang");

                                            String title = TrackJson.getString(entry, "title");
                                            TrackType trackType2 = TrackType.AUDIO;
                                            // The channel count comes from demux-channel-count
                                            // when present and falls back to audio-channels;
                                            // subtitle tracks always get null.
                                            Integer trackAudio = trackType != trackType2
                                                    ? null
                                                    : TrackJson.getInt(entry, "demux-channel-count");
                                            if (trackAudio == null) {
                                                trackAudio = trackType != trackType2
                                                        ? null
                                                        : TrackJson.getInt(entry, "audio-channels");
                                            }
                                            String codecName = TrackJson.getString(entry, "codec");
                                            String nameOrMime = CodecNames.getCodecName(codecName);
                                            boolean forced = TrackJson.getBoolean(entry, "forced");
                                            boolean forcedSelect = TrackJson.getBoolean(entry, "default");

                                            boolean isSelected = TrackJson.getBoolean(entry, "selected");
                                            boolean audiInch = false;
                                            if (trackType == trackType2) {
                                                String str4 = TrackJson.getString(entry, "codec-profile");
                                                // The Atmos flag is set when the codec profile
                                                // contains "atmos" in any case; it applies only to
                                                // audio tracks.
                                                if (str4 != null && StringUtils.contains(str4, "atmos", true)) {
                                                    audiInch = true;
                                                }
                                            }

                                            mediaTrack = new MediaTrack(
                                                    strValueOf,
                                                    trackType,
                                                    language,
                                                    title,
                                                    trackAudio,
                                                    nameOrMime,
                                                    forced,
                                                    forcedSelect,
                                                    isSelected,
                                                    audiInch
                                            );
                                        }
                                    }
                                }

                                if (mediaTrack != null) {
                                    result4.add(mediaTrack);
                                }
                            }
                        }
                    }

                    // The list is published even when empty, so tracks from an earlier file do not
                    // linger.
                    this.tracksState.setValue(tracks);

                    // The same string is parsed again to look for the first selected video track
                    // that has a dolby-vision-profile. Finding one sets dolbyVision, which only
                    // resetPlaybackState clears, and marks the range as HDR.
                    final String str5 = event.stringValue;
                    dolbyVisionScan:
                    {
                        Object parsed;
                        try {
                            Json format = TrackJson.json;
                            if (str5 == null) {
                                break dolbyVisionScan;
                            }
                            JsonElement root = format.parseToJsonElement(str5);
                            parsed = root instanceof JsonArray ? (JsonArray) root : null;
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        JsonArray array = (JsonArray) (parsed instanceof Result.Failure ? null : parsed);
                        if (array != null && !array.isEmpty()) {
                            for (JsonElement item : (List<JsonElement>) array) {
                                JsonObject entry = item instanceof JsonObject ? (JsonObject) item : null;
                                if (entry == null || !Intrinsics.areEqual(TrackJson.getString(entry, "type"), "video") || !TrackJson.getBoolean(entry, "selected") || TrackJson.getInt(entry, "dolby-vision-profile") == null) {
                                    continue;
                                }
                                this.dolbyVision = true;
                                MutableStateFlow hdr = this.hdrState;
                                Object prev;
                                VideoFormatInfo old;
                                do {
                                    prev = hdr.getValue();
                                    old = (VideoFormatInfo) prev;
                                    if (old == null) {
                                        old = new VideoFormatInfo(null, null);
                                    }
                                } while (!hdr.compareAndSet(prev, VideoFormatInfo.copy(old, null, DynamicRange.HDR, 1)));
                                break;
                            }
                        }
                    }

                    Long tracksLoadId = null;
                    synchronized (this.lock) {
                        // TracksReadyEvent goes out only before ready has been reported and only
                        // when at least one track was found.
                        if (this.fileLoaded && !this.videoParamsReported && !tracks.isEmpty()) {
                            tracksLoadId = this.activeLoadId;
                        }
                    }

                    if (tracksLoadId != null) {
                        dispatchIfCurrent(tracksLoadId, ProgressEvent.INSTANCE);
                    }
                    return;
                }
                case 1965761949:
                    if (!str.equals("container-fps")) {
                        return;
                    }
                    break frameRate;
                default:
                    return;
            }

            // Only video-params/dw and video-params/dh reach this point.
            AspectRatioSpec videoSize;
            synchronized (this.lock) {
                // Dimensions are read only as format 4, from longValue, once the current file has
                // loaded.
                if (!this.fileLoaded || event.format != 4) {
                    return;
                }
                boolean isWidth = Intrinsics.areEqual(event.name, "video-params/dw");
                long dimension = event.longValue;
                if (isWidth) {
                    this.videoWidth = dimension;
                } else {
                    this.videoHeight = dimension;
                }
                // A size is published only when both stored dimensions are positive and the load
                // is current. For example, dw 1920 arrives while the height is still 0, so nothing
                // is published; dh 1080 then gives 1920x1080.
                if (this.videoWidth > 0 && this.videoHeight > 0 && this.activeLoadId == this.pendingLoadId) {
                    videoSize = new AspectRatioSpec(1.0f, (int) this.videoWidth, (int) this.videoHeight);
                } else {
                    videoSize = null;
                }
            }


            if (videoSize != null) {
                this.videoSizeState.setValue(videoSize);
            }
            return;
        }

        // Frame rate from estimated-vf-fps or container-fps; an estimate does not replace a known rate.
        if (event.format == 5 && isPlaybackActive()) {
            // An estimated-vf-fps value is ignored once a frame rate is known, while container-fps
            // always applies. A value that snapToFrameRate rejects, returning null, changes
            // nothing.
            VideoFormatInfo current = (VideoFormatInfo) this.hdrState.getValue();
            if ((current != null ? current.frameRate : null) == null || !Intrinsics.areEqual(event.name, "estimated-vf-fps")) {
                Number numberA = DecoderUtils.snapToFrameRate((float) event.doubleValue);
                if (numberA != null) {
                    float fFloatValue = numberA.floatValue();
                    MutableStateFlow hdr = this.hdrState;
                    Object prev;
                    VideoFormatInfo old;
                    do {
                        prev = hdr.getValue();
                        old = (VideoFormatInfo) prev;
                        if (old == null) {
                            old = new VideoFormatInfo(null, null);
                        }
                    } while (!hdr.compareAndSet(prev, VideoFormatInfo.copy(old, fFloatValue, null, 2)));
                }
            }
        }
    }

}
