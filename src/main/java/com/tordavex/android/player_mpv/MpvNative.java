package com.tordavex.android.player_mpv;

import android.view.Surface;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.tordavex.core.playback.TimeoutFailure;
import okhttp3.Call;
import okhttp3.Response;
import unnamed.StringUtils;
import okhttp3.ResponseBody;
import kotlin.Lazy;
import okhttp3.Request;
import unnamed.StringMatcher;
import android.util.Log;
import unnamed.StreamSource3;
import com.tordavex.core.playback.HttpFailure;
import unnamed.PendingStream;
import kotlin.LazyKt;
import unnamed.MpvSession;
import com.tordavex.core.playback.GenericFailure;
import unnamed.MpvNativeCompanion;

public final class MpvNative {

    public static final MpvNativeCompanion Companion = new MpvNativeCompanion();

    public static final Lazy loader = LazyKt.lazy(() -> {
        // Stays true unless the load throws UnsatisfiedLinkError (the shape of SerializerRegistry2's
        // default branch, the app's lambda for this loader).
        boolean available = true;
        try {
            System.loadLibrary("verso_mpv");
        } catch (UnsatisfiedLinkError e) {
            Log.w("Player/mpv", "libmpv is not available on this device", e);
            available = false;
        }
        return available;
    });

    /**
     * Volatile so a session stored on one thread is seen by the threads running the stream
     * methods. While it is null, open and read return -1, and close and cancel do nothing.
     */
    public static volatile MpvSession sessionState;

    public static final native int nativeAddProtocol(long handle, String protocol);

    public static final native int nativeAttachSurface(long handle, Surface surface);

    public static final native int nativeCommand(long handle, String[] args);

    public static final native long nativeCreate();

    public static final native void nativeDestroy(long handle);

    public static final native int nativeDetachSurface(long handle);

    public static final native String nativeGetProperty(long handle, String name);

    public static final native int nativeInitialize(long handle);

    public static final native long nativeLoadFile(long handle, String url);

    public static final native int nativeObserve(long handle, String name, int format, long replyId);

    public static final native int nativeSetOption(long handle, String name, String value);

    public static final native int nativeSetProperty(long handle, String name, String value);

    public static final native MpvEvent nativeWaitEvent(long handle, double timeout);

    public static final native void nativeWakeup(long handle);

    public static final void streamCancel(long id) {
        // The session is read once into a local, so a concurrent swap of sessionState cannot split
        // the work between two sessions.
        MpvSession mpvSession = sessionState;
        if (mpvSession != null) {
            // An id with no in-flight call, for example one whose open already finished, is
            // ignored.
            Call mpvStreamCall = (Call) mpvSession.calls.get(id);
            if (mpvStreamCall != null) {
                mpvStreamCall.cancel();
            }
        }
    }

    public static final void streamClose(long id) {
        MpvSession mpvSession = sessionState;
        if (mpvSession != null) {
            // Both maps are cleared for the id. A second close finds nothing and closes nothing.
            mpvSession.calls.remove(Long.valueOf(id));
            StreamSource3 streamSource3 = (StreamSource3) mpvSession.streams.remove(Long.valueOf(id));
            if (streamSource3 != null) {
                streamSource3.source.close();
            }
        }
    }

    public static final long streamOpen(String uri) {
        Long streamId;
        uri.getClass();
        MpvSession mpvSession = sessionState;
        if (mpvSession == null || (streamId = StringMatcher.toLongOrNull(StringUtils.removePrefix(uri, "verso://"), 10)) == null) {
            return -1;
        }
        long longValue = streamId.longValue();
        // Removing the spec makes each id openable once, so a second open of the same id returns
        // -1.
        PendingStream pendingStream = (PendingStream) mpvSession.pending.remove(streamId);
        if (pendingStream == null) {
            return -1;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(pendingStream.spec.url);
        String userAgent = pendingStream.spec.userAgent;
        // A fixed default user agent is used when the spec has none. The spec's own headers are
        // put afterwards.
        requestBuilder.header("User-Agent", userAgent != null ? userAgent : "VLC/3.0.20 LibVLC/3.0.20");
        for (Map.Entry entry : pendingStream.spec.headers.entrySet()) {
            requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
        }
        Call call = mpvSession.client.newCall(requestBuilder.build());
        // The call is registered before the blocking execute(), so streamCancel can abort it while
        // it waits.
        mpvSession.calls.put(streamId, call);
        try {
            // Keeps the IOException handler valid; execute() throws it without declaring it.
            if (false) {
                throw (IOException) null;
            }
            Response response = call.execute();
            if (!response.isSuccessful()) {
                Long retryAfter = null;
                // Retry-After is read only as decimal seconds. "120" gives 120, while a
                // non-numeric value such as a date gives null.
                String header = response.header("Retry-After");
                if (header != null) {
                    String trimmed = StringUtils.trim(header).toString();
                    if (trimmed != null) {
                        retryAfter = StringMatcher.toLongOrNull(trimmed, 10);
                    }
                }
                // The failed response is closed and the call deregistered before the error is
                // reported. The report uses the pending spec's id, not the stream id.
                response.close();
                mpvSession.calls.remove(streamId);
                mpvSession.onError.invoke(pendingStream.id, new HttpFailure(response.code(), retryAfter));
                return -1;
            }
            ConcurrentHashMap streams = mpvSession.streams;
            ResponseBody body = response.body();
            body.getClass();
            InputStream stream = body.source().inputStream();
            // The stream is stored under the same id that is returned. Later reads and closes use
            // that id, and -1 always means failure.
            streams.put(streamId, new StreamSource3(response, stream));
            return longValue;
        } catch (IOException e) {
            mpvSession.calls.remove(streamId);
            // A canceled call reports nothing. InterruptedIOException, the parent of socket
            // timeouts, maps to StreamTimeout, and any other IOException maps to a generic network
            // error.
            if (!call.isCanceled()) {
                mpvSession.onError.invoke(pendingStream.id, e instanceof InterruptedIOException ? TimeoutFailure.INSTANCE : new GenericFailure("network"));
            }
            return -1;
        }
    }

    /**
     * Reads at most length bytes into buffer from index 0. It returns the count read, 0 at end of
     * stream, or -1 for a missing session, an unknown id or an IOException. A length beyond the
     * buffer size makes InputStream.read throw IndexOutOfBoundsException, which is not caught.
     */
    public static final int streamRead(long id, byte[] buffer, int length) {
        buffer.getClass();
        MpvSession mpvSession = sessionState;
        int result = -1;
        if (mpvSession == null) {
            return -1;
        }
        StreamSource3 streamSource3 = (StreamSource3) mpvSession.streams.get(id);
        if (streamSource3 != null) {
            try {
                int read = streamSource3.stream.read(buffer, 0, length);
                if (read >= 0) {
                    return read;
                }
                // End of stream.
                result = 0;
            } catch (IOException e) {
            }
        }
        return result;
    }
}
