/*
 * Declares native bindings for a tunnel library. start takes a config string and returns an int
 * handle, which stop, stats, proxyPort, proxyToken and closeIdle take. keypair, handshakeRtt and
 * lastError need no handle.
 */
package com.tordavex.android.vpn;

import unnamed.LazyLoader;
import unnamed.SerializerSupplier;

public final class WgNative {

    public static final WgNative instance = new WgNative();
    public static final LazyLoader loader = new LazyLoader(new SerializerSupplier((byte) 26));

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
