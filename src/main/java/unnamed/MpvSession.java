/*
 * The mpv engine's proxied-stream registry, shared with the JNI stream callbacks (MpvNative's
 * sessionState). A stream is registered under a fresh id as pending, opened once by mpv through
 * a "verso://<id>" URL with the app's HTTP client, read and closed by id. onError receives
 * (load id, PlayFailure) for a fetch that failed. The engine and the native side call the same
 * maps by different names: pending = pendingStreams, calls = activeCalls.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;

public final class MpvSession {
    public final OkHttpClient client;
    public final Function2 onError;
    public final AtomicLong nextStreamId = new AtomicLong();
    public final ConcurrentHashMap pendingStreams = new ConcurrentHashMap();
    public final ConcurrentHashMap pending = this.pendingStreams;
    public final ConcurrentHashMap calls = new ConcurrentHashMap();
    public final ConcurrentHashMap activeCalls = this.calls;
    public final ConcurrentHashMap streams = new ConcurrentHashMap();

    public MpvSession(OkHttpClient client, Function2 onError) {
        this.client = client;
        this.onError = onError;
    }
}
