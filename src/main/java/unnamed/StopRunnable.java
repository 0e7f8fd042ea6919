/*
 * DisplayModeListener's stop timer (kind 15): the player posts it 3000 ms after the latest
 * display-mode switch request, and running it ends the listening (stopListening). No other kind
 * of this runnable is in the tree.
 */
package unnamed;

public final class StopRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public StopRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((DisplayModeListener) this.target).stopListening();
    }
}
