/*
 * Defines a hostname lookup returning a List, plus a shared SYSTEM resolver and a wrap helper that
 * builds a LookupTask.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.List;

public interface HostResolver {
    SystemHostResolver SYSTEM = new SystemHostResolver();

    default LookupTask wrap(LookupRequest request) {
        return new LookupTask(LookupDefaults.DEFAULT, this, request);
    }

    List lookup(String hostname) throws UnknownHostException;
}
