/*
 * A raw R8 suspend-lambda class the lowered code still names: built as v4(arity, capture, kind), it is
 * called as n02.k(argument, continuation). Kind 2 (VaultSyncManager's `delay`, polled with 15000L) is
 * kotlinx-coroutines' delay(ms) run on the caller's continuation; it is the only kind the tree builds.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class v4 implements n02 {
    public final int arity;
    public final Object capture;
    public final byte kind;

    public v4(int arity, Object capture, byte kind) {
        this.arity = arity;
        this.capture = capture;
        this.kind = kind;
    }

    @Override
    public Object k(Object millis, Object continuation) {
        return DelayKt.delay(((Number) millis).longValue(), (Continuation) continuation);
    }
}
