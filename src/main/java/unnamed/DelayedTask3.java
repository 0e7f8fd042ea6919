/*
 * Base for a task run once through a Handler on the main looper after a delay; all instances share
 * that handler. schedule first cancels any earlier post and then posts postRunnable. lastPostMs
 * records the post time and also serves as the pending flag, which cancel clears.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask3 {
    public final TaskHost host;
    public volatile long lastPostMs;
    public final PostRunnable postRunnable;
    public volatile static MainHandler mainHandler;

    public DelayedTask3(final TaskHost host) {
        super();
        Require.checkNotNull(host);
        this.host = host;
        this.postRunnable = new PostRunnable((byte) 11, this, host, false);
    }

    public abstract void runTask();

    public final void schedule(final long n) {
        this.cancel();
        // A negative delay only cancels.
        if (n < 0L) {
            return;
        }
        this.host.getConfig().getClass();
        this.lastPostMs = System.currentTimeMillis();
        // postDelayed returns false when the looper is exiting; the failure is only logged and
        // lastPostMs stays set.
        if (!this.handler().postDelayed((Runnable) this.postRunnable, n)) {
            this.host.getLogger().errorSink.warn(n, "Failed to schedule delayed post. time");
        }
    }

    public final boolean isPending() {
        return this.lastPostMs != 0L;
    }

    public final void cancel() {
        this.lastPostMs = 0L;
        this.handler().removeCallbacks((Runnable) this.postRunnable);
    }

    public final Handler handler() {
        // Double-checked lazy creation of the shared handler; the volatile field makes the
        // unsynchronized first check valid.
        if (DelayedTask3.mainHandler != null) {
            return DelayedTask3.mainHandler;
        }
        MainHandler handler;
        synchronized (DelayedTask3.class) {
            if (DelayedTask3.mainHandler == null) {
                DelayedTask3.mainHandler = new MainHandler(this.host.getContext().getMainLooper(), (byte) 2);
            }
            handler = DelayedTask3.mainHandler;
        }
        return handler;
    }
}
