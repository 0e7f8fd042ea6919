/*
 * R8-outlined access to kotlinx.coroutines' ThreadLocalEventLoop: current() is the calling thread's
 * event loop (made on first use), which SettingsScreens2.yieldNow drains unconfined tasks on.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.ThreadLocalEventLoop;

public final class ThreadEventLoops {
    private ThreadEventLoops() {
    }

    public static EventLoop current() {
        return ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
    }
}
