/*
 * Install result: the install failed: any status other than pending confirmation, success or abort. A singleton; toString prints "Failed".
 */
package unnamed;

import com.tordavex.android.updater.InstallResult;

public final class InstallFailed implements InstallResult {
    public static final InstallFailed INSTANCE = new InstallFailed();

    private InstallFailed() {
    }

    @Override
    public final String toString() {
        return "Failed";
    }
}
