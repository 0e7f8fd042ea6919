/*
 * Copies playback configuration from a PlaybackSettings into final fields and sets up the mutable
 * position and index state. The constructor takes the context, listener, clock and load control
 * from the settings. It builds a VideoFrameRenderer from the settings' source, the load control
 * and the clock, and starts with empty surface and listener collections. eventListeners is a
 * CopyOnWriteArraySet, so it can be iterated while entries are being added or removed.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackHolder {
    public final boolean enabled;
    public final VideoFrameRenderer bandwidthMeter;
    public final PlaybackListener listener;
    public final CopyOnWriteArraySet eventListeners;
    public final HandlerFactory clock;
    public final long timeoutMs;
    public final Context context;
    public final SparseArray surfaceViews;
    public final LoadPolicy loadControl;

    public long positionUs;
    public SeekRequest pendingSeek;
    public MeshData trackSelector;
    public int pendingIndex;
    public int windowIndex;
    public Pair pendingRange;
    public byte repeatMode;

    public PlaybackHolder(PlaybackSettings settings) {
        this.context = settings.context;
        this.trackSelector = new MeshData((byte) 2);
        PlaybackListener playbackListener = settings.listener;
        // A null listener throws NullPointerException here, before anything that depends on it is
        // built.
        playbackListener.getClass();
        this.listener = playbackListener;
        this.surfaceViews = new SparseArray();
        ListCursor listCursor = ListDefaults.emptyCursor;
        Lock lock = Lock.EMPTY;
        this.enabled = settings.enabled;
        this.clock = settings.clock;
        long j = settings.timeoutMs;
        // The value -9223372036854775807 is stored unchanged; any other timeout is stored negated,
        // for example 5000 becomes -5000.
        this.timeoutMs = j != -9223372036854775807L ? -j : -9223372036854775807L;
        LoadPolicy loadPolicy = settings.loadControl;
        this.loadControl = loadPolicy;
        this.bandwidthMeter = new VideoFrameRenderer(settings.source, loadPolicy, this.clock);
        this.eventListeners = new CopyOnWriteArraySet();
        SampleData sampleData = new SampleData();
        new MediaSample(sampleData);
        // positionUs starts at the same -9223372036854775807 value, and windowIndex starts at -1.
        this.positionUs = -9223372036854775807L;
        this.windowIndex = -1;
        this.repeatMode = (byte) 0;
    }
}
