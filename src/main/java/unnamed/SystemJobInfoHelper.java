/*
 * Builds, at construction, a ComponentName for SystemJobService in the application's package,
 * using the application context of the Context passed in; TAG is a shared log label from qg3.g.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoHelper {
    public static final String TAG = qg3.g("SystemJobInfoConverter");
    public final ComponentName serviceComponent;

    public SystemJobInfoHelper(Context context, WorkerParameters2 workerParameters2) {
        Context applicationContext = context.getApplicationContext();
        this.serviceComponent = new ComponentName(applicationContext, SystemJobService.class);
    }
}
