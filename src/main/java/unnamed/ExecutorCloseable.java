/*
 * Abstract coroutine dispatcher backed by an Executor that can also be closed.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorCloseable extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        CoroutineDispatcher.Key.getClass();
    }

    public abstract Executor getExecutor();
}
