/*
 * threadType chooses the thread name and whether the thread is a daemon. Types 1 and 2, and any
 * unlisted value, give daemon threads. Type 3 gives a plain thread. Type 0 wraps the task in
 * NamedRunnable before starting it and leaves it non-daemon.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final byte threadType;

    public NamedThreadFactory2(byte threadType) {
        this.threadType = threadType;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (threadType) {
            case 1:
                {
                    Thread t = new Thread(r, "verso-manager-control");
                    t.setDaemon(true);
                    return t;
                }
            case 2:
                {
                    Thread thread = new Thread(r, "mpv-control");
                    thread.setDaemon(true);
                    return thread;
                }
            case 3:
                return new Thread(r, "ExoPlayer:AudioTrackReleaseThread");
            case 0:
                // Only this case wraps the runnable; every other case passes r straight to the
                // thread.
                return new Thread(new NamedRunnable(r, (byte) 3), "verso-background");
            default:
                {
                    Thread t2 = new Thread(r, "vod-index");
                    t2.setDaemon(true);
                    return t2;
                }
        }
    }
}
