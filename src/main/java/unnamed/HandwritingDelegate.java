/*
 * Forwards handwriting gestures to the wrapped target connection. With no target, perform does
 * nothing and preview returns false.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingDelegate extends ConnectionWrapperBase {
    public HandwritingDelegate(TargetConnection target, ConnectionListener listener) {
        super(target, listener);
    }

    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        TargetConnection connection = this.target;
        // Without a target the gesture is dropped, so the IntConsumer is never called.
        if (connection != null) {
            connection.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        TargetConnection connection = this.target;
        // A missing target reports the preview as not handled.
        return connection != null && connection.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
    }
}
