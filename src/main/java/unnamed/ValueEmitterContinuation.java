/*
 * A two-argument suspend lambda: invoke builds a fresh copy bound to the given continuation with
 * the same target, action and kind, then runs its body at once. The body first rethrows a failed
 * result and then checks the target a single time, sending ActionEvent for kind 0 when state is
 * NONE or ToggleEvent for any other kind when enabled.
 */
package unnamed;

/**
 * Suspend block that sends an event to {@link #action}: kind 0 when the target's state is NONE, any other
 * kind when the target is enabled.
 */
public final class ValueEmitterContinuation extends SuspendLambdaBase implements SuspendFunction2 {
    public final byte kind;
    public final Modifier2 target;
    public final ClickAction action;

    public ValueEmitterContinuation(Modifier2 target, ClickAction action, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        if (kind == 0) {
            // The payload p1 is passed to create, but the copy keeps only target, action and kind.
            ValueEmitterContinuation continuation = (ValueEmitterContinuation) create(
                    (Continuation) p2,
                    (ChannelPayload) p1);
            continuation.invokeSuspend(unit);
            return unit;
        } else {
            ValueEmitterContinuation continuation = (ValueEmitterContinuation) create(
                    (Continuation) p2,
                    (ChannelPayload) p1);
            continuation.invokeSuspend(unit);
            return unit;
        }
    }

    @Override
    public Continuation create(Continuation continuation, Object obj) {
        if (kind == 0) {
            return new ValueEmitterContinuation(this.target, this.action, continuation, (byte) 0);
        } else {
            // Any non-zero kind becomes 1 in the copy, which keeps the same behavior, because
            // invokeSuspend only tests for zero.
            return new ValueEmitterContinuation(this.target, this.action, continuation, (byte) 1);
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        if (kind == 0) {
            // A failed result passed in is rethrown here, before the target is read.
            ResultKt.throwOnFailure(obj);

            Modifier2 target = this.target;

            if (target.state == ModuleTable.NONE) {
                // Fires at most once per run, and only if state is NONE at that moment; the block
                // never waits for the state to change.
                this.action.invoke(ActionEvent.INSTANCE);
            }

            return Unit.INSTANCE;
        } else {
            ResultKt.throwOnFailure(obj);

            Modifier2 modifier2 = this.target;
            if (modifier2.enabled) {
                // Enabled is read once, so a target that is disabled at this point gets no
                // ToggleEvent.
                this.action.invoke(ToggleEvent.INSTANCE);
            }

            return Unit.INSTANCE;
        }
    }
}
