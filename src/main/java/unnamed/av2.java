/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: q is the null-safe equality check (Intrinsics.areEqual); d0(key, block, composer)
 * remembers a composable lambda; p(modifier, alpha) is Modifier.alpha.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

public final class av2 {
    private av2() {
    }

    public static boolean q(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static <T> T d0(int key, Object block, Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    /** Modifier.alpha(alpha). */
    public static androidx.compose.ui.Modifier p(androidx.compose.ui.Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }
}
