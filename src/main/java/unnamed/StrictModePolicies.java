/*
 * Adds permitUnsafeIntentLaunch to a StrictMode VM policy builder; that call exists only from API
 * 31, which is why the NewApi lint check is suppressed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.StrictMode;

public abstract class StrictModePolicies {
    @SuppressLint({"NewApi"})
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(final StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
