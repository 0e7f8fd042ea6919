package unnamed;

/**
 * A suspend lambda that syncs a boolean state to the enabled flag. If the state is true and
 * enabled is false, it first requests focus on the owner. It then always writes enabled into the
 * state. The two type values take identical paths.
 */
public final class StateUpdateLambda extends SuspendLambdaBase implements SuspendFunction2 {
    public Object result;
    public final byte type;
    public final boolean enabled;
    public final MutableState state;
    public final FocusRequester owner;

    public StateUpdateLambda(boolean z, MutableState mutableState, FocusRequester focusRequester, Continuation continuation, byte b) {
        super(2, continuation);
        this.type = b;
        this.enabled = z;
        this.state = mutableState;
        this.owner = focusRequester;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 scope = (CoroutineScope2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.type) {
            case 0:
                ((StateUpdateLambda) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((StateUpdateLambda) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.type) {
            case 0:
                // The copy keeps the enabled flag, state and owner and stores the scope argument
                // in result.
                StateUpdateLambda lambda = new StateUpdateLambda(this.enabled, this.state, this.owner, continuation, (byte) 0);
                lambda.result = obj;
                return lambda;
            default:
                StateUpdateLambda lambda2 = new StateUpdateLambda(this.enabled, this.state, this.owner, continuation, (byte) 1);
                lambda2.result = obj;
                return lambda2;
        }
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // throwOnFailure rethrows when the resumed value is a failure, before the state is
                // read.
                ResultKt.throwOnFailure(obj);
                // Focus is requested only on a change from true to false. For example, state true
                // and enabled false request focus and then set false; state false and enabled true
                // just set true.
                if ((Boolean) this.state.getValue() && !this.enabled) {
                    try {
                        FocusRequester.request(this.owner);
                    } catch (Throwable e) {
                        // a failed request is ignored
                    }
                }
                // Any error from the focus request is swallowed above, so the state is always
                // updated.
                this.state.setValue(this.enabled);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                if ((Boolean) this.state.getValue() && !this.enabled) {
                    try {
                        FocusRequester.request(this.owner);
                    } catch (Throwable e) {
                        // a failed request is ignored
                    }
                }
                this.state.setValue(this.enabled);
                return unit;
        }
    }
}
