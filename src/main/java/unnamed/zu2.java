/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: m(keys, block, composer) and j(block, composer, key) are LaunchedEffect (EffectsKt),
 * keyed by the keys array or by one key.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

public final class zu2 {
    private zu2() {
    }

    public static void m(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    public static void j(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer): what rememberCoroutineScope remembers. */
    public static kotlinx.coroutines.CoroutineScope C(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }
}
