/*
 * Runs a FrameHost's pending frame callbacks from either a Choreographer frame or a Handler post.
 * doFrame cancels the Handler path and swaps the pending and spare lists under the host lock. It
 * then passes the frame time to each callback outside the lock. run removes the frame callback and
 * clears the scheduled flag only when nothing is pending.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {
    public final FrameHost host;

    public FrameCallbackDispatcher(final FrameHost host) {
        this.host = host;
    }

    @Override
    public final void doFrame(final long n) {
        this.host.handler.removeCallbacks((Runnable) this);
        this.host.flushPending();
        final FrameHost host = this.host;
        final ArrayList pending;
        synchronized (host.lock) {
            if (!host.scheduled) {
                return;
            }
            host.scheduled = false;
            // swap the lists so callbacks posted while dispatching wait for the next frame
            pending = host.pending;
            host.pending = host.spare;
            host.spare = pending;
        }
        final int size = pending.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) pending.get(i)).doFrame(n);
        }
        // Emptied so this list can serve as the spare on the next swap.
        pending.clear();
    }

    @Override
    public final void run() {
        this.host.flushPending();
        final FrameHost host = this.host;
        synchronized (host.lock) {
            if (host.pending.isEmpty()) {
                host.choreographer.removeFrameCallback((Choreographer.FrameCallback) this);
                host.scheduled = false;
            }
        }
    }
}
