/*
 * Bridges a Choreographer frame to a suspended caller. On each frame it runs the frame function
 * with the frame time and resumes the pending continuation with its result, or with a
 * DecodeFailure wrapping whatever the function threw.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackHandler implements Choreographer.FrameCallback {
    public final PendingContinuation continuation;
    public final ActionCallback3 frameFunction;

    public FrameCallbackHandler(PendingContinuation continuation, FrameClock frameClock, ActionCallback3 action) {
        this.continuation = continuation;
        this.frameFunction = action;
    }

    @Override
    public final void doFrame(long j) {
        Object result;
        ActionCallback3 frameFunction = this.frameFunction;
        try {
            // The boxed frame time from Choreographer is passed to the function as is.
            result = frameFunction.invoke(j);
        } catch (Throwable th) {
            // A failure still resumes the continuation, so the caller is never left suspended when
            // the function throws.
            result = new DecodeFailure(th);
        }
        this.continuation.resume(result);
    }
}
