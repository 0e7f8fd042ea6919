/*
 * Suspend lambda that writes one key into a preferences target: a null value removes the key,
 * anything else sets it. Both variant branches behave identically.
 */
package unnamed;

public final class StateUpdateCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Assigned only by create. It must hold an Outcome2 before invokeSuspend runs, since it is
     * cast without a check.
     */
    public Object preferences;
    public final byte variant;
    public final String value;
    public final Key key;

    public StateUpdateCoroutine(String value, Key key, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Outcome2 target = (Outcome2) o;
        Continuation continuation = (Continuation) o1;
        switch (variant) {
            case 0:
                {
                    ((StateUpdateCoroutine) create(continuation, target)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((StateUpdateCoroutine) create(continuation, target)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object preferences) {
        byte variant = this.variant;
        Key key = this.key;
        String value = this.value;
        // Copies value and key into the new instance. Variant 0 stays 0 and every other variant
        // becomes 1.
        switch (variant) {
            case 0:
                {
                    StateUpdateCoroutine coroutine = new StateUpdateCoroutine(value, key, continuation, (byte) 0);
                    coroutine.preferences = preferences;
                    return coroutine;
                }
            default:
                {
                    StateUpdateCoroutine coroutine = new StateUpdateCoroutine(value, key, continuation, (byte) 1);
                    coroutine.preferences = preferences;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Key key = this.key;
        String value = this.value;
        Outcome2 preferences = (Outcome2) this.preferences;
        switch (variant) {
            case 0:
                // Rethrows if the incoming result carries a failure, before touching the
                // preferences.
                ResultKt.throwOnFailure(result);
                if (value == null) {
                    preferences.remove(key);
                } else {
                    preferences.set(key, value);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                if (value == null) {
                    preferences.remove(key);
                } else {
                    preferences.set(key, value);
                }
                return unit;
        }
    }
}
