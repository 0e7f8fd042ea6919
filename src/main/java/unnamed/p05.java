/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: x(result) rethrows the failure a resumed continuation received (ResultKt.throwOnFailure).
 */
package unnamed;

import kotlin.ResultKt;

public final class p05 {
    private p05() {
    }

    public static void x(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
