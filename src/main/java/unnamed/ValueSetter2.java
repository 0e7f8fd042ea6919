/*
 * A suspend lambda that writes its stored String into a MutableState when the string is non-null.
 * invoke builds a fresh instance through create with the given continuation, runs invokeSuspend on
 * it directly and returns Unit. create copies value and state and maps any non-zero variant to 1.
 * Both variants set the state in the same way.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ValueSetter2 extends SuspendLambdaBase implements SuspendFunction2 {
    public final byte variant;
    public final String value;
    public final MutableState state;

    public ValueSetter2(String value, MutableState state, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) completion;
        switch (variant) {
            case 0:
                ((ValueSetter2) this.create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((ValueSetter2) this.create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        switch (this.variant) {
            case 0:
                return new ValueSetter2(this.value, this.state, continuation, (byte) 0);
            default:
                return new ValueSetter2(this.value, this.state, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        String value = this.value;
        switch (variant) {
            case 0:
                // Rethrows if the resumed result is a failure, before the state is touched.
                ResultKt.throwOnFailure(result);
                // A null value leaves the state unchanged.
                if (value != null) {
                    List items = GuideContent.ITEMS;
                    state.setValue(value);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                if (value != null) {
                    state.setValue(value);
                }
                return unit;
        }
    }
}
