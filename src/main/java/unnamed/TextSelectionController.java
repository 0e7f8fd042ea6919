/*
 * Holds an Android ActionMode and its state for a view. The constructor creates a SelectionQueue
 * and three ViewActionTask callbacks bound to this controller, the first wrapped in an
 * ObservableState. processQueue runs a SelectionBlock for the given scope through that queue.
 * actionMode, actionState and hideRunnable are mutable and stay unset after construction.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class TextSelectionController implements SuspendFunction {
    public ActionMode actionMode;
    public SelectionState actionState;
    public Runnable hideRunnable;
    public final View view;
    public final ActionCallback3 callbackHolder;
    public final Action textSource;
    public final SelectionQueue queue;
    public final ObservableState stateFlow;
    public final ViewActionTask showAction;
    public final ViewActionTask hideAction;

    public TextSelectionController(View view, ActionCallback3 actionCallback3, Action action) {
        this.view = view;
        this.callbackHolder = actionCallback3;
        this.textSource = action;
        this.queue = new SelectionQueue();
        // Each ViewActionTask gets this controller and a distinct byte, 0, 1 or 2, which selects
        // its task.
        this.stateFlow = new ObservableState(new ViewActionTask(this, (byte) 0));
        this.showAction = new ViewActionTask(this, (byte) 1);
        this.hideAction = new ViewActionTask(this, (byte) 2);
    }

    @Override
    public final Object processQueue(ScopeHolder scopeHolder, SuspendLambdaBase suspendLambdaBase) {
        SelectionBlock mutation = new SelectionBlock(this, scopeHolder, null, (byte) 2);
        SelectionQueue selectionQueue = this.queue;
        selectionQueue.getClass();
        // The block runs through a SyncStepContinuation over the queue. If runScoped returns
        // COROUTINE_SUSPENDED, that marker is passed up so the caller suspends too; any other
        // result is replaced by Unit.
        Object result = CoroutineRunner.runScoped(new SyncStepContinuation(selectionQueue, mutation, null, (byte) 10), suspendLambdaBase);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
