/*
 * Install result: the package installer reported success (status 0). A singleton; toString prints "Succeeded".
 */
package unnamed;

import com.tordavex.android.updater.InstallResult;

public final class InstallSucceeded implements InstallResult {
    public static final InstallSucceeded INSTANCE = new InstallSucceeded();

    private InstallSucceeded() {
    }

    @Override
    public final String toString() {
        return "Succeeded";
    }
}
