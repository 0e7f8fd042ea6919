/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: COROUTINE_SUSPENDED is the marker a suspending call returns when it suspended
 * (kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()).
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class nv0 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private nv0() {
    }
}
