/*
 * Runnable whose kind byte picks one of three jobs on its owner view: draining the out-of-frame
 * action queue inside a trace section, finishing a pending hover exit, or forcing layout of the
 * root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class DispatchRunnable2 implements Runnable {
    public final byte kind;
    public final View2 owner;

    public DispatchRunnable2(View2 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        View2 owner = this.owner;
        switch (kind) {
            case 0:
                ActionQueue queue = owner.outOfFrameActions;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Takes actions from the end until the queue is empty, so actions queued while
                    // draining also run in this pass.
                    while (!queue.isEmpty()) {
                        Object task = queue.removeLast();
                        ((Action) task).invoke();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
                // The pending flag is cleared first, even when the event turns out not to be an
                // exit.
                owner.hoverPending = false;
                MotionEvent hoverEvent = owner.lastHoverEvent;
                hoverEvent.getClass();
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT; any other last hover event is
                // reported rather than dispatched.
                if (hoverEvent.getActionMasked() == 10) {
                    owner.dispatchHoverExit(hoverEvent);
                    return;
                } else {
                    IllegalStateReporter.report("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            default:
                View2.forceLayout(owner.getRoot());
                return;
        }
    }
}
