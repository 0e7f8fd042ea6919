/*
 * TLS platform hooks backed by Conscrypt: they check whether a socket is a Conscrypt socket, read
 * its negotiated application protocol, and enable session tickets and set the protocol list.
 * Availability is probed once, when the class loads, and cached in available.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements Platform {
    public static final ConscryptPlatformHolder INSTANCE = new ConscryptPlatformHolder();
    public static final boolean available;

    static {
        // The version class is loaded without being initialized, through ConscryptProbe's loader.
        // A missing class in either check yields false instead of failing class initialization.
        boolean result = false;
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptProbe.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptProbe.isSupported()) {
                result = true;
            } else {
                result = false;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            result = false;
        }
        available = result;
    }

    @Override // Platform
    public final boolean isConscrypt(SSLSocket sSLSocket) {
        return Conscrypt.isConscrypt(sSLSocket);
    }

    @Override // Platform
    public final String getApplicationProtocol(SSLSocket sSLSocket) {
        // A non-Conscrypt socket returns null without calling into Conscrypt.
        return isConscrypt(sSLSocket) ? Conscrypt.getApplicationProtocol(sSLSocket) : null;
    }

    @Override // Platform
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list, ByteString byteString) {
        // Other sockets are left untouched.
        if (isConscrypt(sSLSocket)) {
            Conscrypt.setUseSessionTickets(sSLSocket, true);
            ApplicationProtocols holder = ApplicationProtocols.INSTANCE;
            // The protocol names come from ProtocolLists.copyOf(list) and are converted to an
            // array for Conscrypt.
            Conscrypt.setApplicationProtocols(sSLSocket, (String[]) ProtocolLists.copyOf(list).toArray(new String[0]));
        }
    }

    @Override // Platform
    public final boolean isAvailable() {
        return available;
    }
}
