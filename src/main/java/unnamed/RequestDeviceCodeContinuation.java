/*
 * Carries the resume state for TraktAuthManager.requestDeviceCode. It keeps no saved locals, only
 * the resume point in label and the delivered result.
 */
package unnamed;

import com.tordavex.core.data.trakt.TraktAuthManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestDeviceCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TraktAuthManager this$0;

    public RequestDeviceCodeContinuation(TraktAuthManager traktAuthManager, Continuation continuation2) {
        super(continuation2);
        this.this$0 = traktAuthManager;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        // Hands this object back to requestDeviceCode so execution continues from the stored
        // label.
        return this.this$0.requestDeviceCode(this);
    }
}
