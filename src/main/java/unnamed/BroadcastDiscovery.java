/*
 * Sends one UDP broadcast of the given message and gathers every text reply that arrives before
 * the timeout. invoke builds a fresh copy through create, which keeps the scope argument, and then
 * runs invokeSuspend once; that run never suspends. When the system Wi-Fi service can supply one,
 * a multicast lock is held for the whole exchange and released in the finally block on every path.
 * The result is an ArrayList of UTF-8 decoded reply strings, which may be empty.
 */
package unnamed;

import android.net.wifi.WifiManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BroadcastDiscovery extends SuspendLambdaBase implements SuspendFunction2 {
    public Object scope;
    public final AppContextHolder cfg;
    public final String message;
    public final short timeoutMs;
    private final long timeoutMillis;

    public BroadcastDiscovery(final AppContextHolder cfg, final String message, final long timeoutMs, final Continuation continuation) {
        super(2, continuation);
        this.cfg = cfg;
        this.message = message;
        this.timeoutMs = (short) timeoutMs;
        this.timeoutMillis = timeoutMs;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((BroadcastDiscovery) this.create((Continuation) o2, o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        final BroadcastDiscovery sent = new BroadcastDiscovery(this.cfg, this.message, this.timeoutMillis, continuation);
        sent.scope = o;
        return sent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // If the service is missing or is not a WifiManager, the lock stays null and discovery
        // runs without one.
        final Object systemService = this.cfg.context.getApplicationContext().getSystemService("wifi");
        final WifiManager wifiManager = (systemService instanceof WifiManager) ? (WifiManager) systemService : null;
        Object lockResult;
        if (wifiManager != null) {
            try {
                WifiManager.MulticastLock multicastLock;
                final WifiManager.MulticastLock multicastLock2 = multicastLock = wifiManager.createMulticastLock("lumen-discovery");
                if (multicastLock2 != null) {
                    // The lock is not reference counted, so the single release call in the finally
                    // block is enough to drop it.
                    multicastLock2.setReferenceCounted(false);
                    multicastLock2.acquire();
                    multicastLock = multicastLock2;
                }
                lockResult = multicastLock;
            } catch (Throwable t) {
                lockResult = ResultSupport.failure(t);
            }
        } else {
            lockResult = null;
        }
        WifiManager.MulticastLock multicastLock3 = (WifiManager.MulticastLock) (ResultSupport.isFailure(lockResult) ? null : lockResult);
        final ArrayList replies = new ArrayList<>();
        try {
            final DatagramSocket socket = new DatagramSocket();
            final String message = this.message;
            final long timeoutMs = this.timeoutMillis;
            try {
                socket.setBroadcast(true);
                final byte[] bytes = message.getBytes(kotlin.text.Charsets.UTF_8);
                bytes.getClass();
                // The message is sent once to the limited broadcast address on port 7359, and
                // setBroadcast must come before it.
                socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("255.255.255.255"), 7359));
                // The deadline is fixed once, so each pass waits only for the time still left; for
                // example, a 2000 ms timeout with 1500 ms already spent gives a 500 ms socket
                // timeout.
                final long deadline = System.currentTimeMillis() + timeoutMs;
                final byte[] buf = new byte[4096];
                while (true) {
                    final long n = deadline - System.currentTimeMillis();
                    if (n <= 0L) {
                        break;
                    }
                    int soTimeout;
                    // Clamped to at least 1 because a socket timeout of 0 means wait forever.
                    if ((soTimeout = (int) n) < 1) {
                        soTimeout = 1;
                    }
                    socket.setSoTimeout(soTimeout);
                    final DatagramPacket datagramPacket = new DatagramPacket(buf, 4096);
                    try {
                        socket.receive(datagramPacket);
                    } catch (SocketTimeoutException ex) {
                        break;
                    }
                    final byte[] data = datagramPacket.getData();
                    data.getClass();
                    // The 4096-byte buffer is reused, but only this packet's offset and length are
                    // decoded, so a longer earlier reply cannot bleed into a shorter one.
                    replies.add(new String(data, datagramPacket.getOffset(), datagramPacket.getLength(), kotlin.text.Charsets.UTF_8));
                }
            } catch (Throwable t2) {
                // Closes the socket while keeping the original error, then rethrows it to the
                // outer handlers.
                kotlin.io.CloseableKt.closeFinally(socket, t2);
                throw t2;
            }
            socket.close();
        } catch (IOException ex2) {
            // a network error ends discovery; the replies received so far are returned
        } finally {
            // Errors from release are swallowed so they cannot replace the collected replies.
            if (multicastLock3 != null) {
                try {
                    multicastLock3.release();
                } catch (Throwable t3) {
                }
            }
        }
        return replies;
    }
}
