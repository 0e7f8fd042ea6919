/*
 * Tracks one timeout's lifecycle against a static shared pool, with every state change made under
 * one static ReentrantLock so that schedule and cancel on different threads see a consistent
 * state. schedule moves a timer from 0 to 1 and hands it to AppUtils.scheduleTimeout. cancel
 * always sets it back to 0, removing it from the pool if it was still at 1.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PooledTimer extends BaseTimeout {
    public static final long timeoutNanos = 60_000_000_000L;
    public static final char timeoutMillis = 60_000;
    /**
     * 0 is idle, 1 is queued, and 2 is timed out, which cancel reports as true; both methods here
     * read and write it only while holding lock.
     */
    public byte state;
    public int poolIndex = -1;
    public long deadline;
    public static final DatabaseOptions pool;
    public static PooledTimer instance;
    public static final ReentrantLock lock;
    public static final Condition lockCondition;

    static {
        pool = new DatabaseOptions((byte) 5, false);
        // The pool's backing array starts with room for eight timers.
        pool.items = new PooledTimer[8];
        lock = new ReentrantLock();
        lockCondition = lock.newCondition();
    }

    /** Enters the timer and schedules it when a timeout or deadline is set; entering twice throws. */
    public final void schedule() {
        if (timeout != 0L || hasDeadline) {
            ReentrantLock lock = PooledTimer.lock;
            lock.lock();
            byte previous;
            try {
                previous = state;
                if (previous == 0) {
                    state = 1;
                } else {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                AppUtils.scheduleTimeout(this);
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Leaves the timer and resets its state. A timer that is still queued is removed from the pool
     * and false is returned; otherwise returns whether the timer was in the expired state.
     */
    public final boolean cancel() {
        boolean timedOut;
        ReentrantLock lock = PooledTimer.lock;
        lock.lock();
        try {
            byte previous = state;
            state = 0;
            if (previous == 1) {
                pool.remove(this);
                return false;
            }
            timedOut = previous == 2;
        } finally {
            lock.unlock();
        }
        return timedOut;
    }

    /** Hook for subclasses; does nothing here. */
    public void onExpired() {
    }
}
