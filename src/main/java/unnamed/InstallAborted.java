/*
 * Install result: the user or the system aborted the install (status 3). A singleton; toString prints "Aborted".
 */
package unnamed;

import com.tordavex.android.updater.InstallResult;

public final class InstallAborted implements InstallResult {
    public static final InstallAborted INSTANCE = new InstallAborted();

    private InstallAborted() {
    }

    @Override
    public final String toString() {
        return "Aborted";
    }
}
