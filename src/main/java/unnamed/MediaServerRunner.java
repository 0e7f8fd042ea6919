/*
 * R8-outlined static helpers. newScope: the scope the player manager and its ItemClick share
 * (DependencyFactory case 5), MainScope() (a supervisor job on the main dispatcher, where the
 * engines must be driven).
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MediaServerRunner {
    private MediaServerRunner() {
    }

    public static CoroutineScope newScope() {
        return CoroutineScopeKt.MainScope();
    }
}
