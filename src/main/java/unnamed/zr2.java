/*
 * Resolves a host name to all of its addresses through InetAddress and returns them as the list
 * from jk.g0. b is a shared instance.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class zr2 implements w91 {
    public static final zr2 b = new zr2();

    @Override
    public final List a(String host) {
        try {
            // A null host throws NullPointerException here, before the inner try, so it is not
            // rewrapped.
            host.getClass();

            try {
                InetAddress[] addresses = InetAddress.getAllByName(host);
                addresses.getClass();
                return jk.g0(addresses);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + host);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, through an unchecked generic cast.
     * The return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        //noinspection unchecked
        throw (T) e;
    }
}
