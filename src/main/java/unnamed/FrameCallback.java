/*
 * Runnable with two jobs chosen by kind: kind 0 runs the app's graphFuture inside an
 * "AndroidGraph" trace section, and any other kind posts the held VsyncLoop back onto its own
 * choreographer as a vsync callback.
 */
package unnamed;

import android.os.Trace;

import com.tordavex.app.VersoApp;

public final class FrameCallback implements Runnable {
    public final byte kind;
    public final Object target;

    public FrameCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        byte currentKind = this.kind;
        Object currentTarget = this.target;

        switch (currentKind) {
            case 0: {
                VersoApp app = (VersoApp) currentTarget;
                int count = VersoApp.startCount;
                Trace.beginSection("AndroidGraph");
                app.graphFuture.run();
                Trace.endSection();
                break;
            }
            default: {
                VsyncLoop callback = (VsyncLoop) currentTarget;
                // Posting the loop object itself as the callback lets each vsync schedule the next
                // one through this runnable.
                callback.choreographer.postVsyncCallback(callback);
                break;
            }
        }
    }
}
