/*
 * Creates a java.util.logging Logger for a fixed name on first use and caches it in a volatile
 * field. Double-checked locking lets later calls return without taking the lock.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String name;
    public final Object lock;
    public volatile Object logger;

    public LazyLogger(String str, FlowSource flowSource, ActionCallback3 actionCallback3, CoroutineScope2 coroutineScope) {
        this.name = str;
        this.lock = new Object();
    }

    public LazyLogger(Class cls) {
        this.lock = new Object();
        this.name = cls.getName();
    }

    public final Logger getLogger() {
        Logger logger = (Logger) this.logger;
        if (logger != null) {
            return logger;
        }
        // The second read under the lock stops two threads that both saw null from each storing a
        // logger.
        synchronized (this.lock) {
            Logger logger2 = (Logger) this.logger;
            if (logger2 != null) {
                return logger2;
            }
            Logger logger3 = Logger.getLogger(this.name);
            this.logger = logger3;
            return logger3;
        }
    }
}
