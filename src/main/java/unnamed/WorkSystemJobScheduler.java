/*
 * Returns a view of the given JobScheduler scoped to the "androidx.work.systemjobscheduler"
 * namespace.
 */
package unnamed;

import android.app.job.JobScheduler;

public abstract class WorkSystemJobScheduler {
    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
