/*
 * Schedules work described by a ByteConfig and returns the ScheduledFuture for it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
    public abstract ScheduledFuture<?> schedule(ByteConfig byteConfig);
}
