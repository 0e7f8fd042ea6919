/*
 * Adapts a PlayerEngine to the PlayerBackend and VideoInfoProvider interfaces. The constructor
 * sizes buffers by device memory and builds the engine exactly once. load turns a StreamEntry into
 * an HLS or progressive source, plus any sideloaded subtitle sources, and starts it; stop and
 * reset tear that session down again. Results reach callers through state holders (session, cues,
 * HDR info) and an event channel. Listener objects built in the constructor call back into this
 * adapter. seekTargetMs serves as the current session id, where -1 means no session, and it gates
 * event posting, bandwidth estimates and HDR updates.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.C;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.tordavex.core.playback.DynamicRange;
import com.tordavex.core.playback.ParsedUrl;
import com.tordavex.core.playback.PlayerBackend;
import com.tordavex.core.playback.PlayerEngine;
import com.tordavex.core.playback.PlayerEvent;
import com.tordavex.core.playback.PlayerMessage;
import com.tordavex.core.playback.StreamEntry;
import com.tordavex.core.playback.SubtitleTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import okhttp3.OkHttpClient;

public final class MediaPlayerAdapter implements PlayerBackend, RetryState {
    private static final MediaPlayerAdapterCompanion Companion = new MediaPlayerAdapterCompanion();
    public final PlayerEngine playerKind;
    /**
     * Created with createChannel(64, 5, null); postEvent pushes SessionEvent objects into it with
     * trySend, and events exposes this same instance.
     */
    public final Channel eventChannel;
    public final Channel events;
    /**
     * Set to null by reset; sessionView is the same object, returned by getSessionState.
     */
    public final MutableStateFlow sessionFlow;
    public final MutableStateFlow sessionView;
    /**
     * Starts as the empty NoItems list and is emptied again by reset; cuesView is the same object,
     * returned by getCuesView.
     */
    public final MutableStateFlow cuesFlow;
    public final MutableStateFlow cuesView;
    /**
     * Holds a VideoInfo that only the compare-and-set loop in updateHdrType writes and only reset
     * clears.
     */
    public final MutableStateFlow hdrStateFlow;
    public final MutableStateFlow hdrStateView;
    public final ExoPlayer player;
    public final OkHttpClient host;
    public final SessionHolder sessionHandler;
    /**
     * Running byte total read by getBandwidthEstimate; reset sets it to zero, so each session
     * counts from scratch.
     */
    public final AtomicLong bytesLoaded;
    /**
     * Its samples deque keeps (elapsedRealtime ms, bytesLoaded) pairs that form the sliding window
     * in getBandwidthEstimate.
     */
    public final ArrayDeque bandwidthSamples;
    public final ErrorListener listener;
    public final LoadErrorPolicy errorPolicy;
    public final DefaultExtractorsFactory mediaSourceFactory;
    public final DefaultHlsExtractorFactory loadPolicy;
    public final ProxyConfig mediaSourceCache;
    public final DisplayManager displayManager;
    public final Handler mainHandler;
    public final CueBuffer cueQueue;
    /**
     * Mirrors the last value passed to engine.setActive. pause and load always change both
     * together, so they stay in step.
     */
    public boolean active;
    public boolean isStalled;
    /**
     * Counts logLoadError calls. Only the first 30 after each load produce a log line.
     */
    public int errorLogCount;
    public boolean isFinished;
    /**
     * Acts as the current session id. load stores its second argument here and stop sets -1. A
     * value of -1 makes postEvent drop events, makes getBandwidthEstimate return null and blocks
     * HDR updates.
     */
    public long seekTargetMs;
    /**
     * Cache key of the current non-live progressive source, otherwise null. It is also placed into
     * the MediaUri of the main item.
     */
    public String sourceUrl;
    /**
     * Kept so that a CaptionView attached later through setSubtitleView gets the same text size.
     */
    public float textSizeScale;
    /**
     * reset sets this to false. updateHdrType reports Dolby Vision only when this is true and the
     * display supports it.
     */
    public boolean hdrAllowed;
    /**
     * setAudioDelay does nothing while this is null.
     */
    public AudioOffset audioDelay;
    public SubtitleView subtitleView;

    /**
     * Every listener object built here receives this adapter, so engine callbacks can reach its
     * flows and counters as soon as the engine starts.
     */
    public MediaPlayerAdapter(Context context, OkHttpClient callFactory) {
        // The getClass calls force a NullPointerException on a null argument before any state is
        // built.
        context.getClass();
        callFactory.getClass();
        this.host = callFactory;
        this.playerKind = PlayerEngine.MEDIA3;
        this.eventChannel = ErrorHandler.createChannel(64, 5, null);
        this.events = this.eventChannel;
        this.sessionFlow = LayoutBounds.createState(null);
        this.sessionView = this.sessionFlow;
        this.cuesFlow = LayoutBounds.createState(EmptyList.INSTANCE);
        this.cuesView = this.cuesFlow;
        this.hdrStateFlow = LayoutBounds.createState(null);
        this.hdrStateView = this.hdrStateFlow;
        this.seekTargetMs = -1L;
        this.bytesLoaded = new AtomicLong();
        this.bandwidthSamples = new ArrayDeque();
        MediaPlayerAdapter adapter = this;
        this.listener = new ErrorListener(adapter);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ActivityManager.class);
        // Devices with little memory (or flagged as low-RAM) get smaller buffers
        boolean isLowEnd;
        // If the ActivityManager service is unavailable, the device counts as low-end and gets the
        // smaller buffer sizes.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            isLowEnd = memoryInfo.totalMem <= 2306867200L || activityManager.isLowRamDevice();
        } else {
            isLowEnd = true;
        }
        this.errorPolicy = new LoadErrorPolicy(1);
        DefaultExtractorsFactory counter = new DefaultExtractorsFactory();
        // Flag value 9 is written under the counter's own monitor. buildMediaSource later wraps
        // this same object to feed progressive extraction.
        synchronized (counter) {
            counter.setTsExtractorFlags(9);
        }
        this.mediaSourceFactory = counter;
        this.loadPolicy = new DefaultHlsExtractorFactory(9, true);
        this.mediaSourceCache = new ProxyConfig(context);
        ConfigParams renderersConfig = new ConfigParams(context, adapter);
        renderersConfig.extensionsEnabled = true;
        renderersConfig.fallbackEnabled = true;
        this.displayManager = (DisplayManager) context.getSystemService(DisplayManager.class);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // sessionHandler.current may hold a CancelableTask. reset cancels that task and clears
        // both current and listener.
        this.sessionHandler = new SessionHolder(
                (delayMs, block) -> {
                    // The block runs on the main handler after delayMs; the returned task takes the
                    // posted runnable off the handler again.
                    Runnable command = () -> ((Function0) block).invoke();
                    this.mainHandler.postDelayed(command, (Long) delayMs);
                    return (CancelableTask) () -> this.mainHandler.removeCallbacks(command);
                },
                new SessionCallback(adapter, (byte) 0)
        );
        this.cueQueue = new CueBuffer(new SessionCallback(adapter, (byte) 1));

        AdapterFrameListener frameListener = new AdapterFrameListener(adapter);
        this.textSizeScale = 1.0f;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersConfig);
        // Low-end devices get 25000 and 30000; all other devices get 45000 and 50000. These become
        // the min and max buffer arguments below.
        int n = isLowEnd ? 25000 : 45000;
        int n2 = isLowEnd ? 30000 : 50000;
        // Each check throws when its ordering is broken. With the low-end values, 25000 ≥ 1000,
        // 25000 ≥ 2000 and 30000 ≥ 25000 all pass; a max value below n would fail the last check.
        // The value is 12582912 bytes (12 MiB) on low-end devices and 33554432 bytes (32 MiB)
        // otherwise, chosen by the same flag.
        int n3 = isLowEnd ? 12582912 : 33554432;
        DefaultAllocator allocator = new DefaultAllocator(true, 65536);
        // n and n2 are each passed twice, so both argument pairs get the same min and max values.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(n, n2, 1000, 2000).setTargetBufferBytes(n3).setPrioritizeTimeOverSizeThresholds(false).build();
        // The builder can be used only once. checkState throws if a build already happened, and
        // buildCalled is set before the engine is constructed, so a second build through this
        // builder fails.
        builder.setLoadControl(loadControl);
        ExoPlayer engine = builder.build();
        AdapterPlayerListener eventListener = new AdapterPlayerListener(adapter);
        // Both the event listener and the analytics callback hold this adapter, so engine and
        // analytics events reach its state.
        engine.addListener(eventListener);
        AnalyticsCallback analyticsCallback = new AnalyticsCallback(adapter);
        engine.addAnalyticsListener(analyticsCallback);
        // The renderer message is sent only when the mode actually changes.
        engine.setVideoChangeFrameRateStrategy(C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF);
        // Message type 7 carries frameListener to the engine's message target; send dispatches it.
        engine.setVideoFrameMetadataListener(frameListener);
        // The engine's active state and the active field both start as true.
        engine.setForegroundMode(true);
        this.player = engine;
        this.active = true;
    }

    public static final MediaPlayerAdapterCompanion getCompanion() {
        return Companion;
    }

    /**
     * Called by load. It builds one source for the stream and, if any subtitle tracks convert to
     * supported formats, wraps both in a GroupHolder.
     */
    public final MediaSource buildMediaSource(StreamEntry streamEntry) {
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        String userAgent = streamEntry.userAgent;
        // A null user agent falls back to a fixed default string.
        httpDataSourceFactory.setUserAgent(userAgent == null ? "VLC/3.0.20 LibVLC/3.0.20" : userAgent);
        Map map = streamEntry.headers;
        // Headers are replaced, not merged. The map is cleared and refilled under the headers'
        // lock, and the cached snapshot is dropped so that it no longer reflects the old set.
        httpDataSourceFactory.setDefaultRequestProperties(map);
        httpDataSourceFactory.setTransferListener(this.listener);
        String cacheKey = streamEntry.cacheKey;
        // Only non-live progressive streams keep their cache key. Live or HLS streams get null,
        // which also clears sourceUrl from any earlier session.
        if (streamEntry.isLive || streamEntry.parsed != ParsedUrl.PROGRESSIVE) {
            cacheKey = null;
        }
        this.sourceUrl = cacheKey;
        DataSource.Factory dataSourceFactory;
        if (cacheKey != null) {
            ProxyConfig appModule = this.mediaSourceCache;
            appModule.getClass();
            Cache proxySettings = appModule.cache;
            // If no cache is configured, the key is still recorded in sourceUrl, but reads go
            // straight to the HTTP factory.
            if (proxySettings == null) {
                dataSourceFactory = httpDataSourceFactory;
            } else {
                // The cache-backed data source wraps the HTTP factory as its upstream.
                CacheDataSource.Factory proxyDataSource = new CacheDataSource.Factory();
                dataSourceFactory = proxyDataSource;
                proxyDataSource.setCacheKeyFactory(CacheKeyFactory.DEFAULT);
                proxyDataSource.setCache(proxySettings);
                proxyDataSource.setUpstreamDataSourceFactory(httpDataSourceFactory);
                proxyDataSource.setCacheWriteDataSinkFactory(new CacheDataSink.Factory().setCache(proxySettings));
                proxyDataSource.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            }
        } else {
            dataSourceFactory = httpDataSourceFactory;
        }
        List streamKeys = Collections.EMPTY_LIST;
        String str = streamEntry.url;
        // A null url leaves localConfig null. The localConfig.getClass calls in both branches
        // below then throw a NullPointerException.
        Uri uri = str != null ? Uri.parse(str) : null;
        String sourceKey = this.sourceUrl;
        MediaItem item = new MediaItem.Builder().setUri(uri).setCustomCacheKey(sourceKey).build();
        MediaItem.LocalConfiguration localConfig = item.localConfiguration;
        MediaSource mainSource;
        // HLS gets a playlist-based source; every other stream type gets a progressive source.
        switch (streamEntry.parsed) {
            case HLS: {
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                hlsFactory.setExtractorFactory(this.loadPolicy);
                hlsFactory.setAllowChunklessPreparation(true);
                LoadErrorPolicy hlsErrorPolicy = this.errorPolicy;
                hlsFactory.setLoadErrorHandlingPolicy(hlsErrorPolicy);
                localConfig.getClass();
                // Writes the factory's parser factory and mode onto the policy object, which is
                // the adapter's own loadPolicy instance assigned above.
                mainSource = hlsFactory.createMediaSource(item);
                break;
            }
            default: {
                // Progressive extraction uses the adapter's shared extractors factory.
                LoadErrorPolicy progressiveErrorPolicy = this.errorPolicy;
                localConfig.getClass();
                mainSource = new ProgressiveMediaSource.Factory(dataSourceFactory, this.mediaSourceFactory).setLoadErrorHandlingPolicy(progressiveErrorPolicy).createMediaSource(item);
                break;
            }
        }

        Iterable iterable = streamEntry.subtitles;
        iterable.getClass();

        ArrayList subtitleSources = new ArrayList<>();
        // Each subtitle goes from format name to MIME type to a format record. Entries with an
        // unknown or unsupported format are skipped without error, so one bad subtitle does not
        // fail the load.
        for (SubtitleTrack subtitle : (Iterable<SubtitleTrack>) iterable) {
            // Locale.ROOT makes matching independent of the device locale; for example "SRT"
            // becomes "srt" and maps to application/x-subrip.
            String toLowerCase = subtitle.format.toLowerCase(Locale.ROOT);
            toLowerCase.getClass();
            String mimeType;
            switch (toLowerCase) {
                case "ass":
                case "ssa":
                    mimeType = "text/x-ssa";
                    break;
                case "dfxp":
                case "ttml":
                    mimeType = "application/ttml+xml";
                    break;
                case "srt":
                case "subrip":
                    mimeType = "application/x-subrip";
                    break;
                case "vtt":
                case "webvtt":
                    mimeType = "text/vtt";
                    break;
                default:
                    mimeType = null;
                    break;
            }
            MediaSource subtitleSource = null;
            if (mimeType != null) {
                Format.Builder formatBuilder = new Format.Builder();
                formatBuilder.setSampleMimeType(mimeType);
                formatBuilder.setLanguage(subtitle.language);
                formatBuilder.setLabel(subtitle.label);
                // Forced sets value 2 and default sets value 1; a track that is both forced and
                // default gets 3.
                formatBuilder.setSelectionFlags((subtitle.forced ? 2 : 0) | (subtitle.isDefault ? 1 : 0));
                Format format = formatBuilder.build();
                if (new DefaultSubtitleParserFactory().supportsFormat(format)) {
                    ExtractorsFactory formatAdapter = () -> new Extractor[]{new SubtitleExtractor(new DefaultSubtitleParserFactory().create(format), format)};
                    // Each subtitle gets a fresh FlagSet(-1) rather than the adapter's
                    // errorPolicy.
                    DefaultLoadErrorHandlingPolicy loadErrorFlags = new DefaultLoadErrorHandlingPolicy();
                    String subtitleUrl = subtitle.url;
                    // Android's Uri.parse throws on a null string, so every subtitle with a
                    // supported format needs a url.
                    Uri subtitleUri = Uri.parse(subtitleUrl);
                    MediaItem mediaSubItem = new MediaItem.Builder().setUri(subtitleUri).build();
                    MediaItem.LocalConfiguration subtitleConfig = mediaSubItem.localConfiguration;
                    subtitleConfig.getClass();
                    // Subtitles load through the plain HTTP factory, so they bypass the cache even
                    // when the main source uses it.
                    subtitleSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory, formatAdapter).setLoadErrorHandlingPolicy(loadErrorFlags).createMediaSource(mediaSubItem);
                }
            }
            if (subtitleSource != null) {
                subtitleSources.add(subtitleSource);
            }
        }

        // With no usable subtitles, the main source is returned without wrapping.
        if (subtitleSources.isEmpty()) {
            return mainSource;
        }
        // The main source goes first, at index 0 of the group, followed by the subtitle sources in
        // input order.
        ArrayList allSources = new ArrayList(2);
        allSources.add(mainSource);
        Object[] extraSources = subtitleSources.toArray(new MediaSource[0]);
        if (extraSources != null && extraSources.length > 0) {
            allSources.ensureCapacity(allSources.size() + extraSources.length);
            Collections.addAll(allSources, extraSources);
        }
        MediaSource[] merged = (MediaSource[]) allSources.toArray(new MediaSource[allSources.size()]);
        return new MergingMediaSource(merged);
    }

    @Override
    public final PlayerEngine getPlayerType() {
        return this.playerKind;
    }

    @Override
    public final void selectTrack(TrackType streamType, String trackId) {
        ExoPlayer engine = this.player;
        TrackSelectionParameters trackMap = engine.getTrackSelectionParameters();
        trackMap.getClass();
        Tracks mediaInfo = engine.getCurrentTracks();
        mediaInfo.getClass();
        // Audio maps to type 1; every other TrackType maps to 3.
        int trackType = streamType == TrackType.AUDIO ? 1 : 3;
        TrackSelectionParameters.Builder paramsBuilder = trackMap.buildUpon();
        // Existing overrides of this type are cleared first, so at most the one new override
        // remains for the type.
        paramsBuilder.clearOverridesOfType(trackType);
        // A null id disables the whole track type.
        if (trackId == null) {
            paramsBuilder.setTrackTypeDisabled(trackType, true);
            trackMap = paramsBuilder.build();
        } else {
            // trackId has the form "groupIndex:trackIndex"
            List<String> parts = StringUtils.split(trackId, new char[]{':'}, 0, 6);
            // Parts that are not numbers are dropped. For example, "2:1" yields [2, 1], while
            // "a:1" yields only [1] and is then rejected.
            ArrayList<Integer> indices = new ArrayList<>();
            for (String part : parts) {
                Integer index = StringHelpers.toIntOrNull(part);
                if (index != null) {
                    indices.add(index);
                }
            }
            // Anything other than exactly two numbers leaves trackMap equal to the current
            // parameters, so the call changes nothing.
            ArrayList<Integer> validIndices = indices.size() == 2 ? indices : null;
            if (validIndices != null) {
                int groupIndex = validIndices.get(0);
                int trackIndex = validIndices.get(1);
                List groups = mediaInfo.getGroups();
                groups.getClass();
                Tracks.Group groupInfo = (Tracks.Group) CollectionUtils.getOrNull(groupIndex, groups);
                // The override is applied only if the group exists, has the requested type and has
                // more than trackIndex tracks. Otherwise trackMap stays unchanged and nothing is
                // sent.
                if (groupInfo != null && groupInfo.getMediaTrackGroup().type == trackType && trackIndex < groupInfo.length) {
                    paramsBuilder.setTrackTypeDisabled(trackType, false);
                    paramsBuilder.addOverride(new TrackSelectionOverride(groupInfo.getMediaTrackGroup(), trackIndex));
                    trackMap = paramsBuilder.build();
                }
            }
        }
        if (!trackMap.equals(engine.getTrackSelectionParameters())) {
            engine.setTrackSelectionParameters(trackMap);
        }
    }

    @Override
    public final StateFlow getHdrFlow() {
        return this.hdrStateView;
    }

    @Override
    public final void setPaused(boolean z) {
        ExoPlayer engine = this.player;
        engine.setPlayWhenReady(z ? false : true);
    }

    @Override
    public final StateFlow getVideoSizeFlow() {
        return this.sessionView;
    }

    @Override
    public final void pause() {
        // Repeated pause calls send setActive(false) only once; load turns the engine back on.
        if (this.active) {
            this.active = false;
            this.player.setForegroundMode(false);
        }
    }

    @Override
    public final Long getBitrate() {
        if (this.seekTargetMs == -1L) {
            return null;
        }
        long now = SystemClock.elapsedRealtime();
        long loaded = this.bytesLoaded.get();
        ArrayDeque samples = this.bandwidthSamples;
        Pair last = (Pair) samples.lastOrNull();
        // The window is emptied when the byte count went down or time went backwards, as after
        // reset, so the measured rate never uses stale samples.
        if (last != null && (loaded < ((Number) last.second).longValue() || now < ((Number) last.first).longValue())) {
            samples.clear();
        }
        samples.addLast(new Pair(Long.valueOf(now), Long.valueOf(loaded)));
        // Keep a sliding window of about 8 s of (time, bytes) samples
        while (samples.size() > 2 && now - ((Number) ((Pair) samples.get(1)).first).longValue() >= 8000L) {
            samples.removeFirst();
        }
        // After the trimming loop, only the head sample can be 8000 ms old or more. The rate is
        // measured from that head to the new sample.
        Pair oldest = (Pair) samples.first();
        long oldestTime = ((Number) oldest.first).longValue();
        long oldestBytes = ((Number) oldest.second).longValue();
        long span = now - oldestTime;
        // The span must be at least 1000 ms. For example, 1,000,000 bytes over 2000 ms gives
        // 1,000,000 × 8000 / 2000 = 4,000,000 bits per second.
        Long measured = span < 1000L ? null : Long.valueOf((loaded - oldestBytes) * 8000L / span);
        ExoPlayer engine = this.player;
        Format videoFormat = engine.getVideoFormat();
        Long declared = null;
        // Declared bitrates take priority over the measurement. For example, video 5,000,000 plus
        // audio 128,000 gives 5,128,000; a missing or non-positive audio bitrate counts as 0.
        if (videoFormat != null && videoFormat.bitrate > 0) {
            long videoBitrate = videoFormat.bitrate;
            Format audioFormat = engine.getAudioFormat();
            int audioBitrate = audioFormat != null && audioFormat.bitrate > 0 ? audioFormat.bitrate : 0;
            declared = videoBitrate + audioBitrate;
        }
        if (declared == null) {
            return measured;
        }
        return declared;
    }

    @Override
    public final boolean isPaused() {
        return !this.player.isPlaying();
    }

    @Override
    public final void setSpeed(float f) {
        ExoPlayer engine = this.player;
        // Exact float comparison; setSpeed is skipped when the speed is already f.
        if (engine.getPlaybackParameters().speed == f) {
            return;
        }
        engine.setPlaybackSpeed(f);
    }

    @Override
    public final void setAudioDelay(int i) {
        AudioOffset offset = this.audioDelay;
        if (offset != null) {
            // The input in milliseconds is clamped to ±1000 and then converted to microseconds.
            // For example, 1500 becomes 1000, then 1,000,000.
            offset.delayUs = RangeUtils.clampInt(i, -1000, 1000) * 1000L;
        }
    }

    @Override
    public final void setVideoView(SurfaceView surfaceView) {
        ExoPlayer engine = this.player;
        // A null view detaches output: old callbacks are removed, output is cleared and the size
        // is reported as 0×0.
        // For a VideoSurfaceView, the engine sends the view as message type 10000, registers
        // componentListener with it and uses its video surface as output; ownsSurface is false on
        // this path.
            // The real frame size is reported only if the holder's surface is already valid;
            // otherwise the size is reported as 0×0.
        // For any other SurfaceView, old callbacks are removed before the new holder is attached,
        // and ownsSurface is true on this path.
        // A missing or invalid surface clears output instead of keeping the previous one.
        engine.setVideoSurfaceView(surfaceView);
    }

    @Override
    public final long getDuration() {
        long duration = this.player.getDuration();
        Long known = duration;
        if (duration == -9223372036854775807L || duration <= 0L) {
            known = null;
        }
        if (known != null) {
            return known;
        }
        return 0L;
    }

    @Override
    public final void setSubScale(float f) {
        // Stored even when no view is attached. A scale f becomes a fractional size of f × 0.0533;
        // for example, 1.5 gives 0.07995.
        this.textSizeScale = f;
        SubtitleView view = this.subtitleView;
        if (view != null) {
            view.setFractionalTextSize(f * 0.0533f);
        }
    }

    @Override
    public final long getPosition() {
        // Returns getPositionMs, with negative values clamped to 0.
        long position = this.player.getCurrentPosition();
        if (position < 0) {
            return 0L;
        }
        return position;
    }

    @Override
    public final void seekTo(long j) {
        // A bound of 0 leaves the target unbounded above. For example, j = -500 becomes 0, and j =
        // 90,000 with bound 60,000 becomes 60,000.
        long limit = getDuration();
        Long upperBound = limit;
        if (limit <= 0) {
            upperBound = null;
        }
        long target = RangeUtils.clampLong(j, 0L, upperBound != null ? upperBound.longValue() : Long.MAX_VALUE);
        ExoPlayer engine = this.player;
        // The seek stays within the current media item.
        engine.seekTo(engine.getCurrentMediaItemIndex(), target);
    }

    @Override
    public final ReceiveChannel getEventFlow() {
        return this.events;
    }

    @Override
    public final void setMute(boolean z) {
        // Muting is all or nothing: the volume becomes 0 or 1, and no earlier level is remembered.
        float f = z ? 0.0f : 1.0f;
        ExoPlayer engine = this.player;
        float volume = SystemProps.constrainValue(f, 0.0f, 1.0f);
        // If the volume is unchanged, the method returns early, so no message or listener event is
        // sent.
        if (engine.getVolume() == volume) {
            return;
        }
        // Message 32 goes to the internal player first, then event 22 goes to listeners.
        engine.setVolume(volume);
    }

    @Override
    public final void load(StreamEntry streamEntry, long j) {
        streamEntry.getClass();
        // From here on, postEvent tags events with j.
        this.seekTargetMs = j;
        this.isFinished = false;
        this.isStalled = false;
        reset();
        ExoPlayer engine = this.player;
        engine.stop();
        // Undoes an earlier pause so the new stream plays on an active engine.
        if (!this.active) {
            this.active = true;
            engine.setForegroundMode(true);
        }
        TrackSelectionParameters currentParams = engine.getTrackSelectionParameters();
        currentParams.getClass();
        TrackSelectionParameters.Builder paramsBuilder = currentParams.buildUpon();
        // Clears the type 1 and type 3 overrides left by the previous stream and disables type 3,
        // which stays off until selectTrack enables it.
        paramsBuilder.clearOverridesOfType(1);
        paramsBuilder.clearOverridesOfType(3);
        paramsBuilder.setTrackTypeDisabled(3, true);
        engine.setTrackSelectionParameters(paramsBuilder.build());
        this.errorLogCount = 0;
        long startPosition = streamEntry.startPositionMs != null ? streamEntry.startPositionMs : 0L;
        MediaSource mediaSource = buildMediaSource(streamEntry);
        // A positive start position is passed for item 0 with the flag false. Otherwise index -1
        // and the unset-time sentinel are passed with the flag true.
        if (startPosition > 0) {
            long startPositionMs = streamEntry.startPositionMs;
            List sources = Collections.singletonList(mediaSource);
            engine.setMediaSources(sources, 0, startPositionMs);
        } else {
            List sources = Collections.singletonList(mediaSource);
            engine.setMediaSources(sources, true);
        }
        engine.prepare();
        // Called only after prepare has been issued for the new sources.
        engine.setPlayWhenReady(true);
    }

    @Override
    public final void stop() {
        this.seekTargetMs = -1L;
        reset();
        ExoPlayer engine = this.player;
        engine.stop();
        // Every media item is removed; with none there, only the speed is reset.
        engine.clearMediaItems();
        // The speed reset runs even when nothing was removed.
        engine.setPlaybackSpeed(1.0f);
    }

    @Override
    public final StateFlow getTracksFlow() {
        return this.cuesView;
    }

    public final void setSubtitleView(SubtitleView captionView) {
        // The old view is emptied before it is replaced, so it does not keep showing cues.
        SubtitleView previous = this.subtitleView;
        if (previous != null) {
            previous.setCues(EmptyList.INSTANCE);
        }
        SubtitleView current = null;
        if (captionView != null) {
            CaptioningManager captioningManager = (CaptioningManager) captionView.getContext().getSystemService(CaptioningManager.class);
            // If the captioning service is missing or captions are disabled in system settings, a
            // fixed built-in style is used; otherwise the user's system caption style is applied.
            if (captioningManager == null || !captioningManager.isEnabled()) {
                captionView.setStyle(new CaptionStyleCompat(-1, 0, 0, 1, -16777216, null));
            } else {
                captionView.setUserDefaultStyle();
            }
            // Uses the same 0.0533 factor as setTextScale, so both paths size text alike.
            captionView.setFractionalTextSize(this.textSizeScale * 0.0533f);
            current = captionView;
        }
        // Passing null leaves no view attached.
        this.subtitleView = current;
    }

    public final void postEvent(PlayerEvent event) {
        // Each event is wrapped with the current session id. With no session (-1), the event is
        // dropped.
        long sessionId = this.seekTargetMs;
        if (sessionId != -1L) {
            CoroutineBridges.trySend(this.eventChannel, new PlayerMessage(sessionId, event));
        }
    }

    public final void logLoadError(LoadEventInfo loadInfo, MediaLoadData loadData, String str) {
        // The counter rises on every call, but only calls 1 to 30 log anything; load resets it to
        // 0.
        int count = this.errorLogCount;
        this.errorLogCount = count + 1;
        if (count >= 30) {
            return;
        }
        List<String> pathSegments = loadInfo.uri.getPathSegments();
        pathSegments.getClass();
        // Keeps the last two path segments. For example, /v/abc/seg12.ts becomes "abc/seg12.ts".
        String path = CollectionUtils.joinToString(CollectionUtils.takeLast(2, pathSegments), "/", null, null, null, 62);
        long startTimeMs = loadData.mediaStartTimeMs;
        long elapsedMs = loadInfo.loadDurationMs;
        long bytes = loadInfo.bytesLoaded;
        // With a failure string, the line ends with ", failed " and the reason; otherwise nothing
        // is appended.
        String failure = str != null ? ", failed ".concat(str) : null;
        if (failure == null) {
            failure = "";
        }
        Log.d("VersoLoad", path + " at " + startTimeMs + " ms: " + elapsedMs + " ms, " + bytes + " B" + failure);
    }

    public final void updateHdrType(Format format) {
        // A null format changes nothing.
        if (format == null) {
            return;
        }
        // Detection order: first the Dolby Vision MIME type, then any comma-separated codec whose
        // trimmed, lowercased first four characters are in DOLBY_VISION_CODECS, then the colour
        // transfer.
        boolean isDolbyVisionMime = AvUtils.areEqual(format.sampleMimeType, "video/dolby-vision");
        DynamicRange hdr = DynamicRange.HDR;
        DynamicRange sdr = DynamicRange.SDR;
        DynamicRange dolbyVision = DynamicRange.DOLBY_VISION;
        DynamicRange detected = null;
        if (isDolbyVisionMime) {
            detected = dolbyVision;
        } else {
            String codecs = format.codecs;
            if (codecs != null) {
                List<String> codecList = StringUtils.split(codecs, new char[]{','}, 0, 6);
                if (!codecList.isEmpty()) {
                    for (String codec : codecList) {
                        Set dolbyVisionCodecs = TrackNames.DOLBY_VISION_CODECS;
                        String prefix = StringUtils.take(StringUtils.trimmed(codec).toString(), 4).toLowerCase(Locale.ROOT);
                        prefix.getClass();
                        if (dolbyVisionCodecs.contains(prefix)) {
                            detected = dolbyVision;
                            break;
                        }
                    }
                }
            }
            if (detected == null) {
                ColorInfo colorInfo = format.colorInfo;
                Integer transfer = colorInfo != null ? colorInfo.colorTransfer : null;
                if (transfer != null && transfer.intValue() != -1) {
                    // Transfer 6 or 7 counts as HDR and any other known value as SDR. A transfer
                    // of -1 or a missing colorInfo leaves the range undetected, so nothing is
                    // published.
                    detected = (transfer.intValue() == 6 || transfer.intValue() == 7) ? hdr : sdr;
                }
            }
        }
        // Nothing is published without a detection or outside a session.
        if (detected == null || this.seekTargetMs == -1L) {
            return;
        }
        boolean allowed = this.hdrAllowed;
        boolean supportsDolbyVision = false;
        DisplayManager manager = this.displayManager;
        if (manager != null) {
            // Only display 0, the default display, is checked for Dolby Vision support.
            Display display = manager.getDisplay(0);
            if (display != null) {
                Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
                if (hdrCapabilities != null) {
                    int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
                    // 1 is Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
                    if (supportedHdrTypes != null && ArrayUtils.contains(1, supportedHdrTypes)) {
                        supportsDolbyVision = true;
                    }
                }
            }
        }
        // Dolby Vision is reported as plain HDR unless it is allowed and the display supports it
        DynamicRange target = hdr;
        if (detected != dolbyVision || allowed && supportsDolbyVision) {
            target = detected;
        }
        MutableStateFlow state = this.hdrStateFlow;
        Object expected;
        VideoFormatInfo info;
        // The loop retries if the state changed between the read and the compare-and-set. An SDR
        // result never overwrites a range that is already set, while HDR or Dolby Vision always
        // replace it; for example, HDR followed by SDR leaves HDR.
        do {
            expected = state.getValue();
            info = (VideoFormatInfo) expected;
            if ((info != null ? info.dynamicRange : null) == null || target != sdr) {
                if (info == null) {
                    info = new VideoFormatInfo(null, null);
                }
                info = VideoFormatInfo.copy(info, null, target, 1);
            }
        } while (!state.compareAndSet(expected, info));
    }

    public final void reset() {
        // Clears all per-session state. load and stop both call this before stopping the engine.
        SessionHolder sessionHolder = this.sessionHandler;
        // A pending task is cancelled before the holder drops its reference to it.
        CancelableTask task = (CancelableTask) sessionHolder.current;
        if (task != null) {
            task.cancel();
        }
        sessionHolder.current = null;
        sessionHolder.listener = null;
        this.bytesLoaded.set(0L);
        this.bandwidthSamples.clear();
        this.sessionFlow.setValue(null);
        MutableStateFlow cues = this.cuesFlow;
        EmptyList empty = EmptyList.INSTANCE;
        cues.getClass();
        cues.setValue(empty);
        this.hdrStateFlow.setValue(null);
        this.hdrAllowed = false;
        CueBuffer cueBuffer = this.cueQueue;
        // The cue buffer is cleared while holding the lock of its pending list, and lastTimeUs
        // goes back to the unset sentinel.
        synchronized (cueBuffer.pending) {
            cueBuffer.pending.clear();
            cueBuffer.lastTimeUs = -9223372036854775807L;
            cueBuffer.ended = false;
        }
        SubtitleView view = this.subtitleView;
        // The attached view is emptied too, so no cues from the old stream stay on screen.
        if (view != null) {
            view.setCues(empty);
        }
    }
}
