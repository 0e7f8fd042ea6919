/*
 * Chooses one FlagsService during class initialization. It rejects more than one candidate and
 * falls back to a new default instance when none is found. Disk reads are allowed under StrictMode
 * during the lookup, and the previous policy is restored on success and on failure.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class FlagsHolder {
    public static final FlagsService flags;

    static {
        FlagsService service;
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            Iterator iterator;
            try {
                // The candidate list is an empty array here, so hasNext is false and the fallback
                // below is always used.
                iterator = Arrays.asList(new FlagsService[0]).iterator();
            } catch (Throwable th) {
                // Any failure while building the iterator is rewrapped as a
                // ServiceConfigurationError.
                throw new ServiceConfigurationError(th.getMessage(), th);
            }
            if (iterator.hasNext()) {
                service = (FlagsService) iterator.next();
                Checks.checkState("Expected at most one FlagsService", !iterator.hasNext());
            } else {
                service = null;
            }
        } catch (Throwable th) {
            // The policy is restored before rethrowing, so a failed lookup does not leave disk
            // reads allowed on this thread.
            StrictMode.setThreadPolicy(policy);
            throw th;
        }
        StrictMode.setThreadPolicy(policy);
        // fall back to the built-in service when none was provided
        flags = service != null ? service : new FlagsService();
    }
}
