/*
 * Creates threads that all carry the same name and daemon setting; daemon threads do not keep the
 * JVM running once the other threads end.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * A [ThreadFactory] that gives every thread [name] and the given daemon flag.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        super();
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
