/*
 * The shell's effect launcher (HomeScreenContent's SessionGuardKt.rememberDialogState): the suspend
 * block runs as a LaunchedEffect keyed by the value given, so it starts again whenever that value
 * changes and is cancelled when the caller leaves the composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

public final class SessionGuardKt {
    private SessionGuardKt() {
    }

    public static void rememberDialogState(SuspendFunction2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
