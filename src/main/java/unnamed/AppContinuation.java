/*
 * Continuation for VersoApp.purgeStaleCache: t stores the resumed result, sets the sign bit of
 * label and calls purgeStaleCache again, passing itself.
 */
package unnamed;

import com.tordavex.app.VersoApp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppContinuation extends ContinuationImpl {
    public final VersoApp app;
    public Object result;
    public int label;

    public AppContinuation(VersoApp versoApp, Continuation completion) {
        super(completion);
        this.app = versoApp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        int i = VersoApp.startCount;
        return this.app.purgeStaleCache(this);
    }
}
