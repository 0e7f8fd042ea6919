/*
 * R8 holder of Dispatchers.IO as the compiled code read it (IoScheduler.instance).
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoScheduler {
    public static final CoroutineDispatcher instance = Dispatchers.getIO();

    private IoScheduler() {
    }
}
