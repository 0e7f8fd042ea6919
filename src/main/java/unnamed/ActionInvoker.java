/*
 * Holds the eleven arguments of one SurfaceRow.render call so that the call can be replayed later
 * through the two-argument invoke. invoke supplies the Composer as its first argument and passes
 * every stored field on unchanged, except retries, which is turned into render flags first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

public final class ActionInvoker implements Function2 {
    public final Function0 source;
    public final Modifier dispatcher;
    public final Direction handler;
    public final Shape scope;
    public final long timeoutMillis;
    public final boolean flag;
    public final Function0 fallback;
    public final Function1 callback;
    public final Function4 context;
    public final int retries;
    public final short delayMillis;

    public ActionInvoker(Function0 source, Modifier dispatcher, Direction handler, Shape scope, long timeoutMillis, boolean flag, Function0 fallback, Function1 callback, Function4 context, int retries, int delayMillis) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.scope = scope;
        this.timeoutMillis = timeoutMillis;
        this.flag = flag;
        this.fallback = fallback;
        this.callback = callback;
        this.context = context;
        this.retries = retries;
        // The int is narrowed to 16 bits, so values above 32767 wrap; for example, 40000 is stored
        // as -25536.
        this.delayMillis = (short) delayMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of retries is forced on before spreadBits transforms it; for example,
        // retries 6 becomes 7, and retries 7 stays 7.
        int p0 = RecomposeScopeImplKt.updateChangedFlags(retries | 1);
        SurfaceRow.render(source, dispatcher, handler, scope, timeoutMillis, flag, fallback, callback, context, composer, p0, delayMillis);
        return Unit.INSTANCE;
    }
}
