/*
 * The frame of ConfigTransformer.m's hand-compiled emit (kind 0): the label it resumes at and the
 * result it resumed with. Resuming re-enters m with this frame (the label's sign bit marks the
 * re-entry), as kotlinc's frames do.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigTransformerContinuation extends ContinuationImpl {
    public final ConfigTransformer owner;
    public Object result;
    public int label;

    public ConfigTransformerContinuation(ConfigTransformer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.m(null, this);
    }
}
