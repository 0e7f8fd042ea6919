/*
 * Continuation keeping the channel type, result and label across a suspended
 * ParentalControl.getLockedKeysFor call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation3 extends ContinuationImpl {
    public MediaType2 channelType;
    public Object result;
    public int label;
    public final ParentalControl control;

    public StateContinuation3(ParentalControl parentalControl, ContinuationImpl continuation) {
        super(continuation);
        this.control = parentalControl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then resumes through getLockedKeysFor with null arguments
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.control.getLockedKeysFor(null, this);
    }
}
