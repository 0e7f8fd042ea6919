/*
 * Declares native bindings for a tunnel library. start takes a config string and returns an int
 * handle, which stop, stats, proxyPort, proxyToken and closeIdle take. keypair, handshakeRtt and
 * lastError need no handle.
 */
package com.tordavex.android.vpn;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class WgNative {

    public static final WgNative instance = new WgNative();
    public static final WgNative INSTANCE = instance;
    public static final Lazy loader = LazyKt.lazy((Function0) () -> { try { System.loadLibrary("verso_wg"); return true; } catch (Throwable error) { return false; } });

    public static final native int closeIdle(int handle);

    public static final native long handshakeRtt(String privateKey, String publicKey, String endpoint, int timeoutMs);

    public static final native String keypair();

    public static final native String lastError();

    public static final native int proxyPort(int handle);

    public static final native String proxyToken(int handle);

    public static final native int start(String config);

    public static final native String stats(int handle);

    public static final native void stop(int handle);
}
