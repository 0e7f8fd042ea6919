/*
 * One callback type whose kind byte selects an operation on a TextSelectionController: running an
 * action on the view's thread, invalidating the action mode or its content rectangle, or
 * refreshing the state flow.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

public final class ViewActionTask implements ActionCallback {
    public final TextSelectionController host;
    public final byte kind;

    public ViewActionTask(TextSelectionController host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        byte byteValue = this.kind;
        cd7 unit = cd7.a;
        TextSelectionController host = this.host;
        switch (byteValue) {
            case 0 -> {
                Action action = (Action) o;
                final View view = host.view;
                Looper looper = null;
                Handler handler = view.getHandler();
                if (handler != null) {
                    looper = handler.getLooper();
                }
                // When the view has no handler and the current thread has no Looper, both sides
                // are null and the action runs inline. Otherwise it runs inline only on the
                // handler's own thread.
                if (looper == Looper.myLooper()) {
                    action.run();
                } else {
                    Handler handler2 = view.getHandler();
                    // If the handler is gone by this point, the action is dropped without running.
                    if (handler2 != null) {
                        handler2.post(new ActionRunnable(action, (byte) 2));
                    }
                }
                return unit;
            }
            case 1 -> {
                ActionMode actionMode = host.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return unit;
            }
            case 2 -> {
                ActionMode actionMode = host.actionMode;
                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                }
                return unit;
            }
            // Unlike the other kinds, this returns a new ActionCallbackWrapper instead of cd7.a.
            default -> {
                host.stateFlow.refresh();
                return new ActionCallbackWrapper(host, (byte) 1);
            }
        }
    }
}
