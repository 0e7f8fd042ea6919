/*
 * Runs an Action on the mpv engine's command thread. While the action runs, stallStartNanos holds
 * its start time, so a native call that hangs makes the engine report itself stalled after five
 * seconds and refuse further work; it goes back to zero when the action returns. A failing action
 * is logged and does not stop the thread. Nothing runs once the engine is released.
 */
package unnamed;

import android.util.Log;

public final class ExecutorTask implements Runnable {
    public final MpvPlayer player;
    public final Action action;
    public final byte kind;

    public ExecutorTask(MpvPlayer player, Action action, byte kind) {
        this.player = player;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        MpvPlayer player = this.player;
        if (player.released) {
            return;
        }
        player.stallStartNanos = System.nanoTime();
        try {
            this.action.run();
        } catch (Throwable e) {
            Log.w("Player/mpv", "command failed", e);
        } finally {
            player.stallStartNanos = 0L;
        }
    }
}
