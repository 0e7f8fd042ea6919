/*
 * Resumption state for EngineModePrefs.setEngineMode. t stores the result, sets the sign bit of
 * label and calls setEngineMode again with null arguments and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final EngineModePrefs this$0;

    public StateMachineContinuation4(EngineModePrefs engineModePrefs, Continuation s) {
        super(s);
        this.this$0 = engineModePrefs;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setEngineMode(null, null, this);
    }
}
