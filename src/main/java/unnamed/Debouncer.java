/*
 * The shell's guard against a repeated key (HomeScreenContent's debouncer, handed to its content):
 * allow() answers true at most once per window of milliseconds, by the clock given.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Debouncer {
    public final long windowMs;
    public final Function0<Long> clock;
    private long lastMs = Long.MIN_VALUE;

    public Debouncer(long windowMs, Function0<Long> clock) {
        this.windowMs = windowMs;
        this.clock = clock;
    }

    public synchronized boolean allow() {
        long now = clock.invoke();
        if (lastMs != Long.MIN_VALUE && now - lastMs < windowMs) {
            return false;
        }
        lastMs = now;
        return true;
    }
}
