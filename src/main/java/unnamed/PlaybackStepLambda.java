/*
 * Captures eleven values at construction and forwards them to FlowUtils.renderStep on every
 * invoke, together with the j12 composer passed as the first argument. The second argument is
 * unboxed and discarded, but a non-Number still throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class PlaybackStepLambda implements Function2 {
    public final boolean active;
    public final short flags;
    public final StepHandler handler;
    public final EventDispatcher dispatcher;
    public final int retryCount;
    public final OutputSink sink;
    public final Alignment3 session;
    public final ActionCallback3 callback;
    public final Source source;
    public final StepListener listener;
    public final Modifier scope;

    public PlaybackStepLambda(Modifier scope, Source source, EventDispatcher dispatcher, OutputSink sink, Alignment3 session, StepListener listener, boolean active, StepHandler handler, ActionCallback3 callback, int retryCount, int flags) {
        this.scope = scope;
        this.source = source;
        this.dispatcher = dispatcher;
        this.sink = sink;
        this.session = session;
        this.listener = listener;
        this.active = active;
        this.handler = handler;
        this.callback = callback;
        this.retryCount = retryCount;
        // Narrowed to short, so values outside the short range wrap; for example, 65536 becomes 0.
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on before spreadBits; for example, a retryCount of 6 is passed as
        // 7.
        FlowUtils.renderStep(this.scope, this.source, this.dispatcher, this.sink, this.session, this.listener, this.active, this.handler, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.retryCount | 1), this.flags);
        return Unit.INSTANCE;
    }
}
