/*
 * The tab row's focus effect (HomeScreenContent; run as a LaunchedEffect keyed by the trigger's value):
 * each time the focus-restore trigger flips (a picker, overlay or dialog over the shell closed), and
 * when the tab row is first drawn, focus goes to the tab row (a requester not yet attached to its node
 * only logs, as Compose does).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FocusRestoreEffect implements SuspendFunction2 {
    public final MutableState trigger;
    public final FocusRequester tabFocusRequester;
    public final Continuation continuation;

    public FocusRestoreEffect(MutableState trigger, FocusRequester tabFocusRequester, Continuation continuation) {
        this.trigger = trigger;
        this.tabFocusRequester = tabFocusRequester;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ComposeBridges.requestFocus(tabFocusRequester);
        return Unit.INSTANCE;
    }
}
