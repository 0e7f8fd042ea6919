/*
 * Two SSLSocket operations: a boolean check, and TlsSocketAdapter creation that may throw
 * NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface s41 {
    TlsSocketAdapter b(SSLSocket socket) throws NoSuchMethodException;

    boolean a(SSLSocket socket);
}
