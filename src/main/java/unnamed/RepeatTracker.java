/*
 * A held skip key's state, shared by the guide's KeyHandler (mode 1) across repeats: whether the hold
 * is accelerating, the event time of the last step launched and that step's job (one at a time).
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class RepeatTracker {
    public boolean active;
    public long lastTime;
    public Job job;
}
