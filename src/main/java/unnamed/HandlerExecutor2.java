/*
 * Executor that forwards each Runnable to a target chosen by kind. Kind 0 and any unlisted kind
 * use a LooperPoster, kind 1 a Handler, and kind 2 a HandlerHolder's handler. The target passed to
 * the constructor must match kind, because execute casts by kind and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor2 implements Executor {
    public final byte kind;
    public final Object target;

    /**
     * The default form uses kind 3 and posts to a LooperPoster on the main looper.
     */
    public HandlerExecutor2() {
        this.kind = 3;
        LooperPoster looperPoster = new LooperPoster(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = looperPoster;
    }

    public HandlerExecutor2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public HandlerExecutor2(Looper looper) {
        this.kind = 0;
        this.target = new LooperPoster(looper, (byte) 3);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                LooperPoster looperPoster = (LooperPoster) this.target;
                looperPoster.post(runnable);
                break;
            }
            case 1: {
                Handler handler = (Handler) this.target;
                if (runnable == null) {
                    throw null;
                }
                // A null runnable throws first. A false return from Handler.post becomes a
                // RejectedExecutionException naming the handler.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            }
            case 2: {
                ((HandlerHolder) this.target).handler.post(runnable);
                break;
            }
            default: {
                LooperPoster looperPoster2 = (LooperPoster) this.target;
                looperPoster2.post(runnable);
                break;
            }
        }
    }
}
