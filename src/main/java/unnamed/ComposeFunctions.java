/*
 * The shell's flow readers (HomeScreenContent's ComposeFunctions): a state flow read as Compose state,
 * either while the lifecycle is at least STARTED (collectAsStateWithLifecycle, lifecycle-runtime-compose;
 * the owner null or the caller's mask bit 1: the composition's LocalLifecycleOwner) or always
 * (collectAsState).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    public static State collectAsStateWithLifecycle(StateFlow flow, LifecycleOwner owner, Composer composer, int changed, int defaults) {
        if (owner == null || (defaults & 1) != 0) {
            owner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        }
        return FlowExtKt.collectAsStateWithLifecycle(flow, owner, Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static State collectAsState(StateFlow flow, Composer composer, int changed) {
        return ComposeOutlines.collectAsState(flow, composer, changed);
    }
}
